// Stand-in for the pay SDK's payment screen (a billing service, not rebuilt here): it answers at once and finishes,
// unpaid unless a test's own call has set paid.
package com.dalsaria.dangbeipaysdknew;

import android.app.Activity;
import android.os.Bundle;

public class DalsaRiaPayActivity extends Activity {

	public static boolean paid = false;

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {

		super.onCreate(savedInstanceState);
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
