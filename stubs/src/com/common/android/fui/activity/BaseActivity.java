// Stand-in for the company's common library (com.common.android), written for this app:
// base activity of the MVP screens.
package com.common.android.fui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, creates the presenter and the model from the type arguments
 * (both null when the class is used raw), then calls bindPresenter(), bindViewById(), bindEvent()
 * and bindData() in that order.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {
    protected P mPresenter;
    protected M mModel;

    private boolean swipeBackEnable = true;
    private ProgressDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        int color = bindColorPrimary();
        if (color != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The screens lay their own title bars under the status bar and pad them by its height.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
        mPresenter = TUtil.getT(this, BaseActivity.class, 0);
        mModel = TUtil.getT(this, BaseActivity.class, 1);
        bindPresenter();
        bindViewById();
        bindEvent();
        bindData();
    }

    protected abstract int getLayoutResId();

    /**
     * Colour resource of the status bar; 0 leaves it as the theme sets it.
     */
    protected int bindColorPrimary() {
        return 0;
    }

    protected void bindPresenter() {
    }

    protected void bindViewById() {
    }

    protected void bindEvent() {
    }

    protected void bindData() {
    }

    /**
     * Only kept as a flag: this stand-in has no swipe-back gesture.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void showLoadDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setCancelable(false);
        }
        loadDialog.setMessage(message);
        loadDialog.show();
    }

    public void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void defaultFinish() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        dismissLoadDialog();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
        super.onDestroy();
    }
}
