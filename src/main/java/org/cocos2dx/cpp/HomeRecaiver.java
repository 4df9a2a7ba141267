/*
 * Listens for broadcasts and ends the app: when system dialogs close because the home key was
 * pressed, or when a custom exit action arrives, it finishes the activity in the static
 * _appActivity and exits the process. _appActivity must be set before any matching broadcast
 * arrives.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeRecaiver extends BroadcastReceiver {

	public HomeRecaiver() {
	}

	public static AppActivity _appActivity = null;

	public final String SYSTEM_DIALOG_REASON_KEY = "reason";
	public final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

	@Override
	public void onReceive ( Context context, Intent intent ) {

		String action = intent.getAction();
		if ( action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS) ) {
			String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
			if ( SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) ) {
				System.out.println("");
				_appActivity.finish();
				System.exit(0);
			}
		}
		else if ( action.equals("gitv.market.action.game.exit") ) {// 试玩结束
			System.out.println(" ---- 试玩结束触发 ---- ");

			_appActivity.finish();
			System.exit(0);
		}
	}
}
