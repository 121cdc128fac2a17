/*
 * Stand-in for the YiJie channel SDK; its sign-in and billing services are not rebuilt here. The
 * listeners are answered at once: login signs in a guest made at run time, pay answers unpaid, and
 * there is no exit dialog. What the game asks for or reports is written to the log.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class SFOnlineHelper {

	private static final String TAG = "SFOnlineHelper";

	private static SFOnlineLoginListener loginListener;

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		loginListener = listener;
	}

	public static void login(Activity activity, Object customParams) {
		SFOnlineUser guest = new SFOnlineUser("guest-" + UUID.randomUUID(), UUID.randomUUID().toString(), "guest", activity.getPackageName());
		Log.i(TAG, "login " + guest.getChannelUserId());
		loginListener.onLoginSuccess(guest, customParams);
	}

	public static void logout(Activity activity, Object customParams) {
		Log.i(TAG, "logout");
		loginListener.onLogout(customParams);
	}

	public static void pay(Context context, int unitPrice, String itemName, int count, String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener) {
		Log.i(TAG, "pay " + unitPrice + " " + itemName + " " + count + " " + callBackInfo);
		listener.onFailed("unpaid");
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		listener.onNoExiterProvide();
	}

	public static void setData(Context context, String key, String value) {
		Log.i(TAG, "setData " + key + " " + value);
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
		Log.i(TAG, "setRoleData " + roleId + " " + roleName + " " + roleLevel + " " + zoneId + " " + zoneName);
	}
}
