/*
 * Tests that DecompressHelper unpacks named zip assets under a destination folder and counts each
 * finished archive, including one it cannot find. decompressAllZip returns before the work is
 * done, so each test polls getCount the way the game does.
 */
package com.ixtetia.battleships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecompressHelperTest {

	private File dst;

	@Before
	public void setUp() {
		Battleships activity = Robolectric.buildActivity(Battleships.class).setup().get();
		dst = new File(activity.getFilesDir(), "unpacked");
		// A read straight after a finished archive gives 0, so reading resets the count; calling
		// it here discards any count left by an earlier test.
		DecompressHelper.getCount();
	}

	/** Polls getCount as the game does until the background thread has finished one archive. */
	private static int waitForOneArchive() throws InterruptedException {
		int finished = 0;
		// Gives up after 1000 tries of 10 ms, about 10 seconds, and then returns 0, so the
		// assertion fails instead of the test hanging.
		for (int tries = 0; finished == 0 && tries < 1000; tries++) {
			Thread.sleep(10);
			finished = DecompressHelper.getCount();
		}
		return finished;
	}

	@Test
	public void namedZipsAreUnpackedUnderDstAndCounted() throws Exception {
		// The two empty names after the separators are expected to add nothing to the count, and
		// the trailing separator is needed so that folder paths end in one.
		DecompressHelper.decompressAllZip("data.zip;;", ";", dst.getPath() + File.separator);
		assertEquals(1, waitForOneArchive());
		assertEquals(0, DecompressHelper.getCount());
		assertEquals("hello\n", new String(Files.readAllBytes(new File(dst, "data/hello.txt").toPath()), "UTF-8"));
		// data/maps/ has no entry of its own in data.zip
		assertEquals("sea\n", new String(Files.readAllBytes(new File(dst, "data/maps/sea.txt").toPath()), "UTF-8"));
	}

	@Test
	public void aZipMissingFromTheAssetsIsCountedAndUnpacksNothing() throws Exception {
		DecompressHelper.decompressAllZip("missing.zip", ";", dst.getPath() + File.separator);
		assertEquals(1, waitForOneArchive());
		// File.list gives null when the path is not a directory, so not even dst itself was
		// created.
		assertNull(dst.list());
	}
}
