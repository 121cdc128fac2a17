/*
 * Tests local notifications. createLocalNotification takes the text, title, package, an id and a
 * delay in seconds, all as strings, and sets an RTC alarm that many seconds ahead. When the alarm
 * fires, a notification with that id that opens Battleships is posted, unless the game's own
 * activity is the top task; removeAllLocalNotification clears every posted one.
 */
package com.ixtetia.battleships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.os.Looper;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class XGPushHelperTest {

	private Battleships activity;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Battleships.class).setup().get();
		notifications = shadowOf(activity.getSystemService(NotificationManager.class));
	}

	/** Schedules one notification 60 seconds ahead, then fires its alarm as AlarmManager would. */
	private void scheduleAndFire() throws Exception {
		long now = System.currentTimeMillis();
		// The delay "60" is in seconds: the alarm is expected near now + 60 × 1000 = 60000 ms,
		// within 2 seconds to allow for the time the call takes.
		XGPushHelper.createLocalNotification("Your fleet is ready", "Battleships", "com.ixtetia.battleships", "7", "60");
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		assertTrue(Math.abs(alarm.triggerAtTime - now - 60000) < 2000);
		// Sending the alarm's PendingIntent does what AlarmManager would on time; its broadcast is
		// delivered only once the main looper is idled.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firedAlarmPostsANotificationThatOpensTheGame() throws Exception {
		scheduleAndFire();
		Notification notification = notifications.getNotification(7);
		// The icon is expected to be the drawable named icon, looked up by name at run time; 0
		// would mean there is no such drawable.
		int icon = activity.getResources().getIdentifier("icon", "drawable", activity.getPackageName());
		assertNotEquals(0, icon);
		assertEquals(icon, notification.icon);
		assertEquals("Battleships", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your fleet is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The content intent saved in the PendingIntent is expected to start Battleships.
		assertEquals(Battleships.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		XGPushHelper.removeAllLocalNotification();
		assertEquals(0, notifications.size());
	}

	@Test
	public void nothingIsPostedWhileTheAppIsInFront() throws Exception {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The top task is Battleships itself, so the game counts as in front and firing the alarm
		// posts nothing.
		task.topActivity = new ComponentName(activity, Battleships.class);
		shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		scheduleAndFire();
		assertEquals(0, notifications.size());
	}

	@Test
	public void aNegativeDelaySetsNoAlarm() {
		// A delay of -5 seconds is expected to set no alarm at all.
		XGPushHelper.createLocalNotification("late", "Battleships", "com.ixtetia.battleships", "8", "-5");
		assertNull(shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
	}
}
