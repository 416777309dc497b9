/*
 * Builds CommonWebActivity with a page address in the "DATA" extra and checks three things: the
 * title bar text while loading, the address handed to the WebView, and how the back key is split
 * between the page history and the activity. ShadowWebView records loads and goBack calls, and
 * setCanGoBack lets the test choose which branch onBackPressed takes.
 */
package com.braneza.jldvest.android.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.ui.activity.CommonWebActivity;
import com.common.android.fui.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Test
    public void loadsTheGivenAddressTitledLoadingAndBackWalksThePageHistoryFirst() {
        String url = "http://localhost:18080/page/101";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class).putExtra("DATA", url);
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        CommonTitleBar titleBar = (CommonTitleBar) activity.findViewById(R.id.common_title_bar);
        // Right after setup the title bar shows the loading text, before any page title arrives.
        assertEquals("正在加载", titleBar.tvTitle.getText().toString());
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webview));
        assertEquals(url, webView.getLastLoadedUrl());

        webView.setCanGoBack(true);
        activity.onBackPressed();
        // With page history, back calls goBack exactly once and leaves the activity open; without
        // history, back finishes the activity.
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        webView.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
