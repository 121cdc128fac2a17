/*
 * Posts a status-bar notification when an alarm scheduled by XGPushHelper fires, unless this app's
 * task is on top. The extras are the strings that createLocalNotification put in: id and icon are
 * parsed back to ints, app_name becomes the title and msg the text. Tapping the notification opens
 * Battleships and dismisses it.
 */
package com.ixtetia.battleships;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class DelayNotificationReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();
		
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			// An intent with no extras carries nothing to show, so it is ignored.
			return;
		}
		
		//如果应用在前台，則不执行
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		// Compares the top task's package with the package_name extra; an empty task list falls
		// through and the notification is shown.
		if (runningTaskInfos.size() > 0 && 
			runningTaskInfos.get(0).topActivity.getPackageName().equals(bundle.getCharSequence("package_name"))) {
			Log.e("testerr:", "app is running!");
			return;
		}
					
		// A missing id throws NullPointerException and a non-numeric one NumberFormatException;
		// the icon extra behaves the same.
		int notifyId = Integer.parseInt(bundle.getCharSequence("id").toString());
		int iconId = Integer.parseInt(bundle.getCharSequence("icon").toString());
		String app_name = bundle.getCharSequence("app_name").toString();
		String msg = bundle.getCharSequence("msg").toString();
		
		Notification notification = new Notification(iconId, app_name, when);
		notification.icon = iconId;
		notification.tickerText = msg;
		// Adds sound and lights to the defaults, and FLAG_AUTO_CANCEL removes the notification
		// once tapped.
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		Intent contentIntent = new Intent(context, Battleships.class);
		// The notification id is the request code, so a new notification replaces only the launch
		// intent of the one with the same id.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT); 
		
		notification.setLatestEventInfo(context, app_name, msg, pendingIntent);
		// Posting with an id already in use replaces the notification shown under it.
		notificationManager.notify(notifyId, notification);
	}
}
