/*
 * Finds every AppActivity class in the game's package directories on the class path, then runs
 * each under Robolectric. The first test calls Pay(0) with the billing stub's default unpaid
 * answer and checks that each version logs one billing and reports ChargeFailed. The second test
 * checks that startQQ and callPhone start no activity when no app can handle them.
 */
package org.cocos2dx.cpp.disbat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EveryVersionTest {
	/** Every AppActivity class of the game's versions on the class path. */
	static List<String> appActivities() throws Exception {
		List<String> names = new ArrayList<String>();
		String pkg = "org/cocos2dx/cpp/disbat";
		Enumeration<URL> dirs = EveryVersionTest.class.getClassLoader().getResources(pkg);
		while (dirs.hasMoreElements()) {
			// Paths.get needs a file URI, so this works only when the classes sit in directories.
			Path root = Paths.get(dirs.nextElement().toURI());
			try (Stream<Path> files = Files.walk(root)) {
				// A file at v2/AppActivity.class under root becomes
				// org.cocos2dx.cpp.disbat.v2.AppActivity.
				files.filter(f -> f.getFileName().toString().equals("AppActivity.class"))
						.forEach(f -> names.add(pkg.replace('/', '.') + "."
								+ root.relativize(f).toString().replace(File.separatorChar, '.').replace(".class", "")));
			}
		}
		// Sorting gives a fixed order regardless of resource and walk order.
		Collections.sort(names);
		return names;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void everyVersionStartsAndAnswersUnpaidBillWithChargeFailed() throws Exception {
		List<String> versions = appActivities();
		// The test needs at least two AppActivity classes.
		assertTrue(versions.size() > 1);
		for (String name : versions) {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
			Robolectric.buildActivity(cls).setup();
			// Clears the log lines from startup, so the checks below see only what this Pay
			// produced.
			ShadowLog.clear();
			// Pay is static, so the receiver is null; the stub answers 2 because no test set
			// another answer.
			cls.getMethod("Pay", int.class).invoke(null, 0);
			AppActivityTest.idle();
			assertEquals(name, Arrays.asList("doBilling 001 -> 2"), AppActivityTest.billed());
			assertEquals(name, Arrays.asList("Run true", "ChargeFailed"), AppActivityTest.megjb());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void everyVersionGoesOnWhenNoAppTakesQQOrACall() throws Exception {
		// With checkActivities on, an intent that no activity resolves makes startActivity throw,
		// so each version must handle that case.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (String name : appActivities()) {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
			Activity activity = Robolectric.buildActivity(cls).setup().get();
			cls.getMethod("startQQ", String.class).invoke(null, "12345");
			cls.getMethod("callPhone", String.class).invoke(null, "10086");
			assertEquals(name, null, shadowOf(activity).getNextStartedActivity());
		}
	}
}
