// Stand-in for the company's common library (com.common.android), written for this app:
// log shortcuts over android.util.Log.
package com.common.android.flog;

import android.util.Log;

/**
 * Logs under the tag "KLog"; a null message is logged as "null".
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
