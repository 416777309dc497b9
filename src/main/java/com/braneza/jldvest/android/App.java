package com.braneza.jldvest.android;

import android.app.Application;

import com.common.android.fsp.SharedPreferencesUtil;

/**
 * The application: keeps its own instance for code that has no context at hand.
 */
public class App extends Application {

    private static App instance;

    /**
     * Whether the other-product dialog was already shown in this run of the app.
     */
    public boolean isShowOtherDialog = false;

    public static App getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesUtil.init(this);
    }
}
