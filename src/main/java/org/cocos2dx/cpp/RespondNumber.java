/*
 * Declares success and failure callbacks implemented in native code; calling them before the
 * native library is loaded throws UnsatisfiedLinkError.
 */
package org.cocos2dx.cpp;

public class RespondNumber {

    public static native void respondSuccess();

    public static native void respondFailed();
}
