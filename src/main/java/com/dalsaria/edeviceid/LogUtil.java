/*
 * Passes info-level device ID messages straight to logcat under the caller's tag.
 */
package com.dalsaria.edeviceid;

import android.util.Log;

/**
 * 设备ID日志类
 */
public class LogUtil {

	public static void i ( String tag, String msg ) {
		Log.i(tag, msg);
	}
}
