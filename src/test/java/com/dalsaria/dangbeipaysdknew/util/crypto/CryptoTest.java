/*
 * Robolectric tests for Base64Coder and DesCipher: Base64 round trips and line wrapping, DES round
 * trips with a given and a default key, and the fallback results for a five-character key.
 */
package com.dalsaria.dangbeipaysdknew.util.crypto;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

	@Test
	public void base64 () {
		assertEquals("aGVsbG8=", Base64Coder.encode("hello".getBytes()));
		for ( int n : new int[] { 0, 1, 2, 3, 46 } ) {
			byte[] plain = new byte[n];
			for ( int i = 0; i < n; i++ ) {
				// The byte cast wraps i * 37 modulo 256, giving varied byte values.
				plain[i] = (byte)(i * 37);
			}
			String text = Base64Coder.encode(plain);
			// 45 bytes encode to exactly 60 characters, so 46 bytes is the first length whose
			// output is broken by a space at index 60.
			assertEquals(n > 45, text.indexOf(' ') == 60);
			assertArrayEquals(plain, Base64Coder.decode(text));
		}
		// '*' is outside the Base64 alphabet.
		assertThrows(RuntimeException.class, () -> Base64Coder.decode("ab*d"));
	}

	@Test
	public void des () {
		byte[] data = "prop 7, 10.00".getBytes();
		String secret = DesCipher.encrypt("abcdefgh", data);
		assertNotEquals(Base64Coder.encode(data), secret);
		assertArrayEquals(data, DesCipher.decrypt("abcdefgh", Base64Coder.decode(secret)));
		assertNotEquals("order 42", DesCipher.encrypt("order 42"));
		assertEquals("order 42", DesCipher.decrypt(DesCipher.encrypt("order 42")));

		assertEquals("", DesCipher.encrypt("short", data));
		assertNull(DesCipher.decrypt("short", data));
		// Under the PayLogUtils tag, the earliest entry must come from the short-key encrypt.
		assertTrue(ShadowLog.getLogsForTag("PayLogUtils").get(0).msg.startsWith("encode Exception"));
	}
}
