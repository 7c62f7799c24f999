/*
 * Drives Atii's two-step questionnaire through Robolectric dialogs: a gender list, then a birthday
 * picker. It checks what is saved to the "Atii" preferences and what reaches the callback. It also
 * checks that a second init with saved answers, or after "not alert" was chosen, shows no dialog.
 */
package lkc.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AtiiTest {
	private Activity activity;
	/**
	 * Collects every AtiiInfo the callback receives, in order, so the tests can count the
	 * deliveries.
	 */
	private final List<Atii.AtiiInfo> answers = new ArrayList<Atii.AtiiInfo>();
	private final Atii.AgeCallBack callback = new Atii.AgeCallBack() {
		public void getInfo(Atii.AtiiInfo info) {
			answers.add(info);
		}
	};

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers the gender list, then returns the birthday dialog it opens. */
	private DatePickerDialog pickGender(int item) {
		// Init is posted to the main looper, so each step idles the looper before reading the
		// latest dialog.
		Atii.init(activity, callback);
		idle();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		idle();
		return (DatePickerDialog) ShadowDialog.getLatestDialog();
	}

	private void confirm(DatePickerDialog dialog, int year, int month, int day) {
		// DatePicker months are zero-based, so (2000, 5, 15) means 15 June 2000, which matches
		// LocalDate.of(2000, 6, 15) below.
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void answersAreSavedHandedOnAndReadBack() {
		confirm(pickGender(1), 2000, 5, 15);
		int age = Period.between(LocalDate.of(2000, 6, 15), LocalDate.now()).getYears();
		assertEquals(1, answers.size());
		// List item 1 is Female.
		assertEquals(Atii.Gender.Female, answers.get(0).mGender);
		assertEquals(age, answers.get(0).mAge);
		SharedPreferences saved = activity.getSharedPreferences("Atii", Context.MODE_PRIVATE);
		assertEquals(1, saved.getInt("Gender", -1));
		// The birth year is saved as the year minus 1900: 2000 becomes 100.
		assertEquals(100, saved.getInt("BirYear", -1));
		assertEquals(5, saved.getInt("BirMonth", -1));
		assertEquals(15, saved.getInt("BirDay", -1));
		assertEquals(age, saved.getInt("Age", -1));

		// With the answers saved, init opens no new dialog and replays the stored info to the
		// callback straight away.
		int shown = ShadowDialog.getShownDialogs().size();
		Atii.init(activity, callback);
		idle();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		assertEquals(2, answers.size());
		assertEquals(Atii.Gender.Female, answers.get(1).mGender);
		assertEquals(age, answers.get(1).mAge);
		// mBirthday is a java.util.Date, and getDate() returns its day of the month.
		assertEquals(15, answers.get(1).mBirthday.getDate());
	}

	@Test
	public void notAlertSilencesLaterInits() {
		Atii.init(activity, callback);
		idle();
		// List item 3 stores NotAlert. Every later init then shows nothing and calls nothing back.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
		idle();
		assertTrue(activity.getSharedPreferences("Atii", Context.MODE_PRIVATE).getBoolean("NotAlert", false));
		int shown = ShadowDialog.getShownDialogs().size();
		Atii.init(activity, callback);
		idle();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		assertTrue(answers.isEmpty());
	}

	@Test
	public void birthdayAfterTodayAsksAgain() {
		DatePickerDialog first = pickGender(0);
		// A birthday after today is refused and a fresh picker is shown.
		confirm(first, LocalDate.now().getYear() + 1, 0, 1);
		DatePickerDialog again = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertNotSame(first, again);
		assertTrue(again.isShowing());
	}
}
