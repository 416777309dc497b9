/*
 * Runs a two-step login. The login button checks that both fields are filled, shows a loading
 * dialog and asks the presenter to log in. A LoginData result saves the token and shake status to
 * shared preferences and then requests user info with that token. A UserInfoData result caches the
 * user, stores its uid, closes the dialog and finishes the activity. showError closes the dialog
 * and shows the message, so a failure at either step ends the wait. The presenter is given this
 * view through setVM in bindPresenter.
 */
package com.braneza.jldvest.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.futils.ToastUtil;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.cache.AppDataCache;
import com.braneza.jldvest.android.module.LoginData;
import com.braneza.jldvest.android.module.UserInfoData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;

public class LoginActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.center_view)
    View centerView;
    @Bind(R.id.lly_login_view)
    LinearLayout llyLoginView;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.tv_registe)
    TextView tvRegiste;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int bindColorPrimary() {
        return R.color.transparent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone or user-name field is checked first, so with both fields empty only
                // its prompt is shown. The text is not trimmed, so a field holding only spaces
                // counts as filled.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(getActivity(), "请输入手机号码或者用户名字");
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.show(getActivity(), "请输入密码");
                } else {
                    // The dialog stays open across both requests; it is dismissed only by the
                    // user-info result or by showError.
                    showLoadDialog("正在登录");
                    mPresenter.login(etPhone.getText().toString(), etPassword.getText().toString());
                }

            }
        });

        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忘记密码
            }
        });

        tvRegiste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showError(String errorMsg) {
        dismissLoadDialog();
        ToastUtil.show(this, errorMsg);
    }

    @Override
    public void showSuccess(Object data) {
        // 登录结果和用户信息分开处理
        if (data instanceof LoginData) {
            LoginData loginData = (LoginData) data;
            // The login token is saved under the key "uid", and the same token is passed on to
            // fetch the user info.
            SharedPreferencesUtil.getInstance().putString("uid", loginData.getData().getToken());
            SharedPreferencesUtil.getInstance().putString("shake_enable_inf", loginData.getData().getShake_status());
            // The dialog is left open here because the flow continues in a second showSuccess
            // call, this time carrying UserInfoData.
            mPresenter.getUserInfo(loginData.getData().getToken());
        }

        if (data instanceof UserInfoData) {
            UserInfoData userInfo = (UserInfoData) data;
            dismissLoadDialog();
            //保存用户信息
            AppDataCache.getInstance().saveUserInfo(userInfo);
            // The "id" value is read back from the cache just written rather than taken from
            // userInfo directly.
            SharedPreferencesUtil.getInstance().putString("id", AppDataCache.getInstance().getUserInfo().getData().getUid());
            // Closing the screen here returns the user to whichever activity started the login.
            finish();
        }
    }
}
