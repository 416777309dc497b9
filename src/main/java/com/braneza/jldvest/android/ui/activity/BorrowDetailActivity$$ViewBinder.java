/*
 * Copies each view in a BorrowDetailActivity's layout into the matching field, and clears those
 * fields again. bind makes one lookup-then-cast pair per field. findRequiredView fetches a
 * required view by its resource id from the source, and castView converts it to the field's
 * declared type. Both calls get the quoted field description, so a missing or mistyped view can be
 * reported by field name. unbind nulls the same sixteen fields that bind fills, so the activity no
 * longer holds its views once unbound.
 */
package com.braneza.jldvest.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.common.android.fui.widget.CommonTitleBar;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.ui.widget.RatingBar;

/**
 * T is bounded by BorrowDetailActivity so the binder can write that class's package-private fields
 * directly; subclasses of the activity can be bound the same way.
 */
public class BorrowDetailActivity$$ViewBinder<T extends BorrowDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Within each pair, the resource id and the
        // description must name the same field, or a failure would point at the wrong one.
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = (CommonTitleBar) finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.popcorn_image, "field 'popcorn_image'");
        target.popcorn_image = (ImageView) finder.castView(view, R.id.popcorn_image, "field 'popcorn_image'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_money, "field 'tvProductMoney'");
        target.tvProductMoney = (TextView) finder.castView(view, R.id.tv_product_money, "field 'tvProductMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_product_rate, "field 'tvProductRate'");
        target.tvProductRate = (TextView) finder.castView(view, R.id.tv_product_rate, "field 'tvProductRate'");
        // The cast targets the app's own RatingBar widget imported above, not the platform
        // RatingBar, matching the field's type in the activity.
        view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_borrow_money, "field 'tvBorrowMoney'");
        target.tvBorrowMoney = (TextView) finder.castView(view, R.id.tv_borrow_money, "field 'tvBorrowMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_borrow_duration, "field 'tvBorrowDuration'");
        target.tvBorrowDuration = (TextView) finder.castView(view, R.id.tv_borrow_duration, "field 'tvBorrowDuration'");
        view = (View) finder.findRequiredView(source, R.id.tv_borrow_rate, "field 'tvBorrowRate'");
        target.tvBorrowRate = (TextView) finder.castView(view, R.id.tv_borrow_rate, "field 'tvBorrowRate'");
        view = (View) finder.findRequiredView(source, R.id.tv_down_time, "field 'tvDownTime'");
        target.tvDownTime = (TextView) finder.castView(view, R.id.tv_down_time, "field 'tvDownTime'");
        view = (View) finder.findRequiredView(source, R.id.apply_info, "field 'tvApplyInfo'");
        target.tvApplyInfo = (TextView) finder.castView(view, R.id.apply_info, "field 'tvApplyInfo'");
        view = (View) finder.findRequiredView(source, R.id.iv_liucheng, "field 'ivliucheng'");
        target.ivliucheng = (ImageView) finder.castView(view, R.id.iv_liucheng, "field 'ivliucheng'");
        view = (View) finder.findRequiredView(source, R.id.description, "field 'tvDescription'");
        target.tvDescription = (TextView) finder.castView(view, R.id.description, "field 'tvDescription'");
        view = (View) finder.findRequiredView(source, R.id.bt_apply, "field 'btApply'");
        target.btApply = (Button) finder.castView(view, R.id.bt_apply, "field 'btApply'");
        view = (View) finder.findRequiredView(source, R.id.lly_default_liucheng, "field 'llyDefaultLiucheng'");
        target.llyDefaultLiucheng = (LinearLayout) finder.castView(view, R.id.lly_default_liucheng, "field 'llyDefaultLiucheng'");
        // The flow layout bound here is the container that the activity's showTags fills with one
        // label per tag.
        view = (View) finder.findRequiredView(source, R.id.flowView, "field 'mFlowLayout'");
        target.mFlowLayout = (FlowLayout) finder.castView(view, R.id.flowView, "field 'mFlowLayout'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, any activity code that reads these fields sees null, so such code must
        // not run once the activity is unbound.
        target.commonTitleBar = null;
        target.popcorn_image = null;
        target.tvProductName = null;
        target.tvProductMoney = null;
        target.tvProductRate = null;
        target.ratingBar = null;
        target.tvBorrowMoney = null;
        target.tvBorrowDuration = null;
        target.tvBorrowRate = null;
        target.tvDownTime = null;
        target.tvApplyInfo = null;
        target.ivliucheng = null;
        target.tvDescription = null;
        target.btApply = null;
        target.llyDefaultLiucheng = null;
        target.mFlowLayout = null;
    }
}
