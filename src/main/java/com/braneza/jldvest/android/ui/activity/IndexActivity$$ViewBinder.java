/*
 * Connects IndexActivity's view fields to the views of its layout and later clears them. bind
 * looks up each id in source through the supplied finder, casts the found view to the field's
 * declared type and stores it on the target. unbind sets the same sixteen fields back to null.
 * bind therefore needs the layout holding these ids to exist already, and unbind undoes exactly
 * what bind set.
 */
package com.braneza.jldvest.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.jldvest.android.R;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails the bind when an id is absent from source, and the quoted 'field ...'
   * text names the field in that failure message. castView likewise reports a view whose class
   * does not match the field's type, so a layout change that swaps a widget class breaks here
   * rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each find/cast pair must stay together:
    // each cast reads the view found on the line just above it.
    View view;
    view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
    target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.indicatorSeekBar, "field 'mIndicatorSeekBar'");
    target.mIndicatorSeekBar = finder.castView(view, R.id.indicatorSeekBar, "field 'mIndicatorSeekBar'");
    view = finder.findRequiredView(source, R.id.tv_money_value, "field 'tvMoneyValue'");
    target.tvMoneyValue = finder.castView(view, R.id.tv_money_value, "field 'tvMoneyValue'");
    view = finder.findRequiredView(source, R.id.indicatorSeekBar2, "field 'mIndicatorSeekBar2'");
    target.mIndicatorSeekBar2 = finder.castView(view, R.id.indicatorSeekBar2, "field 'mIndicatorSeekBar2'");
    view = finder.findRequiredView(source, R.id.tv_duration_value, "field 'tvDurationValue'");
    target.tvDurationValue = finder.castView(view, R.id.tv_duration_value, "field 'tvDurationValue'");
    view = finder.findRequiredView(source, R.id.mine_money_yesterday, "field 'mineMoneyYesterday'");
    target.mineMoneyYesterday = finder.castView(view, R.id.mine_money_yesterday, "field 'mineMoneyYesterday'");
    view = finder.findRequiredView(source, R.id.mine_money_add_up, "field 'mineMoneyAddUp'");
    target.mineMoneyAddUp = finder.castView(view, R.id.mine_money_add_up, "field 'mineMoneyAddUp'");
    view = finder.findRequiredView(source, R.id.lly_buttom_view, "field 'llyButtomView'");
    target.llyButtomView = finder.castView(view, R.id.lly_buttom_view, "field 'llyButtomView'");
    view = finder.findRequiredView(source, R.id.mine_money, "field 'mineMoney'");
    target.mineMoney = finder.castView(view, R.id.mine_money, "field 'mineMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_prompt, "field 'tvTotalPrompt'");
    target.tvTotalPrompt = finder.castView(view, R.id.tv_total_prompt, "field 'tvTotalPrompt'");
    view = finder.findRequiredView(source, R.id.cb_travel, "field 'cbTravel'");
    target.cbTravel = finder.castView(view, R.id.cb_travel, "field 'cbTravel'");
    view = finder.findRequiredView(source, R.id.cb_zhuagnxiu, "field 'cbZhuagnxiu'");
    target.cbZhuagnxiu = finder.castView(view, R.id.cb_zhuagnxiu, "field 'cbZhuagnxiu'");
    view = finder.findRequiredView(source, R.id.cb_jiaoyu, "field 'cbJiaoyu'");
    target.cbJiaoyu = finder.castView(view, R.id.cb_jiaoyu, "field 'cbJiaoyu'");
    view = finder.findRequiredView(source, R.id.cb_other, "field 'cbOther'");
    target.cbOther = finder.castView(view, R.id.cb_other, "field 'cbOther'");
    view = finder.findRequiredView(source, R.id.radiogroup_purpost, "field 'radiogroupPurpost'");
    target.radiogroupPurpost = finder.castView(view, R.id.radiogroup_purpost, "field 'radiogroupPurpost'");
    view = finder.findRequiredView(source, R.id.bt_apply, "field 'btApply'");
    target.btApply = finder.castView(view, R.id.bt_apply, "field 'btApply'");
  }

  /**
   * Drops every reference bind stored, so the activity no longer holds its views. Any field added
   * to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.commonTitleBar = null;
    target.mIndicatorSeekBar = null;
    target.tvMoneyValue = null;
    target.mIndicatorSeekBar2 = null;
    target.tvDurationValue = null;
    target.mineMoneyYesterday = null;
    target.mineMoneyAddUp = null;
    target.llyButtomView = null;
    target.mineMoney = null;
    target.tvTotalPrompt = null;
    target.cbTravel = null;
    target.cbZhuagnxiu = null;
    target.cbJiaoyu = null;
    target.cbOther = null;
    target.radiogroupPurpost = null;
    target.btApply = null;
  }
}
