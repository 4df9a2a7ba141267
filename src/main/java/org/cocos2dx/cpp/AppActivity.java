/*
 * Game's main screen: on creation it shares itself with IptvPay and HomeRecaiver and registers one
 * HomeRecaiver for the system-dialog-close and game-exit broadcasts. Results from screens it
 * started are reported to the game.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {

		super.onCreate(savedInstanceState);
		IptvPay._appActivity = this;
		HomeRecaiver._appActivity = this;
		IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		filter.addAction("gitv.market.action.game.exit");
		registerReceiver(new HomeRecaiver(), filter);
	}

	@Override
	protected void onActivityResult ( int requestCode, int resultCode, Intent data ) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK counts as paid; any other code, cancel included, reports failure.
		if ( resultCode == RESULT_OK ) {
			RespondNumber.respondSuccess();
		}
		else {
			RespondNumber.respondFailed();
		}
	}
}
