/*
 * Tests that NetHelper tells a Lua handler the network type as WIFI, MOBILE, UNKNOWN or NONE, and
 * that isBackground compares the top task with the game's package. The id given to registerHandler
 * is the one that each report calls through the bridge, and the bridge logs every call for Logs.of
 * to read back. startNetListener reports the network it finds at once, and each later connectivity
 * broadcast reports it again.
 */
package com.ixtetia.battleships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetHelperTest {

	private Battleships activity;
	private ShadowConnectivityManager connectivity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Battleships.class).setup().get();
		connectivity = shadowOf(activity.getSystemService(ConnectivityManager.class));
	}

	private void connect(int type) {
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	@Test
	public void luaHearsTheNetworkAtStartAndOnEveryChange() {
		connect(ConnectivityManager.TYPE_WIFI);
		NetHelper.registerHandler(5);
		NetHelper.startNetListener();

		// Clearing the active network and then broadcasting CONNECTIVITY_ACTION reaches the
		// listener only once the main looper is idled, which yields the NONE report.
		connectivity.setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("callLuaFunctionWithString 5 WIFI", "callLuaFunctionWithString 5 NONE"), Logs.of("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void mobileAndOtherNetworksHaveTheirOwnNames() {
		NetHelper.registerHandler(5);
		connect(ConnectivityManager.TYPE_MOBILE);
		NetHelper.startNetListener();
		connect(ConnectivityManager.TYPE_ETHERNET);
		// A second startNetListener reports the current network again, so each call gives one
		// report; ETHERNET is neither Wi-Fi nor mobile and is named UNKNOWN.
		NetHelper.startNetListener();
		assertEquals(Arrays.asList("callLuaFunctionWithString 5 MOBILE", "callLuaFunctionWithString 5 UNKNOWN"), Logs.of("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void withoutAHandlerLuaIsNotCalled() {
		// A handler id of 0 counts as no handler, so nothing reaches Lua.
		NetHelper.registerHandler(0);
		NetHelper.startNetListener();
		assertTrue(Logs.of("Cocos2dxLuaJavaBridge").isEmpty());
	}

	@Test
	public void backgroundOnlyWhenAnotherPackageIsOnTop() {
		// With no tasks set in the ActivityManager shadow the game is not in the background; a top
		// activity from another package makes it so.
		assertFalse(NetHelper.isBackground());
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
		shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		assertTrue(NetHelper.isBackground());
	}
}
