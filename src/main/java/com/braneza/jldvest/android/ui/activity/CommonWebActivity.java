/*
 * Displays a web page whose URL arrives in the "DATA" intent extra. bindViewById sizes the title
 * bar for the status bar and configures the WebView, and bindData starts loading. bindEvent wires
 * the title bar buttons and a WebViewClient that replaces the interim title with the page's own
 * title when loading finishes. Back navigation walks the WebView history first and closes the
 * activity only when no history remains. The presenter is attached, but this class makes no
 * presenter calls itself; its result callbacks only dismiss the load dialog, and showError also
 * shows a toast.
 */
package com.braneza.jldvest.android.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.common.android.flog.KLog;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;

public class CommonWebActivity extends BaseActivity<MVPPresenter, MVPModel>
        implements MVPContract.View {

    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.webview)
    WebView webview;


    private String url;


    // Handler for the title bar's right button; currently does nothing
    public void reload() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void bindData() {
        super.bindData();
        url = getIntent().getExtras().getString("DATA");
        // This interim title stays until onPageFinished swaps in the page's own title.
        commonTitleBar.setTitle("正在加载");
        webview.loadUrl(url);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        commonTitleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }



            @Override
            public void onPageFinished(WebView view, String url) {
                // Skips the title update if a page finishes after unbinding has cleared the title
                // bar field.
                if (commonTitleBar != null) {
                commonTitleBar.setTitle(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                KLog.i("111111111111111：onPageStarted");
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                super.onReceivedSslError(view, handler, error);
            }
        });


    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();

        // Same status-bar adjustment as the detail page: the bar grows by the status bar height,
        // and its top padding equals that height.
        int height = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = commonTitleBar.getLayoutParams();
        layoutParams.height += height;
        commonTitleBar.setPadding(0, height, 0, 0);
        commonTitleBar.setLayoutParams(layoutParams);
        commonTitleBar.invalidate();
        commonTitleBar.mView.setBackgroundColor(getResources().getColor(R.color.main_background));
        commonTitleBar.tvTitle.setTextColor(getResources().getColor(R.color.B_black_70));
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_black_24dp);


        // Enables JavaScript, DOM storage and script-opened windows. Caching is turned off, so
        // every load comes from the network.
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 不添加就打不开新窗口
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed-content mode exists only from Lollipop on, so older versions skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press first steps back in the page history and consumes the event. With no
        // history, the activity finishes and the event still goes to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();// 返回前一个页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Applies the same history-first rule to back presses that come through this path. The
        // null check covers a press after the web view field has been cleared.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
        dismissLoadDialog();
    }

    @Override
    public void showSuccess(Object data) {
        dismissLoadDialog();
    }
}
