/*
 * Writes pay SDK debug messages to logcat, under a fixed tag unless the caller names one.
 */
package com.dalsaria.dangbeipaysdknew.http;

import android.util.Log;

/**
 * 支付SDK日志类
 */
public class PayLogUtils {

	private static final String TAG = "PayLogUtils";

	public static void d ( String msg ) {
		d(TAG, msg);
	}

	public static void d ( String tag, String msg ) {
		Log.d(tag, String.valueOf(msg));
	}
}
