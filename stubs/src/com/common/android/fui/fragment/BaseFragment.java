// Stand-in for the company's common library (com.common.android), written for this app:
// base fragment of the MVP screens.
package com.common.android.fui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.fui.activity.BaseModel;
import com.common.android.fui.activity.BasePresenter;
import com.common.android.fui.activity.TUtil;

import butterknife.ButterKnife;

/**
 * Creates the presenter and the model in onCreate (initPresenter), inflates and binds the layout
 * in onCreateView, then calls bindViewById(), bindEvent() and bindData() once the view exists.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {
    protected P mPresenter;
    protected M mModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    /**
     * Creates mPresenter and mModel from the type arguments; subclasses call super, then setVM.
     */
    protected void initPresenter() {
        mPresenter = TUtil.getT(this, BaseFragment.class, 0);
        mModel = TUtil.getT(this, BaseFragment.class, 1);
    }

    protected abstract int getLayoutResId();

    /**
     * Fragments leave the status bar alone.
     */
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewById();
        bindEvent();
        bindData();
    }

    protected void bindViewById() {
    }

    protected void bindEvent() {
    }

    protected void bindData() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.mRxManage.clear();
        }
    }
}
