/*
 * Reports the active network type to a Lua callback in the Cocos2d-x game. Changes arrive either
 * through onReceive, as a broadcast receiver, or through startNetListener for the current state.
 * Both paths hand the NetworkInfo to updateNetworkInfo, which maps it to a label and runs the
 * callback on the GL thread. init and registerHandler must both have run before anything is sent.
 */
package com.ixtetia.battleships;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class NetHelper extends BroadcastReceiver {
	
	private static NetworkInfo activeInfo = null;
	private static Cocos2dxActivity activity = null;
	/**
	 * Handle of the Lua function; 0 means none is registered.
	 */
	private static int luaNetListener = 0;
	
	public static boolean isBackground() {
		ActivityManager activityManager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE); 
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1); 
		// True only when a top task exists and belongs to another package; an empty task list
		// counts as foreground.
		if (! runningTaskInfos.isEmpty() && 
				! runningTaskInfos.get(0).topActivity.getPackageName().equals(activity.getPackageName())) {
			return true;
		} else {
			return false;
		}
		
	}
	
	public static void registerHandler(int handler) {
		luaNetListener = handler;
	}
	
	public static void init(Cocos2dxActivity activity) {
		NetHelper.activity = activity;
	}
	
	private static void callLua(final String netType) {
		// The Lua call is queued with runOnGLThread rather than made on the calling thread.
		activity.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaNetListener, netType);
			}
		});
	}
	
	@Override
    public void onReceive(Context context, Intent intent) {  
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    	updateNetworkInfo(info);
	}  
	
	/**
	 * 获取网络信息
	 */
	public static void updateNetworkInfo(NetworkInfo info) {
		// The info is stored even when no listener has been set yet.
		activeInfo = info;
		
		if (activity == null || luaNetListener == 0)
			return;
		
		String strNetType = "UNKNOWN";
		
		// null maps to "NONE", WIFI and MOBILE to their names, and any other type, such as
		// ethernet, to "UNKNOWN".
		if (activeInfo != null) {
			int netType = activeInfo.getType();
			if(ConnectivityManager.TYPE_WIFI == netType) {
				strNetType = "WIFI";
	        } else if(ConnectivityManager.TYPE_MOBILE == netType) {
	        	strNetType = "MOBILE";
	        }
		} else {
			strNetType = "NONE";
		}
		
		callLua(strNetType);
	}
	
	public static void startNetListener() { 
		// Needs init first, because the service is read from the stored activity.
		ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    	updateNetworkInfo(info);
	}
}
