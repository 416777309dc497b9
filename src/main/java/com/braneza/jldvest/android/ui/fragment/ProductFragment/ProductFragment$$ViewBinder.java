/*
 * Binds five views of the ProductFragment layout into its fields by id: the underline and tab page
 * indicators, the view pager, a header image and the banner view. ButterKnife's findRequiredView
 * fails when an id is missing, and castView fails when a view is not of the field's type, so the
 * layout must contain all five. unbind nulls the same five fields, and ProductFragment triggers it
 * from onDestroyView.
 */
package com.braneza.jldvest.android.ui.fragment.ProductFragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.allure.lbanners.LMBanners;
import com.braneza.jldvest.android.R;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linePageIndicator, "field 'linePageIndicator'");
    target.linePageIndicator = (UnderlinePageIndicator) finder.castView(view, R.id.linePageIndicator, "field 'linePageIndicator'");
    view = finder.findRequiredView(source, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    target.tabPageIndicator = (TabPageIndicator) finder.castView(view, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'ivHeadView'");
    target.ivHeadView = (ImageView) finder.castView(view, R.id.iv_head_view, "field 'ivHeadView'");
    view = finder.findRequiredView(source, R.id.banners, "field 'mLBanners'");
    target.mLBanners = (LMBanners) finder.castView(view, R.id.banners, "field 'mLBanners'");
  }

  /**
   * Mirrors bind field by field; any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.linePageIndicator = null;
    target.tabPageIndicator = null;
    target.viewpager = null;
    target.ivHeadView = null;
    target.mLBanners = null;
  }
}
