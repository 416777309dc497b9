/*
 * Shows a paged, pull-to-refresh list of products for the type string passed to newInstance, and
 * opens a detail screen for a tapped row. Pulling down asks the presenter for page 1 and posts a
 * NetStateEvent, while pulling up asks for the next page. Results come back through showSuccess,
 * which replaces the products list on page 1 and appends to it otherwise. showError only ends the
 * refresh and rolls back the page counter. The adapter renders that same products list, so changes
 * reach the screen only through notifyDataSetChanged.
 */
package com.braneza.jldvest.android.ui.fragment.ProductTypeFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.common.android.fui.adapter.BaseRecyclerAdapter;
import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.TimeUtils;
import com.common.extend.pulltorefresh.PullToRefreshBase;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.event.NetStateEvent;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;
import com.braneza.jldvest.android.ui.activity.BorrowDetailActivity;
import com.braneza.jldvest.android.ui.adapter.ProductAdapter;
import com.braneza.jldvest.android.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists products of one type; the type string from newInstance is kept in productType.
 */
public class ProductTypeFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View {

    private ProductAdapter adapter;

    private RecyclerView recyclerView;
    @Bind(R.id.pull_to_refresh_recycle)
    PullToRefreshRecyclerView mPullToRefreshRecycle;
    private int pageNo;
    /**
     * Shared with the adapter built in bindViewById; it is changed in place and never reassigned,
     * so the adapter always sees the current rows.
     */
    private List<ProductsData.DataBean.ListBean> products = new ArrayList<>();
    private int totalCount = 0;
    /**
     * Rows requested per page, sent with every request.
     */
    private int pageSize = 20;
    private String productType = "";
    private String keyword = "";


    /**
     * Stores the type under the "data" key, which onCreate reads back into productType.
     */
    public static ProductTypeFragment newInstance(String type) {

        ProductTypeFragment fragment = new ProductTypeFragment();
        Bundle args = new Bundle();
        args.putString("data", type);
        fragment.setArguments(args);
        return fragment;
    }

    public ProductTypeFragment() {

    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Loads automatically only when nothing is shown yet, so binding again with rows kept does
        // not fetch them again.
        if (products.isEmpty()){
            mPullToRefreshRecycle.doPullRefreshing(true, 200L);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        mPullToRefreshRecycle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Restarting at page 1 makes showSuccess clear the old rows before adding the new
                // ones.
                pageNo = 1;
                mPresenter.getRecommendProject(productType, pageNo, pageSize);
                RxBusManager.getInstance().post(new NetStateEvent(true));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // From page 2, the next pull-up asks for page 3; showError undoes this step if the
                // request fails.
                pageNo++;
                mPresenter.getRecommendProject(productType, pageNo, pageSize);
            }
        });

        // Uses adapter, which bindViewById creates, so that method must have run before this one.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Bundle extras = new Bundle();
                // The position indexes products directly, because it is the same list the adapter
                // draws from.
                extras.putSerializable("DATA", products.get(position));
                startActivity(BorrowDetailActivity.class, extras);
            }
        });

    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        mPullToRefreshRecycle.setLastUpdatedLabel(TimeUtils.formateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mPullToRefreshRecycle.setPullToRefreshEnabled(true);
        // BOTH enables pull-down for a refresh and pull-up for the next page.
        mPullToRefreshRecycle.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshRecycle.onRefreshComplete();

        recyclerView = mPullToRefreshRecycle.getRefreshableView();
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(getActivity());
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(orderLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new ProductAdapter(getActivity(), products);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, false, R.drawable.item_divider_black));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_type;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        //make sure you invoke it
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key that newInstance writes; a fragment built without arguments gets null from
        // getArguments() and fails here.
        productType = getArguments().getString("data");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!products.isEmpty()){
            // With rows already shown, the next pull-up then requests page 2.
            pageNo = 1;
        }
    }

    @Override
    public void showError(String msg) {
        // A failed pull-up did not load its page, so the next pull-up asks for it again.
        if (pageNo > 1) pageNo--;
        mPullToRefreshRecycle.onRefreshComplete();
    }

    @Override
    public void showSuccess(Object obj) {
        if (obj instanceof ProductsData){
            ProductsData data = (ProductsData)obj;
            mPullToRefreshRecycle.onRefreshComplete();
            // Page 1 replaces the list, and later pages append to it.
            if (pageNo == 1){
                products.clear();
            }
            // An empty page adds nothing, but the refresh still ends and the list is still
            // redrawn.
            if (!data.getData().getList().isEmpty()) {
                products.addAll(data.getData().getList());
            }
            adapter.notifyDataSetChanged();
        }
    }

}
