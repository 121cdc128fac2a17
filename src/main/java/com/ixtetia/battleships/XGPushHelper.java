/*
 * Schedules a local notification by setting an AlarmManager alarm that broadcasts to
 * DelayNotificationReceiver a given number of seconds from now, and can clear notifications this
 * app has posted. init must run first to fetch both managers.
 */
package com.ixtetia.battleships;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class XGPushHelper {
	
	private static NotificationManager notificationManager;
	private static AlarmManager alarmManager;
	
	public static Context activity = null;
	
	public static void init(Context context) {
		activity = context;
		notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
		alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE); 
	}
	
	public static void createLocalNotification(String msg, String app_name, String package_name, String notify_id, String notify_time) {
		
		// A non-numeric notify_id throws NumberFormatException before anything is scheduled.
		int notifyId = Integer.parseInt(notify_id);
		int iconId = activity.getResources().getIdentifier("icon", "drawable", activity.getPackageName());
		
		Intent intent = new Intent(activity, DelayNotificationReceiver.class);
		intent.setAction("com.ixtetia.battleships.notify");
		intent.putExtra("msg", msg);
		intent.putExtra("id", notify_id);
		intent.putExtra("app_name", app_name);
		intent.putExtra("package_name", activity.getPackageName());
		// Every extra is a String, because DelayNotificationReceiver reads them as text and parses
		// id and icon back to int.
		intent.putExtra("icon", String.valueOf(iconId));
		// notifyId is the request code, so scheduling the same id again updates that intent's
		// extras and replaces its alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Calendar is lenient here, so overflowing seconds roll over: at second 50 with
		// notify_time "30", the time becomes second 20 of the next minute.
		calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + Integer.parseInt(notify_time));
		
		// A negative delay puts the time in the past, so nothing is scheduled.
		if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
			return;
		}
		
		alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
	}
	
	public static void removeAllLocalNotification() {
		// Clears notifications already posted; alarms already set still fire.
		notificationManager.cancelAll();
	}
}
