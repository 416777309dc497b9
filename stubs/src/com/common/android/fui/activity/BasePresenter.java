// Stand-in for the company's common library (com.common.android), written for this app:
// base class of MVP presenters.
package com.common.android.fui.activity;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the model and the view of one screen, and the request subscriptions that the screen ends
 * when it is destroyed.
 */
public abstract class BasePresenter<M, V> {
    public M mModel;
    public V mView;
    /**
     * Requests add their subscriptions here; the owning screen calls clear() when it goes away.
     */
    public CompositeSubscription mRxManage = new CompositeSubscription();

    /**
     * Stores the view and the model, then calls onStart().
     */
    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public abstract void onStart();
}
