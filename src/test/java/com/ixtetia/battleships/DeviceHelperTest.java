/*
 * Tests DeviceHelper's readings of the phone id, the build values and the storage sizes, each set
 * up through a Robolectric shadow before the helper is asked. The activity is built first so that
 * its onCreate gives DeviceHelper the context it reads from.
 */
package com.ixtetia.battleships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelperTest {

	private Battleships activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Battleships.class).setup().get();
	}

	@Test
	public void deviceUuidStartsWithThePhoneIdOrAnotherUuid() {
		// No phone id: two random UUIDs of 36 characters each.
		assertEquals(72, DeviceHelper.getDeviceUUID().length());

		// Once the telephony shadow reports an id, the expected UUID is that id followed by one
		// 36-character UUID: 6 + 36 = 42 characters.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("866123");
		assertEquals("866123", DeviceHelper.getDeviceId());
		assertEquals(6 + 36, DeviceHelper.getDeviceUUID().length());
		assertTrue(DeviceHelper.getDeviceUUID().startsWith("866123"));
	}

	@Test
	public void deviceTypeAndBuildInfoCarryBuildValues() {
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setModel("X1");
		assertEquals("Acme_X1", DeviceHelper.getDeviceType());
		// buildInfo is expected to join BOARD, CPU_ABI, CPU_ABI2, manufacturer, model and SERIAL
		// with underscores; only manufacturer and model are set here, and the rest keep
		// Robolectric's defaults.
		assertEquals(Build.BOARD + "_" + Build.CPU_ABI + "_" + Build.CPU_ABI2 + "_Acme_X1_" + Build.SERIAL, DeviceHelper.buildInfo());
	}

	@Test
	public void storageSizesAreMebibytesFromStatFs() {
		// Blocks of 4096 bytes: 256 blocks make one MiB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 256 * 2000, 256 * 1500, 256 * 1000);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 256 * 300, 256 * 200, 256 * 100);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Available size is expected from the last count, 256 × 1000 blocks = 1000 MiB, not from
		// the free count of 1500, so the helper must read available blocks rather than free ones.
		assertEquals(1000, DeviceHelper.getAvailableInternalStorageSize());
		assertEquals(2000, DeviceHelper.getTotalInternalStorageSize());
		assertTrue(DeviceHelper.externalStorageAvailable());
		assertEquals(100, DeviceHelper.getAvailableExternalStorageSize());
		assertEquals(300, DeviceHelper.getTotalExternalStorageSize());

		// With the card removed, the external sizes are expected to be 0 rather than the
		// registered 100 and 300 MiB, so the helper must check the storage state before it asks
		// StatFs.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(DeviceHelper.externalStorageAvailable());
		assertEquals(0, DeviceHelper.getAvailableExternalStorageSize());
		assertEquals(0, DeviceHelper.getTotalExternalStorageSize());
	}
}
