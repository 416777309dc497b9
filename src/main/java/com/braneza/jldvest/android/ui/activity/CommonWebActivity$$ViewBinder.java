/*
 * Assigns the title bar and web view of a CommonWebActivity from its layout by resource id. Each
 * view is looked up as required and cast to its field type, and unbind nulls both fields so the
 * activity releases them.
 */
package com.braneza.jldvest.android.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.common.android.fui.widget.CommonTitleBar;
import com.braneza.jldvest.android.R;

public class CommonWebActivity$$ViewBinder<T extends CommonWebActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = (CommonTitleBar) finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleBar = null;
        target.webview = null;
    }
}
