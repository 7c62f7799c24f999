/*
 * Collects the user's gender and birth date once through dialogs, computes an age, saves them in
 * the "Atii" SharedPreferences and passes them to a callback. init stores the activity and
 * preferences in static fields, then either loads the saved values and calls back at once, or asks
 * for a gender and opens the birthday picker. The positive button sets confirmed before forwarding
 * to the picker's date listener, so a picked date counts only after confirmation. Choosing the
 * fourth gender item stores NotAlert, after which init returns with no callback. All state is
 * static, so init must run before showBirthdayDialog.
 */
package lkc.game.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class Atii {
	public static enum Gender {
		Male, Female, Unknow
	};

	public static interface AgeCallBack {
		public void getInfo(AtiiInfo mInfo);
	};

	public static class AtiiInfo {
		public Gender mGender = Gender.Unknow;
		public Date mBirthday = new Date();
		public int mAge = 0;
	};

	private static Activity activity = null;
	private static int birthYear;
	private static int birthMonth;
	private static int birthDay;
	/**
	 * Created by init and filled in across the gender and date dialogs.
	 */
	static AtiiInfo info = null;
	static AgeCallBack callback = null;
	private static int counter = 0;
	static SharedPreferences preferences = null;
	/**
	 * Set true by the positive button and false by the negative one; onDateSet ignores the date
	 * while it is false.
	 */
	private static boolean confirmed = false; // 是否确定

	static void showBirthdayDialog(final AgeCallBack mCallBack) {
		DatePickerDialog dialog = new DatePickerDialog(activity,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker picker, int year, int month,
							int day) {
						if (!confirmed) {
							Tools.logDebug("It's Click the cancel button");
							return;
						}
						// Date.setYear expects years since 1900, hence the offset; the month stays
						// 0-based, as both the picker and Date use it.
						birthYear = year - 1900;
						birthMonth = month;
						birthDay = day;
						// Day 1 first, so that a month shorter than today's day does not roll over.
						info.mBirthday.setDate(1);
						info.mBirthday.setYear(birthYear);
						info.mBirthday.setMonth(birthMonth);
						info.mBirthday.setDate(birthDay);
						Calendar mCalendar = Calendar.getInstance();
						if (mCalendar.before(info.mBirthday)) {
							showBirthdayDialog(callback);
							info.mAge = 0;
						} else {
							int yearNow = mCalendar.get(Calendar.YEAR);
							int monthNow = mCalendar.get(Calendar.MONTH) + 1;
							int dayNow = mCalendar.get(Calendar.DAY_OF_MONTH);
							mCalendar.setTime(info.mBirthday);
							int yearBir = mCalendar.get(Calendar.YEAR);
							int monthBir = mCalendar.get(Calendar.MONTH) + 1;
							int dayBir = mCalendar.get(Calendar.DAY_OF_MONTH);
							// Months here are 1-based. Example: birth month 5 day 20, today month
							// 5 day 10, ten years later: 10, then the same month with an earlier
							// day subtracts one, giving 9.
							info.mAge = yearNow - yearBir;
							if (monthNow <= monthBir) {
								if (monthNow == monthBir) {
									// monthNow==monthBir
									if (dayNow < dayBir)
										// 如果生日在当前月丶当前日期之后,年龄减一
										info.mAge--;
								} else {
									// monthNow<monthBir 当前月份小于生日月,年龄减一
									info.mAge--;
								}
							}
						}
						// A negative age reopens the picker with a toast instead of saving.
						if (info.mAge < 0) {
							showBirthdayDialog(callback);
							Tools.showShortToast(activity, "您的年龄已经超出预算了o(︶︿︶)o ");
						} else {
							Tools.logErr("OK  " + birthYear + birthMonth
									+ birthDay);
							// birthYear is saved in its since-1900 form, which init passes
							// straight back to the Date constructor.
							Editor mEditor = preferences.edit();
							mEditor.putInt("Gender", info.mGender.ordinal());
							mEditor.putInt("BirYear", birthYear);
							mEditor.putInt("BirMonth", birthMonth);
							mEditor.putInt("BirDay", birthDay);
							mEditor.putInt("Age", info.mAge);
							mEditor.commit();
							// Uses the callback given to this call, while reopened dialogs pass
							// the static callback.
							mCallBack.getInfo(info);

						}
					}
				}, 1990, 0, 1);
		dialog.setTitle("请谨慎选择您的出生日期,这些数据只是用来统计用户信息,谢谢您的合作~");
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						confirmed = true;
						((DatePickerDialog) dialog).onClick(dialog, which);
						Tools.logErr("OK  " + birthYear + birthMonth + birthDay);
					}
				});
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						confirmed = false;
						// Cancelling asks a follow-up: the first button closes without saving or
						// callback, and the second reopens the picker.
						new AlertDialog.Builder(activity)
								.setTitle("不选了,年龄大了,没什么好选的~")
								.setPositiveButton("就是不想让你知道我多大~",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

											}
										})
								.setNegativeButton("再考虑考虑!",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												showBirthdayDialog(callback);
											}
										}).show()
								.setCanceledOnTouchOutside(false);
					}
				});
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 初始化用户性别与年龄信息
	 */
	public static void init(Activity mActivity,
			final AgeCallBack mAgeCallBack) {
		activity = mActivity;
		preferences = activity.getSharedPreferences("Atii", Context.MODE_PRIVATE);
		// Once NotAlert is stored, nothing is shown and the callback is never called.
		if (preferences.getBoolean("NotAlert", false))
			// 如果NotAlert bit 被置位取消后续初始化
			return;
		// -1 marks that no gender has been saved, meaning no earlier run finished the dialogs.
		if (preferences.getInt("Gender", -1) == -1) {
			info = new AtiiInfo();
			callback = mAgeCallBack;
			// 取不到数据,重新选择
			CharSequence[] items = { "男", "女", "呃...", "不再提醒" };
			new AlertDialog.Builder(activity)
					.setTitle("请选择您的性别,不要乱填哦~")
					.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// Items 0 to 2 set a gender and open the picker; item 3 only stores
							// NotAlert.
							if (which == 0) {
								info.mGender = Gender.Male;
								showBirthdayDialog(callback);
							} else if (which == 1) {
								info.mGender = Gender.Female;
								showBirthdayDialog(callback);
							} else if (which == 2) {
								info.mGender = Gender.Unknow;
								showBirthdayDialog(callback);
							} else {
								Editor editor = preferences.edit();
								editor.putBoolean("NotAlert", true);
								editor.commit();
							}
						}
					}).show().setCanceledOnTouchOutside(false);
		} else {
			// 取出数据
			info = new AtiiInfo();
			int temp = preferences.getInt("Gender", 2);
			// The stored value is the enum ordinal written earlier, used as an index into
			// values().
			info.mGender = Gender.values()[temp];
			// The Date constructor takes years since 1900 and a 0-based month, matching the saved
			// form.
			info.mBirthday = new Date(preferences.getInt("BirYear", 1970),
					preferences.getInt("BirMonth", 0),
					preferences.getInt("BirDay", 1));
			info.mAge = preferences.getInt("Age", 0);
			mAgeCallBack.getInfo(info);
		}
	}
}
