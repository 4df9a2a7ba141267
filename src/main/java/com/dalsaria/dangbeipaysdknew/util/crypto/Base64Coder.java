/*
 * Converts bytes to standard Base64 text and back. encode turns each 3-byte group into 4 alphabet
 * characters, pads a 1- or 2-byte tail with "=", and puts a space after every 15 groups (60
 * characters). decode writes into an in-memory stream through decodeToStream, which skips any
 * character at or below a space, so the spaces that encode adds are ignored on the way back.
 */
package com.dalsaria.dangbeipaysdknew.util.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * base64转换
 */

public class Base64Coder {
    // mapping table from 6-bit nibbles to BASE64 alphabet
    private static final char[] alphabet =
     "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
     .toCharArray();

    /**
     * Maps one Base64 character to its 6-bit value. "=" gives 0 so that padding adds no bits, and
     * any other character outside the alphabet throws a RuntimeException.
     */
    private static int decodeChar (char c) {
    	switch (c) {
            case 'A': case 'B': case 'C': case 'D': case 'E': case 'F': case 'G':
            case 'H': case 'I': case 'J': case 'K': case 'L': case 'M': case 'N':
            case 'O': case 'P': case 'Q': case 'R': case 'S': case 'T': case 'U':
            case 'V': case 'W': case 'X': case 'Y': case 'Z':
                return c - 'A';
            case 'a': case 'b': case 'c': case 'd': case 'e': case 'f': case 'g':
            case 'h': case 'i': case 'j': case 'k': case 'l': case 'm': case 'n':
            case 'o': case 'p': case 'q': case 'r': case 's': case 't': case 'u':
            case 'v': case 'w': case 'x': case 'y': case 'z':
                return c - 'a' + 26;
            case '0': case '1': case '2': case '3': case '4': case '5': case '6':
            case '7': case '8': case '9':
                return c - '0' + 52;
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + c);
        }
    }

    /**
      * Encodes bytes into BASE64
      */
     public static String encode( byte[] plain ) {
         int i;
         int iMax = plain.length;
         // The capacity is only a starting size; the buffer grows if the output needs more.
         StringBuffer sb = new StringBuffer(iMax * 3 / 2);

         int inc = 0;
         // The loop runs only while three whole bytes remain; i is left at the first unprocessed
         // index for the tail checks below.
         for ( i = 0; i <= iMax - 3; i += 3 ) {
             // Masking with 0xFF stops negative bytes from sign-extending into the higher bits of
             // the 24-bit group.
             int tri =   ((plain[i] & 0xFF) << 16 ) |
                         ((plain[i + 1] & 0xFF) << 8 ) |
                             (plain[i + 2] & 0xFF);

             sb.append(alphabet[tri >> 18 & 0x3F]);
             sb.append(alphabet[tri >> 12 & 0x3F]);
             sb.append(alphabet[tri >>  6 & 0x3F]);
             sb.append(alphabet[tri& 0x3F]);

             // inc counts finished groups: the 15th group sees inc == 14, adds a space and resets,
             // which gives 60 characters per run; the space is added even after the last group.
             if (inc++ >= 14 ) {		// 每60个字符插入一个空格
                 sb.append(" ");
                 inc = 0;
             }
         }

         // One byte left: only two characters carry data. For example the two bytes 0x4D 0x61 take
         // the next branch, giving tri 0x4D6100, indices 19, 22 and 4, and the output "TWE=".
         if ( i == iMax - 1 ) {
             int tri = (plain[i] & 0xFF) << 16;

             sb.append(alphabet[tri >> 18 & 0x3F]);
             sb.append(alphabet[tri >> 12 & 0x3F]);
             sb.append("==");
         } else if ( i == iMax - 2 ) {
             int tri =   ((plain[i] & 0xFF) << 16 ) |
                             ((plain[i + 1] & 0xFF) << 8 );

             sb.append(alphabet[tri >> 18 & 0x3F]);
             sb.append(alphabet[tri >> 12 & 0x3F]);
             sb.append(alphabet[tri >>  6 & 0x3F]);
             sb.append("=");
         }
         return sb.toString();
     }

    /**
        * Decodes a BASE64 string into the given stream
        */


    private static void decodeToStream( String s, OutputStream out )
                            throws IOException {
        int len = s.length();
        int i = 0;
        while ( i < len ) {
            // Whitespace is skipped only between groups; each group of four characters must be
            // contiguous.
            if ( s.charAt(i) <= ' ' ) {
                i++;
                continue;
            }

            int tri = ( decodeChar( s.charAt(i) ) << 18 ) +
                      ( decodeChar( s.charAt(i + 1)) << 12 ) +
                      ( decodeChar( s.charAt(i + 2)) << 6  ) +
                      ( decodeChar( s.charAt(i + 3)) );

            out.write(( tri >> 16 ) & 255 );
            // An "=" in the third position means the group held one byte and in the fourth
            // position two bytes; decoding stops at the first padded group.
            if ( s.charAt( i + 2) == '=' ) break;
            out.write(( tri >> 8  ) & 255 );
            if ( s.charAt( i + 3) == '=' ) break;
            out.write(  tri         & 255 );

            i += 4;
        }
    }

    /**
    * Decodes a BASE64 string to its bytes
    */
    public static byte[] decode( String s ) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeToStream( s, bos );
        } catch ( IOException e ) {
            // The stream is in memory, so this branch is not expected; the cause is not kept in
            // the new exception.
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            // A close failure is only printed, and the decoded bytes are still returned.
            bos.close();
        } catch ( IOException ex ) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return decodedBytes;
    }
}
