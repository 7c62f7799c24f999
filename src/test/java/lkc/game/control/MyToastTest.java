/*
 * Checks that MyToast builds a custom toast view: a RelativeLayout whose background is the chosen
 * picture, with white text as its first child.
 */
package lkc.game.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyToastTest {
	@Test
	public void layoutToastShowsChosenBackgroundAndWhiteText() {
		Context context = RuntimeEnvironment.getApplication();
		MyToast.makeLayoutToast(context, MyToast.ToastBackGround.TBG_PIC_2, "你好", Toast.LENGTH_LONG);
		// The toast is only shown once the main looper has run its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		RelativeLayout layout = (RelativeLayout) toast.getView();
		// the three backgrounds differ in size: TBG_PIC_2 is 72 wide
		assertEquals(72, ((BitmapDrawable) layout.getBackground()).getBitmap().getWidth());
		// The message is expected as the layout's first child.
		TextView text = (TextView) layout.getChildAt(0);
		assertEquals("你好", text.getText().toString());
		assertEquals(Color.WHITE, text.getCurrentTextColor());
	}
}
