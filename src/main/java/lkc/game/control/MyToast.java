/*
 * Shows a toast on the main thread with an optional custom background image and text, or with a
 * whole custom view. The static makeToast helpers build an instance, load a background from a
 * packaged file through JarReadResource or from a resource id, set duration and text, then call
 * show. The background drawable is a static field, so all instances share whichever image was
 * stored last. Setting a background or text clears any custom view, while makeLayoutToast sets the
 * view directly so that show uses it instead of the text and background.
 */
package lkc.game.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

import lkc.game.tools.JarReadResource;

/**
 * 修改Toast显示窗口
 * 
 */
public class MyToast {
	/**
	 * Selects which packaged image file getBackgroundFileName returns.
	 */
	public static enum ToastBackGround {
		TBG_PIC_1, TBG_PIC_2, TBG_PIC_3
	}

	/**
	 * Shared by every instance; written by the read callbacks and both background setters, and
	 * read by show when no custom view is set.
	 */
	private static Drawable backgroundDrawable = null;
	private Context mContext = null;
	private String text = null;
	private int duration = 0;
	/**
	 * When non-null, show uses it as the whole toast view and ignores text and background.
	 */
	private View view = null;
	private ToastBackGround background = ToastBackGround.TBG_PIC_1;

	/**
	 * Maps each constant to its file name; a null argument throws NullPointerException at the
	 * switch.
	 */
	private static String getBackgroundFileName(ToastBackGround mBackground) {
		String fileName = null;
		switch (mBackground) {
		case TBG_PIC_1:
			fileName = "Toastbg.png";
			break;
		case TBG_PIC_2:
			fileName = "4472db892a78bef08e8d836b748.png";
			break;
		case TBG_PIC_3:
			fileName = "b.png";
			break;
		default:
			break;
		}
		return fileName;
	}

	public MyToast(Context context) {
		mContext = context;

	}

	/**
	 * Uses the instance's default TBG_PIC_1 image. The drawable passed on is whatever the static
	 * field holds once JarReadFromResource returns, which is either what the callback stored by
	 * then or an image loaded earlier.
	 */
	public static void makeToast(Context context, String text, int duration) {
		MyToast mytoast = new MyToast(context);
		JarReadResource.JarReadFromResource(context,
				getBackgroundFileName(mytoast.background),
				new JarReadResource.jarCallBack() {

					@Override
					public void getStream(InputStream mInputStream) {
						// Stores into the shared static field, not the instance; the second
						// argument is the source name, left empty.
						backgroundDrawable = Drawable.createFromStream(
								mInputStream, "");

					}

					@Override
					public void getString(String mInfo) {

					}
				});
		mytoast.setBackeGroundDrawable(backgroundDrawable);
		mytoast.setDuration(duration);
		mytoast.setText(text);
		mytoast.show();
	}

	/**
	 * Same flow as the overload above, but the caller chooses the background image.
	 */
	public static void makeToast(Context context, ToastBackGround background,
			String text, int duration) {
		MyToast mytoast = new MyToast(context);
		JarReadResource.JarReadFromResource(context,
				getBackgroundFileName(background),
				new JarReadResource.jarCallBack() {

					@Override
					public void getStream(InputStream mInputStream) {
						backgroundDrawable = Drawable.createFromStream(
								mInputStream, "");

					}

					@Override
					public void getString(String mInfo) {

					}
				});
		mytoast.setBackeGroundDrawable(backgroundDrawable);
		mytoast.setDuration(duration);
		mytoast.setText(text);
		mytoast.show();
	}

	public static void makeToast(Context context, int picId,
			int duration) {
		// Empty text, so the toast shows only the resource background.
		makeToast(context, picId, "", duration);
	}

	public static void makeToast(Context context, int picId, String text,
			int duration) {
		// The chain works because each setter returns this.
		new MyToast(context).setBackGroundDrawable(picId)
				.setDuration(duration).setText(text).show();
	}

	/**
	 * @return 获取context
	 */
	public Context getContext() {
		return mContext;
	}

	public MyToast setBackGroundDrawable(int picId) {
		// Replaces the shared drawable, so later toasts from any instance use it too.
		backgroundDrawable = mContext.getResources().getDrawable(picId);
		view = null;
		return this;
	}

	public MyToast setBackeGroundDrawable(Drawable mDrawable) {
		backgroundDrawable = mDrawable;
		view = null;
		return this;
	}

	/**
	 * @param duration
	 *            设置显示时间
	 */
	public MyToast setDuration(int duration) {
		this.duration = duration;
		return this;
	}

	/**
	 * @param textStr
	 *            设置显示的字符串
	 * @return 实例
	 */
	public MyToast setText(String textStr) {
		this.text = textStr;
		// Clearing the view makes show build the default toast with this text rather than a stale
		// custom layout.
		view = null;
		return this;
	}

	public MyToast setToastBackGround(ToastBackGround background) {
		this.background = background;
		return this;
	}

	/**
	 * Posts to the main looper so it can be called from any thread; the fields are read when the
	 * runnable runs, so setter calls made after show but before that still take effect.
	 */
	public void show() {
		final MyToast myToast = this;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {

				// A toast made with empty text gives a default view whose background and text can
				// then be replaced. The real duration is set below.
				Toast hToast = Toast.makeText(myToast.mContext, "", Toast.LENGTH_SHORT);
				// A custom view takes priority over the background and text fields.
				if (myToast.view != null) {
					hToast.setView(myToast.view);
				} else {
					if (backgroundDrawable != null)
						hToast.getView()
								.setBackgroundDrawable(backgroundDrawable);
					// With null text the toast keeps the empty text it was created with.
					if (myToast.text != null)
						hToast.setText(myToast.text);

				}

				// The value goes straight to Toast, where LENGTH_SHORT is 0 and LENGTH_LONG is 1;
				// the field's default of 0 gives a short toast.
				hToast.setDuration(myToast.duration);
				hToast.show();

			}
		});

	}

	/**
	 * Builds a RelativeLayout with the chosen background and a white, horizontally centred
	 * TextView, stores it as the custom view and shows it.
	 */
	public static void makeLayoutToast(Context context,
			MyToast.ToastBackGround mToastBg, String textStr, int duration) {
		MyToast t = new MyToast(context);
		JarReadResource.JarReadFromResource(context,
				getBackgroundFileName(mToastBg),
				new JarReadResource.jarCallBack() {

					@Override
					public void getStream(InputStream mInputStream) {
						backgroundDrawable = Drawable.createFromStream(
								mInputStream, "");
					}

					@Override
					public void getString(String mInfo) {
					}
				});
		// Takes the shared field as it stands after the read returns.
		Drawable mDrawable = backgroundDrawable;
		// 加载背景图设置背景
		RelativeLayout layout = new RelativeLayout(t.mContext);
		layout.setBackgroundDrawable(mDrawable);
		// 创建textview 并设置textview参数
		TextView textView = new TextView(t.mContext);
		textView.setTextColor(Color.rgb(255, 255, 255));
		textView.setText(textStr);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Margins are in pixels.
		lp.setMargins(5, 5, 5, 5);
		layout.addView(textView, lp);
		// Only setDuration follows, which leaves the view in place; a later setText or background
		// setter would clear it.
		t.view = layout;
		// 设置Toast
		t.setDuration(duration);
		t.show();
	}
}
