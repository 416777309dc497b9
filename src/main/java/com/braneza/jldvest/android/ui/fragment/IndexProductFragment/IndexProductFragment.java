/*
 * Shows one product type as a paged list, loading 50 rows per request through the presenter: a
 * pull-down reloads page 1 and a pull-up loads the next page. The refresh handlers set currentPage
 * before each request. The presenter then calls showSuccess or showError, which read that same
 * field to decide whether to clear the list, whether more pages remain and which refresh mode to
 * set. The adapter is built over the products list, which showSuccess edits before calling
 * notifyDataSetChanged. Scroll events from the RxBus also switch the refresh mode, using
 * isLastPage as showSuccess last wrote it.
 */
package com.braneza.jldvest.android.ui.fragment.IndexProductFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.common.android.flog.KLog;
import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.TimeUtils;
import com.common.android.futils.ToastUtil;
import com.common.extend.pulltorefresh.PullToRefreshBase;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.event.FragmentScrollEvent;
import com.braneza.jldvest.android.event.NetStateEvent;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;
import com.braneza.jldvest.android.ui.adapter.IndexProductAdapter;
import com.braneza.jldvest.android.ui.activity.BorrowDetailActivity;
import com.braneza.jldvest.android.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * <p>描述：显示首页列表项目</p>
 */
public class IndexProductFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View {

    @Bind(R.id.pull_to_refresh_recycle)
    PullToRefreshRecyclerView mPullToRefreshRecycle;


    private IndexProductAdapter adapter;
    /**
     * Loaded rows in display order; the list is cleared only when page 1 arrives and is appended
     * to otherwise.
     */
    private List<ProductsData.DataBean.ListBean> products = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Default kept only until onCreate replaces it with the DATA argument, which gives null if the
     * Bundle has no DATA entry.
     */
    private String productType = "0";
    /**
     * 1-based page of the last request; it is 0 until the first pull-down or resume sets it to 1.
     */
    private int currentPage;
    private int pageSize = 50;
    /**
     * True once showSuccess sees the requested page reach the total page count; scroll events read
     * it to choose between disabling pulls and allowing only pull-up.
     */
    private boolean isLastPage = false;

    /**
     * Stores the product type under the DATA key, which onCreate reads back.
     */
    public static IndexProductFragment newInstance(String data) {

        IndexProductFragment fragment = new IndexProductFragment();
        Bundle b = new Bundle();
        b.putString("DATA", data);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_type;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productType = getArguments().getString("DATA");
    }


    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPullToRefreshRecycle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                KLog.i("33333333333333");
                // Pull-down always restarts at page 1, which makes showSuccess drop the old rows
                // before adding new ones.
                currentPage = 1;
                mPresenter.getRecommendProject(productType, currentPage, pageSize);
                // Only pull-down posts a NetStateEvent(true) on the bus; pull-up does not.
                RxBusManager.getInstance().post(new NetStateEvent(true));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                KLog.i("66666666666666");
                // The page is advanced before the request, so showSuccess compares the page it
                // just asked for against the total; showError steps it back.
                currentPage++;
                mPresenter.getRecommendProject(productType, currentPage, pageSize);
            }
        });

        // Uses the adapter created in bindViewById, so bindViewById must run before this method.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's bean is passed to BorrowDetailActivity as a Serializable under
                // DATA.
                bundle.putSerializable("DATA", products.get(position));
                startActivity(BorrowDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // 设置下拉刷新文本
        mPullToRefreshRecycle.setLastUpdatedLabel(TimeUtils.formateTime(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss"));
        //默认支持下拉刷新
        mPullToRefreshRecycle.setPullToRefreshEnabled(true);
        //默认支持上下拉刷新
        mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.BOTH);
        //不显示下拉刷新的view
        mPullToRefreshRecycle.onRefreshComplete();
        // The refreshable view inside the wrapper is the RecyclerView that receives the vertical
        // layout manager, the adapter and the divider.
        recyclerView = mPullToRefreshRecycle.getRefreshableView();
        LinearLayoutManager manage = new LinearLayoutManager(getActivity());
        manage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manage);
        // Tells RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
        adapter = new IndexProductAdapter(getActivity(), products);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, false, R.drawable.item_divider_black));

    }

    @Override
    protected void bindData() {
        super.bindData();
        // Only an empty list triggers a programmatic pull refresh for the first load; when rows
        // already exist, onResume reloads page 1 instead.
        if (products.isEmpty()) {
            mPullToRefreshRecycle.doPullRefreshing(true, 200L);
        }
        // Each time bindData runs, a new scroll subscription is created and registered under this
        // fragment.
        subscribeScrollEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When rows are already present, returning to the fragment reloads page 1 without a pull;
        // with an empty list, loading is left to bindData's pull refresh.
        if (!products.isEmpty()) {
            currentPage = 1;
            mPresenter.getRecommendProject(productType, currentPage, pageSize);
        }
    }

    // Switches the refresh mode depending on whether the list may currently scroll
    private void subscribeScrollEvents() {
        // Events are handled on the main thread because the handler changes view state;
        // distinctUntilChanged drops any event equal to the one before it.
        Subscription scrollSubscription = RxBusManager.getInstance()
                .toObservable(FragmentScrollEvent.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(new Action1<FragmentScrollEvent>() {

                    @Override
                    public void call(FragmentScrollEvent event) {
                        // When scrolling is enabled, only pull-down remains; for example, an event
                        // with isEnableScroll true arriving in mode BOTH switches the mode to
                        // PULL_FROM_START.
                        if (event.isEnableScroll() && mPullToRefreshRecycle.getMode() != PullToRefreshBase.Mode.PULL_FROM_START) {
                            mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        if (!event.isEnableScroll()) {
                            // With scrolling disabled, the last page allows no pulls at all;
                            // otherwise only pull-up stays available to load more.
                            if (isLastPage) {
                                mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.DISABLED);
                            } else {
                                mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // An error ends this subscription and has no other effect.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        /* Register the subscription under this fragment */
        RxBusManager.getInstance().addSubscription(this, scrollSubscription);
    }

    @Override
    public void showError(String msg) {
        // A failed pull-up did not load its page, so the next pull-up asks for it again.
        if (currentPage > 1) currentPage--;
        // The field is null once the view is unbound, so a failure that arrives late stops the
        // indicator and shows the toast only while the view still exists.
        if (mPullToRefreshRecycle != null) {
            mPullToRefreshRecycle.onRefreshComplete();
            ToastUtil.show(getActivity(), msg);
        }
    }

    @Override
    public void showSuccess(Object data) {
        // A runtime failure, such as a response with null data or list, is only printed. Steps
        // already done, such as clearing on page 1, stay applied, and the adapter is told of them.
        try {
            if (data instanceof ProductsData) {
                ProductsData productsData = (ProductsData) data;
                // The refresh indicator stops before any response data is read, so it stops even
                // when the response is malformed.
                mPullToRefreshRecycle.onRefreshComplete();
                // Pull-down sets currentPage to 1 before its request, so only a full reload clears
                // the old rows.
                if (currentPage == 1) {
                    products.clear();
                }
                if (!productsData.getData().getList().isEmpty()) {
                    products.addAll(productsData.getData().getList());
                }
                // Example: page 2 of totalpage 3 keeps mode BOTH for another pull-up, while page 3
                // of 3 marks the last page and disables both pulls until a scroll event or a later
                // load resets the mode.
                if (currentPage < productsData.getData().getTotalpage()) {
                    isLastPage = false;
                    mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    isLastPage = true;
                    mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }
}
