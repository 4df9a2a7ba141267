/*
 * Encrypts and decrypts with DES in CBC mode, PKCS5 padding and a fixed 8-byte IV, taking the key
 * from the bytes of a string. encrypt returns Base64 text, and decrypt(String) undoes it by
 * Base64-decoding, decrypting and building a String. The one-argument methods use a built-in key
 * string, so both sides must use the same pair. Failures are logged and turned into "" or null
 * instead of exceptions.
 */
package com.dalsaria.dangbeipaysdknew.util.crypto;

import com.dalsaria.dangbeipaysdknew.http.PayLogUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密类
 */

public class DesCipher {

    public static String encrypt ( String strkey, byte[] dataSource ) {

        try {
            // DESKeySpec takes the first 8 bytes of the key and throws if there are fewer;
            // getBytes uses the platform charset.
            DESKeySpec dks = new DESKeySpec(strkey.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

            // PKCS5 pads to a multiple of 8, so 5 input bytes give 8 cipher bytes and 12 Base64
            // characters.
            return Base64Coder.encode(cipher.doFinal(dataSource));
        }
        catch ( Exception e ) {
            e.printStackTrace();
            PayLogUtils.d("encode Exception : " + e.toString());
        }
        return "";
    }

    /**
     * 加密字符串
     */
    public static String encrypt ( String string ) {
        return encrypt("pay_key1", string.getBytes());
    }


    /**
     * 解密字符串
     */
    public static String decrypt ( String string ) {

        try {
            byte[] bytes = Base64Coder.decode(string);
            // If the inner decrypt fails it returns null, new String(null) then throws, and the
            // catch below turns that into "".
            bytes = decrypt("pay_key1", bytes);
            return new String(bytes);
        }
        catch ( Exception ex ) {
            ex.printStackTrace();
            PayLogUtils.d("decode Exception : " + ex.toString());
        }

        return "";
    }
    /**
     * 解密
     */
    public static byte[] decrypt ( String strkey, byte[] dataSource ) {

        try {
            DESKeySpec dks = new DESKeySpec(strkey.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, iv);

            return cipher.doFinal(dataSource);
        }
        catch ( Exception e ) {
            e.printStackTrace();
            PayLogUtils.d("decode Exception : " + e.toString());
        }
        return null;
    }
}
