// Stand-in: the vivo ad SDK is served by no registry.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {

    private static boolean enabled = false;

    public static void setEnableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
