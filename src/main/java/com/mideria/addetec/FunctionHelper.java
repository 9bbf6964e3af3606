/*
 * Offers static UI helpers that all use the activity stored by init: dialogs, opening a URL,
 * sharing text and reading the device language. init must run first, as AppActivity.onCreate does;
 * before that the field is null. Every helper except GetLanguageIndex posts its work with
 * runOnUiThread, so callers on other threads get no result back. Dialog buttons report back only
 * through AndroidHelper.OnMsgBoxYes or by opening a URL.
 */
package com.mideria.addetec;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class FunctionHelper
 {
	 private static AppActivity _appActiviy;

	 /**
	  * Compares the language code, and for Chinese the region and script too: traditional Chinese
	  * (TW or Hant) gives 2, any other Chinese 1; any language not matched gives 0.
	  */
	 public static int GetLanguageIndex() {
		 Locale current = FunctionHelper._appActiviy.getResources().getConfiguration().locale;
		 // Example: zh-CN passes all three tests and gives 1. zh-TW fails the country test and
		 // zh-Hant-HK fails the script test, so both fall to the next check and give 2.
		 if(current.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) && !current.getCountry().equals(Locale.TRADITIONAL_CHINESE.getCountry()) && !current.getScript().equals("Hant"))
			 return 1;
		 if(current.getLanguage().equals(Locale.TRADITIONAL_CHINESE.getLanguage()))
		 	return 2;
		 // Japanese gives 3, checked only after both Chinese cases.
		 if(current.getLanguage().equals(Locale.JAPANESE.getLanguage()))
		 	return 3;

		return 0;
	 }

	 public static void MsgBox(final String message, final String buttonText) {
		 _appActiviy.runOnUiThread(new Runnable() {
			 @Override
			 public void run() {
				 AlertDialog.Builder builder = new AlertDialog.Builder(_appActiviy);
				 builder.setMessage(message);
				 builder.setPositiveButton(buttonText,
						 new DialogInterface.OnClickListener() {
							 // The only button adds nothing to the dialog's own dismissal, and
							 // since setCancelable(false) is not called, the dialog can also be
							 // cancelled.
							 public void onClick(DialogInterface dialog, int which) {
							 }
						 });
				 builder.show();
			 }
		 });
	 }

	 public static void MsgBoxWithYesNo(final String message, final String yesText, final String noText, final int ntype, final int num) {
		 _appActiviy.runOnUiThread(new Runnable() {
			 @Override
			 public void run() {
				 AlertDialog.Builder builder = new AlertDialog.Builder(_appActiviy);
				 builder.setMessage(message);
				 // Not cancelable, so the user must press one of the two buttons. Only yes passes
				 // ntype and num back to native code, unchanged.
				 builder.setCancelable(false);
				 builder.setPositiveButton(yesText,
						 new DialogInterface.OnClickListener() {
							 public void onClick(DialogInterface dialog, int which) {

								 AndroidHelper.OnMsgBoxYes(ntype,num);
							 }
						 });
				 builder.setNegativeButton(noText,
						 new DialogInterface.OnClickListener() {
							 public void onClick(DialogInterface dialog, int which) {
							 }
						 });
				 builder.show();
			 }
		 });
	 }

	 public static void OpenWebSite(final String url) {
		 _appActiviy.runOnUiThread(new Runnable() {
			 @Override
			 public void run() {
				 Uri uri = Uri.parse(url);
				 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				 // If no installed app handles the URI, startActivity throws
				 // ActivityNotFoundException.
				 _appActiviy.startActivity(intent);
			 }
		 });
	 }

	 public static void ShareText(final String subject, final String text) {
		 _appActiviy.runOnUiThread(new Runnable() {
			 @Override
			 public void run() {
				 // Null or empty text sends nothing. The subject is added only when non-empty, and
				 // the intent is started directly rather than through a chooser.
				 if (text != null && !"".equals(text)) {
					 Intent intent = new Intent(Intent.ACTION_SEND);
					 intent.setType("text/plain");

					 if (subject != null && !"".equals(subject)) {
						 intent.putExtra(Intent.EXTRA_SUBJECT, subject);
					 }
					 intent.putExtra(Intent.EXTRA_TEXT, text);
					 _appActiviy.startActivity(intent);
				 }
			 }
		 });
	 }

	 public static void ShowEvaluateMsgbox(final String message, final String okText, final String canerlText, final String url)
	 {
		 _appActiviy.runOnUiThread(new Runnable() {
			 @Override
			 public void run() {
				 AlertDialog.Builder builder = new AlertDialog.Builder(_appActiviy);
				 builder.setMessage(message);
				 builder.setCancelable(false);
				 builder.setPositiveButton(okText,
						 new DialogInterface.OnClickListener() {
							 public void onClick(DialogInterface dialog, int which) {
								 // OpenWebSite posts another runnable, so the URL opens after this
								 // click handler returns.
								 FunctionHelper.OpenWebSite(url);
							 }
						 });
				 builder.setNegativeButton(canerlText,
						 new DialogInterface.OnClickListener() {
							 public void onClick(DialogInterface dialog, int which) {
							 }
						 });
				 builder.show();
			 }
		 });
	 }

	public static void init(AppActivity activity) {
        	FunctionHelper._appActiviy = activity;
   	 }
}
