package com.google.android.gms.internal.d;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads a Parcelable behind a presence flag: 0 for null, 1 for a value that follows.
 */
public final class g {
    private g() {
    }

    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
