/*
 * Robolectric tests for DeviceInfo and FontLoader. setUp fakes an IMEI, model, brand and Wi-Fi MAC
 * through shadows. The tests check each getter, the MD5 fingerprint built from those values, a
 * loopback ping and font loading from assets.
 */
package com.dalsaria.dangbeipaysdknew.util.crypto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	private Application app;

	@Before
	public void setUp () {
		app = RuntimeEnvironment.getApplication();
		// The spaces let the IMEI check show that getImei strips them.
		phone().setDeviceId("86 0000 1234");
		ShadowBuild.setModel("Box 1");
		ShadowBuild.setBrand("TV");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("00:11:22:33:44:55");
		shadowOf((WifiManager)app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
	}

	/**
	 * Looked up on each call, so tests can change the fake device ID or permission after setUp.
	 */
	private ShadowTelephonyManager phone () {
		return shadowOf((TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void deviceInfo () throws Exception {
		assertEquals("1.0", DeviceInfo.getVersionName(app));
		assertEquals("8600001234", DeviceInfo.getImei(app));
		assertEquals("Box 1", DeviceInfo.getModel());
		assertEquals("TV", DeviceInfo.getBrand());
		assertEquals("00:11:22:33:44:55", DeviceInfo.getWifiMac(app));
		File eth0 = new File("/sys/class/net/eth0/address");
		// The expected value is read from the sysfs file, so the check holds on hosts with or
		// without eth0; with no file it is empty.
		assertEquals(eth0.exists() ? new String(Files.readAllBytes(eth0.toPath())).trim() : "", DeviceInfo.getEthernetMac());

		// Without phone-state permission getImei must return an empty string rather than fail.
		phone().setReadPhoneStatePermission(false);
		assertEquals("", DeviceInfo.getImei(app));
	}

	@Test
	public void fingerprint () {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DeviceInfo.hash("abc"));
		String fp = DeviceInfo.getDeviceFingerprint(app);
		// IMEI, model, brand and Wi-Fi MAC are joined in that order, with no separator, before
		// hashing.
		assertEquals(DeviceInfo.hash("8600001234Box 1TV00:11:22:33:44:55"), fp);
		assertTrue(fp.matches("[0-9a-f]{32}"));
		// Changing only the IMEI must change the fingerprint, so it is not cached.
		phone().setDeviceId("1");
		assertNotEquals(fp, DeviceInfo.getDeviceFingerprint(app));
	}

	@Test
	public void ping () throws Exception {
		DeviceInfo.ping("127.0.0.1");
		// The captured ping output, read through getPingHost, must begin with the PING header for
		// the host.
		assertTrue(DeviceInfo.getPingHost().startsWith("PING 127.0.0.1"));
	}

	@Test
	public void font () {
		// A font present in the test assets loads, and a missing path yields null.
		assertNotNull(FontLoader.getInstance().loadTypeface(app.getAssets(), "fonts/DejaVuSans.ttf"));
		assertNull(FontLoader.getInstance().loadTypeface(app.getAssets(), "fonts/none.ttf"));
	}
}
