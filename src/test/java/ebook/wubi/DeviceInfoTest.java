/*
 * Tests DeviceInfo under Robolectric by first arranging the shadow telephony, Wi-Fi, package,
 * connectivity and location services and then reading what DeviceInfo reports. getDeviceInfo
 * returns a fresh map on each call, while networkType, longitude, latitude and altitude are static
 * fields that each refresh call overwrites. Location works in two steps: a first refreshLocation
 * registers a listener, and only a later call reads the stored fix.
 */
package ebook.wubi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.tencent.mobwin.core.device.DeviceInfo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

/** Device facts. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	/**
	 * Robolectric's application, whose system services are the shadows that the tests configure.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void deviceFactsComeFromTheHostAndOnlyWithTheirPermission() {
		ShadowTelephonyManager phone = shadowOf(
				(TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		// The phone type decides which key receives the device id: under GSM it goes to imei and
		// meid gets "-", and under CDMA, set further down, the two are swapped.
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		phone.setDeviceId("860000000000001");
		phone.setLine1Number("13800000000");
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		// The operator code is split so that "46000" gives mcc "460" from its first three digits
		// and mnc "00" from the rest.
		phone.setSimOperator("46000");
		GsmCellLocation cell = new GsmCellLocation();
		// The two arguments are lac 4321 and cid 1234, and because they are asserted under
		// separate keys, a swap would be caught.
		cell.setLacAndCid(4321, 1234);
		phone.setCellLocation(cell);
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("02:00:00:00:00:01");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
		// With these permissions denied, as they are further down, imei and mac are missing keys
		// rather than "-", while lang, which needs no permission, is still present.
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
				"android.permission.ACCESS_WIFI_STATE");

		Map facts = DeviceInfo.getDeviceInfo(app);
		assertEquals("860000000000001", facts.get("imei"));
		assertEquals("-", facts.get("meid"));
		assertEquals("13800000000", facts.get("tel"));
		assertEquals("460", facts.get("mcc"));
		assertEquals("00", facts.get("mnc"));
		assertEquals("1234", facts.get("cid"));
		assertEquals("4321", facts.get("lac"));
		assertEquals("true", facts.get("wifi_support"));
		assertEquals("02:00:00:00:00:01", facts.get("mac"));
		assertEquals(app.getResources().getConfiguration().locale.getDisplayLanguage(), facts.get("lang"));
		// Build info comes from the static Build fields and takes no context.
		assertEquals(Build.MODEL, DeviceInfo.getBuildInfo().get("model"));
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		facts = DeviceInfo.getDeviceInfo(app);
		assertEquals("860000000000001", facts.get("meid"));
		assertEquals("-", facts.get("imei"));

		shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE",
				"android.permission.ACCESS_WIFI_STATE");
		facts = DeviceInfo.getDeviceInfo(app);
		assertFalse(facts.containsKey("imei"));
		assertFalse(facts.containsKey("mac"));
		assertTrue(facts.containsKey("lang"));
	}

	@Test
	public void appIdentityIsTheManifestVersionAndTheFirstSignatureHashed() {
		// The version is the manifest's versionName as Robolectric reads it.
		assertEquals("1.0", DeviceInfo.getAppVersion(app));
		// The shadow's package info is changed in place so that getAppSignature sees two
		// signatures, and the expected hash shows that only the first one counts.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("abcd"), new Signature("ef01") };
		// MD5 of "abcd", the first signature's chars.
		assertEquals("e2fc714c4727ee9395f324cd2e7f331f", DeviceInfo.getAppSignature(app));
	}

	@Test
	public void networkTypeIsWifiOrTheApnCode() {
		shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
		ConnectivityManager connectivity = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network gives networkType 1.
		NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(connectivity).setActiveNetworkInfo(network);
		DeviceInfo.refreshNetworkType(app);
		assertEquals(1, DeviceInfo.networkType);

		// The same NetworkInfo is changed in place, and each refresh reads it again: on mobile,
		// the APN extra "CMWAP" maps to 7 and an unknown APN maps to 0.
		shadowOf(network).setConnectionType(ConnectivityManager.TYPE_MOBILE);
		shadowOf(network).setExtraInfo("CMWAP");
		DeviceInfo.refreshNetworkType(app);
		assertEquals(7, DeviceInfo.networkType);
		shadowOf(network).setExtraInfo("other.apn");
		DeviceInfo.refreshNetworkType(app);
		assertEquals(0, DeviceInfo.networkType);
	}

	@Test
	public void locationFixIsTakenOnceAndScaledOnTheNextRefresh() {
		shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Network alone: the provider that the coarse criteria then choose.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// The first refresh only registers one request on the network provider, and longitude
		// stays at -1 because no fix exists yet.
		DeviceInfo.refreshLocation(app);
		assertEquals(1, shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).size());
		assertEquals(-1, DeviceInfo.longitude);

		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLongitude(116.397);
		fix.setLatitude(39.908);
		fix.setAltitude(44.5);
		shadowOf(manager).simulateLocation(fix);
		// Idling the main looper runs any queued callback before the request list is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// The updater unregistered itself after the first fix.
		assertTrue(shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());

		// The second refresh reads the stored fix and scales each degree value by one million into
		// an int: 116.397 becomes 116397000, 39.908 becomes 39908000 and 44.5 becomes 44500000.
		DeviceInfo.refreshLocation(app);
		assertEquals(116397000, DeviceInfo.longitude);
		assertEquals(39908000, DeviceInfo.latitude);
		assertEquals(44500000, DeviceInfo.altitude);
	}

}
