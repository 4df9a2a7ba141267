/*
 * Starts the payment activity from the stored activity, sending a fresh order id, a fixed price of
 * "10.00", empty name, description and channel fields, and the app's package name. The instance is
 * created on the first call to getInstance, and _appActivity must be set before pay is called.
 */
package org.cocos2dx.cpp;

import android.content.Intent;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;

import java.util.UUID;

public class IptvPay {

	public static IptvPay _instance = null;
	public static AppActivity _appActivity = null;

	public static IptvPay getInstance () {

		if ( _instance == null ) {
			_instance = new IptvPay();
		}
		return _instance;
	}

	public void pay () {

		String pid = getOnlyID();
		// 启动支付
		Intent intent = new Intent();
		intent.setClass(_appActivity, DalsaRiaPayActivity.class);
		intent.putExtra("PID", pid);
		intent.putExtra("Pname", "");
		intent.putExtra("Pprice", "10.00");
		intent.putExtra("Pdesc", "");
		intent.putExtra("Pchannel", "");
		intent.putExtra("order", pid);
		intent.putExtra("extra", _appActivity.getPackageName());
		intent.putExtra("isContract", "0");
		// Request code 0 sends the payment result back to the activity's onActivityResult.
		_appActivity.startActivityForResult(intent, 0);
	}
	private static String getOnlyID () {

		// A random UUID without its four dashes gives 32 hex characters, used as both the PID and
		// the order extra.
		String id = UUID.randomUUID().toString().replace("-", "");

		return id;
	}
}
