// Stand-in for the game's C++ side, which implements RespondNumber's native methods (not rebuilt here):
// a Robolectric shadow that records the last answer the game got.
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RespondNumber.class)
public class ShadowRespondNumber {

	public static String answer = null;

	@Implementation
	protected static void respondSuccess () {
		answer = "success";
	}

	@Implementation
	protected static void respondFailed () {
		answer = "failed";
	}
}
