/*
 * Robolectric tests for AppActivity's start-up wiring, the prop purchase round trip and the exit
 * broadcasts. Purchases go through RespondPayBox to DalsaRiaPayActivity, which answers at once,
 * paid only when its static flag is set. ShadowRespondNumber records what the game was told.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private AppActivity activity;

	@Before
	public void setUp () {
		// Static state is reset before each activity is built, so one test's purchase or answer
		// cannot leak into the next.
		IptvPay._instance = null;
		DalsaRiaPayActivity.paid = false;
		ShadowRespondNumber.answer = null;
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	@After
	public void tearDown () {
		// Removes the SecurityManager the exit test installs, so it does not outlive that test.
		System.setSecurityManager(null);
	}

	@Test
	public void start () {
		assertSame(activity, IptvPay._appActivity);
		assertSame(activity, HomeRecaiver._appActivity);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("gitv.market.action.game.exit")));
	}

	private String buy () {
		RespondPayBox.pay(7);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		Intent intent = started.intent;
		assertEquals(0, started.requestCode);
		assertEquals(DalsaRiaPayActivity.class.getName(), intent.getComponent().getClassName());
		// The order number is sent twice, as PID and as order, and both must match.
		assertEquals(intent.getStringExtra("PID"), intent.getStringExtra("order"));
		// pay(7) must map to a price of 10.00 and an empty product name.
		assertEquals("10.00", intent.getStringExtra("Pprice"));
		assertEquals("org.cocos2dx.cpp", intent.getStringExtra("extra"));
		assertEquals("0", intent.getStringExtra("isContract"));
		assertEquals("", intent.getStringExtra("Pname"));
		DalsaRiaPayActivity pay = Robolectric.buildActivity(DalsaRiaPayActivity.class, intent).setup().get();
		assertTrue(pay.isFinishing());
		// Feeds the pay screen's result back into AppActivity, which is how onActivityResult
		// reaches RespondNumber.
		shadowOf(activity).receiveResult(intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		return intent.getStringExtra("PID");
	}

	@Test
	public void buyProp () {
		String first = buy();
		assertEquals("failed", ShadowRespondNumber.answer);
		DalsaRiaPayActivity.paid = true;
		String second = buy();
		assertEquals("success", ShadowRespondNumber.answer);
		// Each order ID is 32 lowercase hex digits and differs between purchases.
		assertTrue(first.matches("[0-9a-f]{32}"));
		assertNotEquals(first, second);
	}

	@Test
	public void leaveOnHomeKeyOrTrialEnd () {
		// System.exit becomes a SecurityException carrying the status, so exits can be seen
		// without ending the JVM. The permission checks allow everything else.
		System.setSecurityManager(new SecurityManager() {
			@Override public void checkExit ( int status ) { throw new SecurityException("exit " + status); }
			@Override public void checkPermission ( Permission perm ) { }
			@Override public void checkPermission ( Permission perm, Object context ) { }
		});
		// Other close reasons, such as recent apps, must neither exit nor finish.
		broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"), null);
		assertFalse(activity.isFinishing());
		broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"), "exit 0");
		assertTrue(activity.isFinishing());
		// A fresh activity is needed because the home-key exit finished the first one.
		activity = Robolectric.setupActivity(AppActivity.class);
		broadcast(new Intent("gitv.market.action.game.exit"), "exit 0");
		assertTrue(activity.isFinishing());
	}

	/**
	 * exit is the expected SecurityException message, or null when the broadcast must not exit.
	 */
	private void broadcast ( Intent intent, String exit ) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		try {
			// Idling the main looper delivers the broadcast, so any exit is thrown from here.
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(exit);
		}
		catch ( SecurityException e ) {
			assertEquals(exit, e.getMessage());
		}
	}
}
