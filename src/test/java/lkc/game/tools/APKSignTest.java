/*
 * Checks APKSign's readings of the package signatures. It installs a real DER certificate and a
 * short hex signature, then compares the concatenated hex form and the raw first signature with
 * what APKSign returns.
 */
package lkc.game.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.Signature;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APKSignTest {
	@Test
	public void signaturesAsHexAndAsParsedCertificate() throws Exception {
		byte[] der;
		try (InputStream in = getClass().getResourceAsStream("game-cert.der")) {
			der = in.readAllBytes();
		}
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { new Signature(der), new Signature("0a0b") };
		// Each signature's hex char string is joined in array order, with no separator.
		assertEquals(new Signature(der).toCharsString() + "0a0b", APKSign.getSignatureInfo(activity));
		// getSignInfo gives the first signature's bytes as a String.
		assertEquals(new String(der), APKSign.getSignInfo(activity));
		// Bytes that are not a certificate give null instead of throwing.
		assertNull(APKSign.parseSignture(new byte[] { 1, 2, 3 }));
	}
}
