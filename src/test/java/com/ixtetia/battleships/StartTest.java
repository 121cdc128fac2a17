/*
 * Follows the start of the app: the launcher intent opens SplashActivity, which shows a white view
 * and then starts Battleships and finishes. Building Battleships from that intent checks that its
 * onCreate handed the activity to AppHelper, XGPushHelper and ReyunHelper, and that ReyunHelper's
 * init received the sub-channel.
 */
package com.ixtetia.battleships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.ixtetia.battleships.yijie.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSplashOpensBattleshipsWhichHandsItselfToTheHelpers() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixtetia.battleships");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
		// The splash stops only from a task posted to its view, so the looper must be idled before
		// the splash finishes and the next activity is started.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = splash.get().findViewById(android.R.id.content);
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertTrue(splash.get().isFinishing());

		// The started intent is taken from the splash's shadow and used to build the game
		// activity, as the system would.
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(Battleships.class.getName(), next.getComponent().getClassName());
		Battleships game = Robolectric.buildActivity(Battleships.class, next).setup().get();
		assertSame(game, AppHelper.activity);
		assertSame(game, XGPushHelper.activity);
		assertSame(game, ReyunHelper.activity);
		// ReyunHelper.init ran after AppHelper.init, so it read the manifest's sub-channel.
		assertEquals("init " + ReyunHelper.appId + " yijie_main", Logs.of("ReYunGame").get(0));
	}
}
