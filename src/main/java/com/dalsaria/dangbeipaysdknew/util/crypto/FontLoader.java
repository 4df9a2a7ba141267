/*
 * Provides one shared instance, created through a holder class, that loads a typeface from an
 * asset path and returns null on any failure, such as a missing asset.
 */
package com.dalsaria.dangbeipaysdknew.util.crypto;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 *  加载字体类
 */
public class FontLoader {


	public static FontLoader getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	private FontLoader() {
	}

	public static class InstanceHolder {
		private static FontLoader INSTANCE = new FontLoader();
	}
	
	public Typeface loadTypeface(AssetManager manager, String assetPath) {
		try {
			return Typeface.createFromAsset(manager, assetPath);
		} catch (Throwable e) {
			return null;
		}
	}
	
}
