/*
 * Static helpers that read this app's package name, label, version and install channel through the
 * activity's PackageManager, and that can quit the app or write text to the clipboard. Every
 * method uses the static activity, so init must run before any other call. The two channel getters
 * read application meta-data entries, while copyText hands its work to the UI thread.
 */
package com.ixtetia.battleships;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class AppHelper {
	
	/**
	 * Shared by every method; null until init is called.
	 */
	public static Activity activity = null;
	
	public static void init(Activity activity) {
		AppHelper.activity = activity;
	}
	
	/**
	 * 获得应用的渠道号
	 */
	public static String getChannel() {
		// Stays "" if the package lookup throws NameNotFoundException; otherwise holds the
		// JOINT_SDK_CNMAIN meta-data entry.
		String channelName = "";
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(AppHelper.getPackageName(), PackageManager.GET_META_DATA);
			channelName = info.metaData.getString("JOINT_SDK_CNMAIN");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelName;
	}
	
	/**
	 * 获得应用的渠道子号
	 */
	public static String getSubChannel() {
		// Same lookup as getChannel but reads JOINT_SDK_CNSUB; ReyunHelper.init passes this value
		// to the SDK as its channel id.
		String channelName = "";
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(AppHelper.getPackageName(), PackageManager.GET_META_DATA);
			channelName = info.metaData.getString("JOINT_SDK_CNSUB");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelName;
	}
	
	/**
	 * 获得应用的包名
	 */
	public static String getPackageName() {
		return activity.getPackageName();
	}
	
	/**
	 * 获得应用的名称
	 */
	public static String getApplicationName() {
		String appName = "";
		try {
			PackageManager pm = activity.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(AppHelper.getPackageName(), 0);

			appName = (String)pm.getApplicationLabel(info);
		} catch (NameNotFoundException e) {  
		}
		return appName;
	}
	
	/**
	 * 应用退出
	 */
	public static void exit() {
		activity.finish();
		// finish alone only closes the activity; System.exit then ends the whole process.
		System.exit(0);
	}
	
	/**
	 * 获得应用的版本号
	 */
	public static String getPackageVersion() {
		String version = null;
		try {
			PackageManager pm = activity.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(AppHelper.getPackageName(), 0);
			version = packageInfo.versionName;

		} catch (NameNotFoundException e) {
			e.printStackTrace();
			// On failure callers get the literal text "null", not a null reference.
			version = "null";
		}

		return version;
	}
	
	/** 
	 * 在UI线程把内容写入剪贴板
	 * @param content 内容 
	 */ 
	public static void copyText(final String content) { 
		// Clipboard access is posted through runOnUiThread, so callers on other threads can use
		// this method.
		Runnable runnable = new Runnable(){ 
			public void run() { 
				ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Activity.CLIPBOARD_SERVICE); 
				clipboard.setText(content);
			}
		}; 
		activity.runOnUiThread(runnable); 
	}
	
}
