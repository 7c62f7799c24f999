/*
 * Robolectric tests for App's metadata lookups by key and for its version name. Each test
 * registers components named after the test activity's own class, so lookups made through that
 * activity find them. Before each test, one shared Bundle is filled with a string and an int, and
 * the registered components point to it.
 */
package lkc.game.appca;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private Activity activity;
	private ShadowPackageManager packages;
	private final Bundle meta = new Bundle();

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		packages = shadowOf(activity.getPackageManager());
		meta.putString("CHANNEL", "cmcc");
		meta.putInt("APP_ID", 3001);
	}

	/**
	 * Points the component info at this activity's package and class and gives it the shared meta
	 * bundle, so a lookup by the activity's own component name finds it.
	 */
	private <T extends android.content.pm.ComponentInfo> T named(T info) {
		info.packageName = activity.getPackageName();
		info.name = activity.getClass().getName();
		info.metaData = meta;
		return info;
	}

	/**
	 * Reads the same three keys through one lookup kind; "MISSING" is never put in the bundle.
	 */
	private List<String> read(String kind) {
		String[] keys = { "CHANNEL", "APP_ID", "MISSING" };
		String[] got = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			switch (kind) {
			case "activity":
				got[i] = App.getAcytivityMetaData(activity, keys[i]);
				break;
			case "receiver":
				got[i] = App.getReceiveMetaData(activity, keys[i]);
				break;
			case "service":
				got[i] = App.getServiceMetaData(activity, keys[i]);
				break;
			default:
				got[i] = App.getApplicationMetaData(activity, keys[i]);
			}
		}
		return Arrays.asList(got);
	}

	@Test
	public void metaDataOfEachComponentByKey() {
		// Before anything is registered, the service lookup finds no metadata and gives null for
		// every key.
		assertEquals(Arrays.asList(null, null, null), read("service"));
		packages.addOrUpdateActivity(named(new ActivityInfo()));
		packages.addOrUpdateReceiver(named(new ActivityInfo()));
		packages.addOrUpdateService(named(new ServiceInfo()));
		packages.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
		// The int 3001 comes back as the string "3001". A missing key reads as "0" through the
		// activity, receiver and service lookups.
		assertEquals(Arrays.asList("cmcc", "3001", "0"), read("activity"));
		assertEquals(Arrays.asList("cmcc", "3001", "0"), read("receiver"));
		assertEquals(Arrays.asList("cmcc", "3001", "0"), read("service"));
		// The application lookup differs: a missing key gives null, not "0".
		assertEquals(Arrays.asList("cmcc", "3001", null), read("application"));
	}

	@Test
	public void componentsWithoutMetaDataGiveNull() {
		ActivityInfo activityInfo = named(new ActivityInfo());
		ActivityInfo receiver = named(new ActivityInfo());
		ServiceInfo service = named(new ServiceInfo());
		// All three components are registered with no metadata at all, so every key, "MISSING"
		// included, reads as null.
		activityInfo.metaData = receiver.metaData = service.metaData = null;
		packages.addOrUpdateActivity(activityInfo);
		packages.addOrUpdateReceiver(receiver);
		packages.addOrUpdateService(service);
		List<String> none = Arrays.asList(null, null, null);
		assertEquals(none, read("activity"));
		assertEquals(none, read("receiver"));
		assertEquals(none, read("service"));
	}

	@Test
	public void versionNameOrEmpty() {
		assertEquals("1.0", App.getAppVersionName(activity));
		PackageInfo info = packages.getInternalMutablePackageInfo(activity.getPackageName());
		info.versionName = null;
		// A null versionName is turned into "".
		assertEquals("", App.getAppVersionName(activity));
	}
}
