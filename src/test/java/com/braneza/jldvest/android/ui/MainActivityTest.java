/*
 * Robolectric tests of the main screen: the permission request it makes when created, which
 * fragment fills its container, and the update dialog. Every screen is opened through open(),
 * which records its controller in opened so that closeAll can destroy it after the test. The
 * helper dialog() idles the main looper before looking up the dialog, so the tests can poll it
 * with waitUntil or assert on it directly. The last test feeds hand-built version answers to
 * showSuccess and checks whether each one leaves no dialog, an optional dialog or a forced one.
 */
package com.braneza.jldvest.android.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.braneza.jldvest.android.AppTestSupport;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.cache.AppDataCache;
import com.braneza.jldvest.android.module.VersionData;
import com.braneza.jldvest.android.ui.activity.MainActivity;
import com.braneza.jldvest.android.ui.fragment.IndexFragment.IndexFragment;
import com.braneza.jldvest.android.ui.fragment.ProductFragment.ProductFragment;
import com.vector.update_app.UpdateDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's permissions and fragments, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Controllers in the order open() built them; each one stays alive until closeAll destroys it.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void startApi() {
        // Runs before open(), because the first two update tests wait for a dialog offering 1.1.0
        // that no test code supplies itself.
        AppTestSupport.startApi();
    }

    /** The Rx bus outlives a test: a home screen left open would still post its app bar's events. */
    @After
    public void closeAll() {
        for (ActivityController<MainActivity> controller : opened) {
            controller.destroy();
        }
    }

    /**
     * setup() takes the activity through creation to resumed and visible, so the permission
     * request and the first fragment already exist when this returns.
     */
    private MainActivity open(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Idling first lets pending posts and fragment transactions finish, so a dialog added or
     * dismissed a moment ago is seen; the lookup under the tag "dialog" gives null when none is
     * showing.
     */
    private static UpdateDialogFragment dialog(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (UpdateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /**
     * Searches the dialog window's views for one with this text; callers must first make sure a
     * dialog exists, since a null dialog fails here, and the tests read a null result as the text
     * being absent.
     */
    private static View dialogView(MainActivity activity, String text) {
        return AppTestSupport.findByText(dialog(activity).getDialog().getWindow().getDecorView(), text);
    }

    /**
     * Only the newest and lowest versions vary; status 200, the download address and the
     * description are fixed, so showSuccess treats the answer as a successful version check.
     */
    private static VersionData version(String newest, String lowest) {
        VersionData.DataBean data = new VersionData.DataBean();
        data.setVersion(newest);
        data.setLowest_version(lowest);
        data.setDownload_url("http://localhost:18080/static/update.apk");
        data.setUpdate_desc("log");
        VersionData version = new VersionData();
        version.setStatus(200);
        version.setData(data);
        return version;
    }

    @Test
    public void asksForTheFourPermissionsAndShowsHomeOrTheProductTab() {
        MainActivity home = open(null);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The test expects request code 128, with the activity's own permissions array requested
        // in the same order.
        assertEquals(128, request.requestCode);
        assertArrayEquals(home.permissions, request.requestedPermissions);
        // With no extras the screen starts on the home fragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof IndexFragment);

        // The "index" extra of 2 selects the product tab instead.
        Intent productTab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2);
        MainActivity products = open(productTab);
        assertTrue(products.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProductFragment);
    }

    @Test
    public void newerServerVersionOffersTheUpdateThatDownloadsTheApk() throws Exception {
        final MainActivity activity = open(null);
        // The check at start-up is asynchronous, so the test polls until the dialog for the
        // server's 1.1.0 appears.
        AppTestSupport.waitUntil(() -> dialog(activity) != null);
        assertNotNull(dialogView(activity, "发现新版本 1.1.0"));

        // Clicking "update now" must write a non-empty update.apk under the external DCIM folder
        // and close the dialog; waitUntil polls for both.
        dialogView(activity, "立即更新").performClick();
        final File apk = new File(Environment.getExternalStorageDirectory(), "DCIM/update.apk");
        AppTestSupport.waitUntil(() -> apk.length() > 0 && dialog(activity) == null);
    }

    @Test
    public void optionalUpdateCancelledIsRememberedForcedOneHasNoCancelOlderIsIgnored() throws Exception {
        final MainActivity activity = open(null);
        AppTestSupport.waitUntil(() -> dialog(activity) != null);
        // Cancelling the optional update closes the dialog right away.
        dialogView(activity, "取消").performClick();
        assertNull(dialog(activity));
        // The cache keeps the cancelled answer, which is what lets the later 1.1.0 offers stay
        // hidden.
        assertEquals("1.1.0", AppDataCache.getInstance().getVersion().getData().getVersion());

        // Parts compare as numbers: 1.0.0 is not below 0.9.10, so that update stays optional.
        for (VersionData notShown : Arrays.asList(version("1.1.0", "1.0.0"), version("1.1.0", "0.9.10"), version("1.0.0", "0.9.0"))) {
            // None of the three may show a dialog: the first two repeat the cancelled 1.1.0 with a
            // lowest version that still allows the installed app, and the third offers only 1.0.0.
            activity.showSuccess(notShown);
            assertNull(dialog(activity));
        }

        // A lowest version of 1.1.0 is expected to be above the installed one, so the dialog for
        // 1.2.0 is forced: it cannot be cancelled and has no cancel button.
        activity.showSuccess(version("1.2.0", "1.1.0"));
        assertFalse(dialog(activity).isCancelable());
        assertNull(dialogView(activity, "取消"));
        assertNotNull(dialogView(activity, "发现新版本 1.2.0"));
    }
}
