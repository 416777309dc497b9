/*
 * Shows the first-use guide with swipe-back turned off. Its one button stores in shared
 * preferences that the guide was seen, opens IndexActivity and finishes this screen.
 */
package com.braneza.jldvest.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.activity.BaseActivity;
import com.braneza.jldvest.android.R;

/**
 * First-use guide. Leaving it through "立即体验" stores is_first_user = true, so the splash goes
 * straight to IndexActivity next time.
 */
public class GuilderActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guilder;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        findViewById(R.id.bt_experience).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.getInstance().putBoolean("is_first_user", true);
                startActivity(IndexActivity.class);
                defaultFinish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned off so that a swipe cannot close the guide before the flag is stored by the
        // button.
        setSwipeBackEnable(false);
    }
}
