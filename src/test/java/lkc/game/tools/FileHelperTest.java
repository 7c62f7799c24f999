/*
 * Checks FileHelper's round trip on mocked mounted external storage. It creates a file at a nested
 * path, reads its text back, deletes it, then deletes and reads it once more to see the empty
 * results.
 */
package lkc.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {
	@Test
	public void createReadAndDeleteOnSdCard() throws Exception {
		// hasSD depends on this mounted state; without it, the SD card helpers would be tested
		// against unmounted storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FileHelper helper = new FileHelper(RuntimeEnvironment.getApplication());
		assertTrue(helper.hasSD());
		// The path's missing parent directories are made along with the file.
		File file = helper.createSDFile("game/save/a.dat");
		assertTrue(file.isFile());
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write("AB".getBytes("US-ASCII"));
		}
		assertEquals("AB", helper.readSDFile("game/save/a.dat"));
		assertTrue(helper.deleteSDFile("game/save/a.dat"));
		assertFalse(file.exists());
		// A second delete returns false, and reading a file that is gone gives "" rather than
		// throwing.
		assertFalse(helper.deleteSDFile("game/save/a.dat"));
		assertEquals("", helper.readSDFile("game/save/a.dat"));
	}
}
