/*
 * Checks the splash screen once its animations have run, and the first-use guide. Without the
 * overlay permission the splash opens the system overlay settings for a result and reopens them as
 * long as the permission is refused; once it is granted, it moves on to the guide and finishes.
 * Pressing the guide's button stores the "is_first_user" flag, and the test then expects a new
 * splash to route straight to IndexActivity.
 */
package com.braneza.jldvest.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.ui.activity.GuilderActivity;
import com.braneza.jldvest.android.ui.activity.IndexActivity;
import com.braneza.jldvest.android.ui.activity.SplashActivity;
import com.common.android.fsp.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's animation, overlay-permission check and routing; the first-use guide. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndGuideTest {

    /**
     * Advancing the main looper by three seconds lets the animation-driven callbacks run; the
     * tests assume the animations take no longer than that.
     */
    private static SplashActivity splashAfterAnimations() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void firstStartAsksForTheOverlayUntilGrantedThenShowsTheGuide() {
        SplashActivity splash = splashAfterAnimations();
        // The same intent is later passed to receiveResult so that the result reaches this
        // request; the test expects request code 10.
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.intent.getDataString());
        assertEquals(10, settings.requestCode);
        // The toast names the app and asks the user to turn on the floating-window permission.
        assertEquals("请打开应用：示例应用，浮动窗口权限", ShadowToast.getTextOfLatestToast());

        // Back from the settings still without the permission: they open again.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(splash).getNextStartedActivity().getAction());
        assertFalse(splash.isFinishing());

        // Granting the permission before the OK result is what lets the splash continue instead of
        // reopening the settings.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(GuilderActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheGuideStoresTheFlagSoTheNextStartSkipsIt() {
        GuilderActivity guide = Robolectric.buildActivity(GuilderActivity.class).setup().get();
        guide.findViewById(R.id.bt_experience).performClick();
        // The guide's button must store the first-use flag as true before it leaves.
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("is_first_user", false));
        assertEquals(IndexActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The overlay permission is granted here so the new splash is not sent to the settings
        // again; with the flag already stored, it goes to IndexActivity instead of the guide.
        ShadowSettings.setCanDrawOverlays(true);
        SplashActivity splash = splashAfterAnimations();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }
}
