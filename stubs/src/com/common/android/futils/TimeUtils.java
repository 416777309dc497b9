// Stand-in for the company's common library (com.common.android), written for this app:
// time formatting.
package com.common.android.futils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers.
 */
public class TimeUtils {

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String formateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
