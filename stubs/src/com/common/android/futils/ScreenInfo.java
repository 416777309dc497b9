// Stand-in for the company's common library (com.common.android), written for this app:
// screen measures.
package com.common.android.futils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen and status-bar sizes in pixels.
 */
public class ScreenInfo {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the system status bar, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
