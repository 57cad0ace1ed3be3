/*
 * Writes debug lines to the Android log under the fixed QxSDK tag.
 */
package com.evvanor.utils.futils;

import android.util.Log;

public class LoggerUtil {

    public static final String TAG = "QxSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
