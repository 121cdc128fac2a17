/*
 * Robolectric tests that build the game's activity, so that its onCreate hands it to the helpers,
 * then check the app facts AppHelper reports and that copyText reaches the clipboard.
 */
package com.ixtetia.battleships;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

	private Battleships activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Battleships.class).setup().get();
	}

	@Test
	public void appFactsComeFromTheManifest() {
		assertEquals("yijie", AppHelper.getChannel());
		assertEquals("yijie_main", AppHelper.getSubChannel());
		assertEquals("com.ixtetia.battleships", AppHelper.getPackageName());
		assertEquals("Battleships", AppHelper.getApplicationName());
		assertEquals("1.0", AppHelper.getPackageVersion());
	}

	@Test
	public void copyTextPutsTheTextOnTheClipboard() {
		AppHelper.copyText("fleet 42");
		// The copied text is read back as the first item of the primary clip, so the clip must
		// hold it unchanged.
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("fleet 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}
}
