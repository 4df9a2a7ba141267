/*
 * Collects device identifiers such as app version, IMEI, model, brand and Wi-Fi and Ethernet MAC
 * addresses, with "" when a value is missing or a lookup fails. getDeviceFingerprint joins IMEI,
 * model, brand and Wi-Fi MAC and hashes them with MD5 into hex. ping runs the system ping command
 * and keeps its first non-empty output line in a static field. getPingHost returns that field, so
 * it stays null until a ping has produced output, and later pings never replace it.
 */
package com.dalsaria.dangbeipaysdknew.util.crypto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalsaria.dangbeipaysdknew.http.PayLogUtils;
import com.dalsaria.edeviceid.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.MessageDigest;

/**
 * 设备信息类
 */
public class DeviceInfo {

	/**
	 *声明一个保存ping返回值的参数
	 */
	private static String pingResult;

	/**
	 * 得到版本名称
	 */
	public static String getVersionName ( Context context ) {

		String version = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
			if ( (version == null) || (version.length() <= 0) ) {
				// An empty or null versionName is returned as ""; any lookup exception also leaves
				// "".
				return "";
			}
		}
		catch ( Exception e ) {
		}
		return version;
	}

	/**
	 * 得到imei
	 */
	public static String getImei ( Context context ) {

		String ret = "";
		try {
			// If getDeviceId throws, for example without the phone-state permission, the exception
			// is caught and ret stays "".
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			ret = tm.getDeviceId();
			if ( (ret != null) && (ret.length() > 0) ) {
				ret = ret.replace(" ", "");
			}
			else {
				ret = "";
			}
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 执行ping命令实例，得到返回值
	 */
	public static void ping ( String url ) throws IOException {

			Runtime run = Runtime.getRuntime();
			Process p;

			// -c1 sends one packet and -q limits output to the summary; an IOException from
			// starting or reading is passed to the caller.
			p = run.exec("/system/bin/ping -q -c1 " + url);
			BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			String s;
			// Standard output is read to the end before the error stream.
			while ( (s = in.readLine()) != null ) {
				LogUtil.i("http", "ping successResult s " + s);
				// Only the first non-empty line is kept, and only while no earlier ping has stored
				// one.
				if ( TextUtils.isEmpty(pingResult) ) {
					if ( !TextUtils.isEmpty(s) ) {
						pingResult = s;
					}
				}
			}
			while ( (s = err.readLine()) != null ) {
				LogUtil.i("http", "ping errorResult s " + s);
			}
			in.close();
			err.close();
			p.destroy();

	}


	/**
	 * 返回以太网地址
	 */
	public static String getEthernetMac() {
		String ret = "";
		Process p = null;
		try {
			String path = "/sys/class/net/eth0/address";
			// Reads the eth0 address through a cat subprocess; all output lines are trimmed and
			// joined, and "" is returned if the command fails with an IOException.
			p = Runtime.getRuntime().exec("cat " + path);
			InputStreamReader ir = new InputStreamReader(p.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			String line;
			while ( (line = input.readLine()) != null ) {
				ret += line.trim();
			}
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (p != null) {
				p.destroy();
			}
		}
		return ret;
	}

	/**
	 * 得到设备类型
	 */
	public static String getModel () {

		String ret = Build.MODEL;
		if ( (ret == null) || (ret.length() <= 0) ) {
			ret = "";
		}
		return ret;
	}

	public static String getPingHost() {
		PayLogUtils.d("pingHost----",pingResult);
		return pingResult;
	}

	/**
	 * 得到品牌
	 */
	public static String getBrand () {

		String ret = Build.BRAND;
		if ( (ret == null) || (ret.length() <= 0) ) {
			ret = "";
		}
		return ret;
	}

	/**
	 * 得到wifimac
	 */
	public static String getWifiMac ( Context context ) {

		String ret = "";
		// Not wrapped in a try, so any exception here reaches the caller; getDeviceFingerprint
		// catches it and returns "".
		WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		if ( info != null ) {
			ret = info.getMacAddress();
			if ( (ret == null) || (ret.length() <= 0) ) {
				ret = "";
			}
		}

		return ret;
	}
	/**
	 * 得到ID
	 */
	public static String getDeviceFingerprint ( Context context ) {

		String fp = "";
		try {
			// The parts are joined without separators before hashing, and any exception makes the
			// whole result "".
			fp += getImei(context);
			fp += getModel();
			fp += getBrand();
			fp += getWifiMac(context);
			fp = hash(fp);
		}
		catch ( Exception e ) {
			e.printStackTrace();
			return "";
		}
		return fp;
	}
	/**
	 * 计算摘要并转为十六进制字符串
	 */
	public static String hash ( String data ) {

		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
		}
		catch ( Exception e ) {
			e.printStackTrace();
			return "";
		}

		byte[] dataSource = data.getBytes();
		byte[] dataDigest = digest.digest(dataSource);
		StringBuffer sb = new StringBuffer();
		String temp = null;
		for ( int i = 0; i < dataDigest.length; i++ ) {
			// Each digest byte becomes two lowercase hex digits, so 0x0A gives "a", then "0a", and
			// a 16-byte MD5 digest gives 32 characters.
			temp = Integer.toHexString(dataDigest[i] & 0xFF);
			if ( temp.length() == 1 ) {
				sb.append("0");
			}
			sb.append(temp);
		}
		return sb.toString();
	}
}
