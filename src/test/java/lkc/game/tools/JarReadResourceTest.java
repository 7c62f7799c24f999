/*
 * Checks JarReadResource's readers against test resources. Text is read through the string
 * callback, then the version, then an image loaded into an ImageView.
 */
package lkc.game.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JarReadResourceTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void readsTextVersionAndImagesFromTheJar() {
		final String[] text = new String[1];
		JarReadResource.jarCallBack keepText = new JarReadResource.jarCallBack() {
			// Only the text callback is under test here, so the stream is ignored.
			public void getStream(InputStream is) {
			}

			public void getString(String str) {
				text[0] = str;
			}
		};
		JarReadResource.JarReadFromResource(context, "lines.txt", keepText);
		// Lines are joined with no separator between them.
		assertEquals("first linesecond line", text[0]);
		// a missing file reads no text
		text[0] = null;
		JarReadResource.JarReadFromResource(context, "missing.txt", keepText);
		assertEquals(null, text[0]);
		assertEquals("1.0", JarReadResource.getVersion(context));
		ImageView head = JarReadResource.getFromJar(context, JarReadResource.Pic_MyHead, new ImageView(context));
		// Pic_MyHead is the image expected to be 32 pixels wide.
		assertEquals(32, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());
	}
}
