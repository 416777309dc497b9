// Stand-in for the company's pull-to-refresh extension (com.common.extend.pulltorefresh),
// written for this app: the pull-down gesture is the support library's SwipeRefreshLayout.
package com.common.extend.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a refreshable view. A pull-down (or doPullRefreshing) calls onPullDownToRefresh, reaching
 * the end of the content calls onPullUpToRefresh (subclasses detect it and call onReachedEnd()),
 * each only when the mode allows it; onRefreshComplete() ends either.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        BOTH, PULL_FROM_START, PULL_FROM_END, DISABLED
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final SwipeRefreshLayout swipeLayout;
    private OnRefreshListener2<T> onRefreshListener;
    private Mode mode = Mode.BOTH;
    private boolean pullToRefreshEnabled = true;
    /** True from the start of a pull-down or pull-up until onRefreshComplete(). */
    private boolean refreshing;
    private CharSequence lastUpdatedLabel;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        swipeLayout = new SwipeRefreshLayout(context);
        swipeLayout.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(swipeLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshing) {
                    // A pull-up is still loading.
                    swipeLayout.setRefreshing(false);
                } else {
                    startRefresh(true);
                }
            }
        });
        updateSwipeEnabled();
    }

    /**
     * Builds the view that this one wraps (without the XML attributes meant for the wrapper).
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        updateSwipeEnabled();
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
        updateSwipeEnabled();
    }

    /**
     * Kept only: the spinner of this stand-in shows no label.
     */
    public void setLastUpdatedLabel(CharSequence label) {
        this.lastUpdatedLabel = label;
    }

    /**
     * Starts a pull-down refresh after delayMillis, as if the user had pulled.
     */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && allowsStart()) {
                    startRefresh(true);
                }
            }
        }, delayMillis);
    }

    /**
     * Ends the running pull-down or pull-up.
     */
    public void onRefreshComplete() {
        refreshing = false;
        swipeLayout.setRefreshing(false);
    }

    /**
     * Called by subclasses when the user scrolled to the end of the content.
     */
    protected void onReachedEnd() {
        if (!refreshing && (mode == Mode.BOTH || mode == Mode.PULL_FROM_END)) {
            startRefresh(false);
        }
    }

    private boolean allowsStart() {
        return mode == Mode.BOTH || mode == Mode.PULL_FROM_START;
    }

    private void updateSwipeEnabled() {
        swipeLayout.setEnabled(pullToRefreshEnabled && allowsStart());
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        if (fromStart) {
            swipeLayout.setRefreshing(true);
        }
        if (onRefreshListener != null) {
            if (fromStart) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
