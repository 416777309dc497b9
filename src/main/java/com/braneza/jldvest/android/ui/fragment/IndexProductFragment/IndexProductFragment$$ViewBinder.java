/*
 * Binds the pull-to-refresh recycler view from the layout into IndexProductFragment's field by id,
 * and clears it again on unbind; bind needs the inflated view as its source.
 */
package com.braneza.jldvest.android.ui.fragment.IndexProductFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;
import com.braneza.jldvest.android.R;

public class IndexProductFragment$$ViewBinder<T extends IndexProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_recycle, "field 'mPullToRefreshRecycle'");
    target.mPullToRefreshRecycle = (PullToRefreshRecyclerView) finder.castView(view, R.id.pull_to_refresh_recycle, "field 'mPullToRefreshRecycle'");
  }

  /**
   * Nulls the field so the fragment keeps no reference to a view that is gone.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshRecycle = null;
  }
}
