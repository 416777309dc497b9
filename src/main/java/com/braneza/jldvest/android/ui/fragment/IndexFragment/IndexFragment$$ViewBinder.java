/*
 * Wires the views of an IndexFragment's layout into its fields and clears them again. bind looks
 * up each view by resource id through the ButterKnife Finder, casts it to the field's type and
 * assigns it. unbind sets the same twelve fields back to null. bind has to run before the fragment
 * uses any of these fields, and after unbind they are all null.
 */
package com.braneza.jldvest.android.ui.fragment.IndexFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.braneza.jldvest.android.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup passes its description twice, to findRequiredView and to castView, so both a
   * missing view and a view of the wrong type report which field failed; a required view that is
   * absent throws instead of leaving the field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tl = finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'tl'"), R.id.tablayout, "field 'tl'");
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewpager'"), R.id.viewPager, "field 'viewpager'");
    target.llyStatebar = finder.castView((View) finder.findRequiredView(source, R.id.lly_statebar, "field 'llyStatebar'"), R.id.lly_statebar, "field 'llyStatebar'");
    target.mLBanners = finder.castView((View) finder.findRequiredView(source, R.id.banners, "field 'mLBanners'"), R.id.banners, "field 'mLBanners'");
    target.marqueeView = finder.castView((View) finder.findRequiredView(source, R.id.marqueeview, "field 'marqueeView'"), R.id.marqueeview, "field 'marqueeView'");
    target.tvIndexMenu1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_menu1, "field 'tvIndexMenu1'"), R.id.tv_index_menu1, "field 'tvIndexMenu1'");
    target.tvIndexMenu2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_menu2, "field 'tvIndexMenu2'"), R.id.tv_index_menu2, "field 'tvIndexMenu2'");
    target.tvIndexMenu3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_menu3, "field 'tvIndexMenu3'"), R.id.tv_index_menu3, "field 'tvIndexMenu3'");
    target.tvIndexMenu4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_index_menu4, "field 'tvIndexMenu4'"), R.id.tv_index_menu4, "field 'tvIndexMenu4'");
    target.activityMain = finder.castView((View) finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'");
    target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    // The id and the field name differ here (expand_collapse binds to mCollapsingToolbarLayout),
    // so an error message names the field, not the id.
    target.mCollapsingToolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.expand_collapse, "field 'mCollapsingToolbarLayout'"), R.id.expand_collapse, "field 'mCollapsingToolbarLayout'");
  }

  /**
   * Clears every field that bind assigns, so the fragment keeps no references to views after
   * unbinding; a field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.tl = null;
    target.viewpager = null;
    target.llyStatebar = null;
    target.mLBanners = null;
    target.marqueeView = null;
    target.tvIndexMenu1 = null;
    target.tvIndexMenu2 = null;
    target.tvIndexMenu3 = null;
    target.tvIndexMenu4 = null;
    target.activityMain = null;
    target.appBarLayout = null;
    target.mCollapsingToolbarLayout = null;
  }
}
