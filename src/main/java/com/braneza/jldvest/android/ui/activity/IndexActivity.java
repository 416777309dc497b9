/*
 * Shows a repayment calculator: one seek bar picks an amount, another picks a term from
 * monthOptions, and refreshSummary writes both choices and the resulting monthly payment into text
 * views. bindViewById makes room in the title bar for the status bar and draws the first summary.
 * bindEvent makes movement on either seek bar redraw that summary and sends the apply button to
 * MainActivity. The presenter is linked to this view in bindPresenter, but showError and
 * showSuccess do nothing, so any presenter result is dropped here.
 */
package com.braneza.jldvest.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;
import com.warkiz.widget.IndicatorSeekBar;

public class IndexActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.indicatorSeekBar)
    IndicatorSeekBar mIndicatorSeekBar;
    @Bind(R.id.tv_money_value)
    TextView tvMoneyValue;
    @Bind(R.id.indicatorSeekBar2)
    IndicatorSeekBar mIndicatorSeekBar2;
    @Bind(R.id.tv_duration_value)
    TextView tvDurationValue;
    @Bind(R.id.mine_money_yesterday)
    TextView mineMoneyYesterday;
    @Bind(R.id.mine_money_add_up)
    TextView mineMoneyAddUp;
    @Bind(R.id.lly_buttom_view)
    LinearLayout llyButtomView;
    @Bind(R.id.mine_money)
    TextView mineMoney;
    @Bind(R.id.tv_total_prompt)
    TextView tvTotalPrompt;
    @Bind(R.id.cb_travel)
    RadioButton cbTravel;
    @Bind(R.id.cb_zhuagnxiu)
    RadioButton cbZhuagnxiu;
    @Bind(R.id.cb_jiaoyu)
    RadioButton cbJiaoyu;
    @Bind(R.id.cb_other)
    RadioButton cbOther;
    @Bind(R.id.radiogroup_purpost)
    RadioGroup radiogroupPurpost;
    @Bind(R.id.bt_apply)
    Button btApply;

    /**
     * Term choices in months. The duration seek bar's progress selects one: progress 1 picks "1"
     * and progress 5 picks "24", so that bar's range must match these five entries.
     */
    private String[] monthOptions = new String[]{"1", "3", "6", "12", "24"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    protected int bindColorPrimary() {
        return R.color.transparent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_index;
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();

        // The title bar grows by the status-bar height and gets the same top padding, so its
        // content area keeps its old height. For example, a 48px bar with a 24px status bar
        // becomes 72px tall with 24px of padding on top.
        int statusBarHeight = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = commonTitleBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        commonTitleBar.setPadding(0, statusBarHeight, 0, 0);
        commonTitleBar.setLayoutParams(layoutParams);
        commonTitleBar.invalidate();
        commonTitleBar.setTitle("");


        // The tick labels come from the same array refreshSummary indexes, so the text under each
        // tick matches the term used in the calculation.
        mIndicatorSeekBar2.setTextArray(monthOptions);
        // Draws the summary once before any listener fires, so the text views show the seek bars'
        // starting values.
        refreshSummary();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Only onProgressChanged reacts on either bar. It recomputes the whole summary rather than
        // just the moved bar's part, because the payment depends on amount and term together.
        mIndicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                refreshSummary();
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }
        });
        mIndicatorSeekBar2.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                refreshSummary();
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }
        });

        // Neither the chosen purpose radio button nor the computed summary is passed along; the
        // click only opens MainActivity.
        btApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
            }
        });
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        // Hands this view and the model to the presenter. Its results would arrive in showError
        // and showSuccess, which are empty in this activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showSuccess(Object data) {

    }

    // 按选中的金额和期数计算每月还款额
    private void refreshSummary(){
        // Progress minus one indexes monthOptions, so progress must lie between 1 and 5. No entry
        // is 0, which keeps the payment formula's denominator from becoming zero.
        int month = Integer.valueOf(monthOptions[mIndicatorSeekBar2.getProgress() - 1]);
        tvDurationValue.setText(month + "个月");
        tvMoneyValue.setText(mIndicatorSeekBar.getProgress() + "元");
        mineMoney.setText(mIndicatorSeekBar.getProgress() + "元");
        // Annuity formula with a fixed monthly rate r = 0.024: amount × r × (1+r)^n ÷ ((1+r)^n −
        // 1). For 1000 over 1 month: 1000 × 0.024 × 1.024 ÷ 0.024 = 1024. For 1000 over 12 months,
        // (1.024)^12 ≈ 1.329, giving about 96.9.
        float monthlyPayment = (float) (mIndicatorSeekBar.getProgress() * 0.024 * Math.pow((1 + 0.024),month)/(Math.pow((1 + 0.024),month) - 1));

        // The float is concatenated as it is, so the text shows whatever decimals Float.toString
        // gives, such as "1024.0元", not an amount rounded to cents.
        mineMoneyAddUp.setText(monthlyPayment + "元");
    }
}
