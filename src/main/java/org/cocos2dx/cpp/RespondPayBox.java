/*
 * A static entry point that logs the prop id and starts the payment.
 */
package org.cocos2dx.cpp;

public class RespondPayBox {

	public static void pay ( int propId ) {

		System.out.println(" ---- this is pay --------- propId = " + propId + " ---- ");
		// propId is only logged; the payment request itself does not use it.
		IptvPay.getInstance().pay();
	}

}
