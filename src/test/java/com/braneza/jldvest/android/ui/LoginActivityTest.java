/*
 * Drives LoginActivity against the local ApiServer through login, which fills the phone and
 * password fields and clicks the login button. The tests cover three cases: a successful login,
 * which shows a progress dialog, stores the session values in SharedPreferencesUtil and
 * AppDataCache and finishes the screen; empty fields, which stop before any request; and a refused
 * login, which keeps the screen open.
 */
package com.braneza.jldvest.android.ui;

import android.app.ProgressDialog;
import android.widget.EditText;

import com.braneza.jldvest.android.AppTestSupport;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.cache.AppDataCache;
import com.braneza.jldvest.android.ui.activity.LoginActivity;
import com.common.android.fsp.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void openLogin() {
        // Started before the activity is built, so the click's request has a server to reach.
        AppTestSupport.startApi();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.login).performClick();
    }

    @Test
    public void loginStoresTokenShakeStatusAndUserIdThenCloses() throws Exception {
        login("13800000001", "123456");
        // The progress dialog is already shown when the click returns, before any response.
        assertEquals("正在登录", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        // The stored uid is only checked as non-empty, while "id" holds the user id 10001, the
        // same id the cache reports.
        assertFalse(SharedPreferencesUtil.getInstance().getString("uid").isEmpty());
        assertEquals("1", SharedPreferencesUtil.getInstance().getString("shake_enable_inf"));
        assertEquals("10001", SharedPreferencesUtil.getInstance().getString("id"));
        assertEquals("10001", AppDataCache.getInstance().getUserInfo().getData().getUid());
        // The dialog is dismissed by the time the screen finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyPhoneIsReportedBeforeEmptyPasswordAndNothingIsSent() {
        login("", "");
        // With both fields empty the phone message is the one shown, so the phone check runs
        // before the password check.
        assertEquals("请输入手机号码或者用户名字", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so neither click reached the request step.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedLoginClosesTheDialogAndShowsTheServersMessage() throws Exception {
        login("13800000001", "wrong");
        AppTestSupport.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // A null uid shows that the refused login stored no session.
        assertNull(SharedPreferencesUtil.getInstance().getString("uid"));
    }
}
