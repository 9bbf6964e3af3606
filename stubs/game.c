/*
 * Stand-in for the native game: AndroidHelper's natives, each reporting its call and arguments
 * through android.util.Log under the tag "Game", so that a run or a test can read what the game
 * was told.
 */
#include <jni.h>
#include <stdio.h>

static void tell(JNIEnv *env, const char *text)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "Game"), (*env)->NewStringUTF(env, text));
}

static void tellStrings(JNIEnv *env, const char *name, jstring first, jstring second)
{
    char text[512];
    const char *a = (*env)->GetStringUTFChars(env, first, NULL);
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : NULL;
    snprintf(text, sizeof text, b ? "%s %s %s" : "%s %s", name, a, b);
    tell(env, text);
    (*env)->ReleaseStringUTFChars(env, first, a);
    if (b)
        (*env)->ReleaseStringUTFChars(env, second, b);
}

JNIEXPORT void JNICALL Java_com_mideria_addetec_AndroidHelper_AddMoney(JNIEnv *env, jclass cls, jint money)
{
    char text[64];
    snprintf(text, sizeof text, "AddMoney %d", money);
    tell(env, text);
}

JNIEXPORT void JNICALL Java_com_mideria_addetec_AndroidHelper_OnMsgBoxYes(JNIEnv *env, jclass cls, jint ntype, jint num)
{
    char text[64];
    snprintf(text, sizeof text, "OnMsgBoxYes %d %d", ntype, num);
    tell(env, text);
}

JNIEXPORT void JNICALL Java_com_mideria_addetec_AndroidHelper_AddIAPPriceInfo(JNIEnv *env, jclass cls, jstring productId, jstring priceInfo)
{
    tellStrings(env, "AddIAPPriceInfo", productId, priceInfo);
}

JNIEXPORT jboolean JNICALL Java_com_mideria_addetec_AndroidHelper_IAPPurchased(JNIEnv *env, jclass cls, jstring productId)
{
    tellStrings(env, "IAPPurchased", productId, NULL);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_mideria_addetec_AndroidHelper_IAPFailed(JNIEnv *env, jclass cls)
{
    tell(env, "IAPFailed");
}
