/*
 * Butter Knife binder for ProductTypeFragment: bind finds the pull-to-refresh list in the layout
 * and stores it in mPullToRefreshRecycle, and unbind clears that field again.
 */
package com.braneza.jldvest.android.ui.fragment.ProductTypeFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;
import com.braneza.jldvest.android.R;

public class ProductTypeFragment$$ViewBinder<T extends ProductTypeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Looked up as a required view, so a layout without this id fails at binding instead of
        // leaving the field null.
        target.mPullToRefreshRecycle = (PullToRefreshRecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.pull_to_refresh_recycle, "field 'mPullToRefreshRecycle'"), R.id.pull_to_refresh_recycle, "field 'mPullToRefreshRecycle'");
    }

    @Override
    public void unbind(T target) {

        target.mPullToRefreshRecycle = null;

    }
}
