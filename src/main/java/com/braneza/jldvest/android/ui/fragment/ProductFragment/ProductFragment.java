/*
 * Hosts a two-tab pager of ProductTypeFragment pages beneath an auto-playing banner. bindViewById
 * builds the tabs and the banner, bindEvent keeps the tab and underline indicators in step, and
 * bindData asks the presenter for banner data, which comes back through showSuccess or showError.
 * The banner list starts from cached data when there is any, and each successful load is cached,
 * replaces the list and rebinds the banner. A banner click opens the item's jump URL in a web
 * activity, after a login check for one kind of URL, and appends the cached user's uid when it is
 * available.
 */
package com.braneza.jldvest.android.ui.fragment.ProductFragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.transformer.TransitionEffect;
import com.common.android.flog.KLog;
import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.fragment.BaseFragment;
import com.common.android.futils.ToastUtil;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.cache.AppDataCache;
import com.braneza.jldvest.android.module.CommonBannerData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;
import com.braneza.jldvest.android.ui.adapter.TitledPagerAdapter;
import com.braneza.jldvest.android.ui.adapter.CommonBannerHolder;
import com.braneza.jldvest.android.ui.activity.CommonWebActivity;
import com.braneza.jldvest.android.ui.activity.LoginActivity;
import com.braneza.jldvest.android.ui.fragment.ProductTypeFragment.ProductTypeFragment;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;

/**
 * 项目
 */
public class ProductFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View, CommonBannerHolder.OnBannerClickListener {
    @Bind(R.id.linePageIndicator)
    UnderlinePageIndicator linePageIndicator;
    @Bind(R.id.tabPageIndicator)
    TabPageIndicator tabPageIndicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_head_view)
    ImageView ivHeadView;
    @Bind(R.id.banners)
    LMBanners mLBanners;

    /**
     * Holds the two tab fragments; bindData uses it to resume whichever tab is showing.
     */
    TitledPagerAdapter pagerAdapter;
    /**
     * Backs the banner and is indexed by onItemClick's position; initBanners and showSuccess
     * refill it in place.
     */
    private ArrayList<CommonBannerData.DataBean.ListBean> bannerItems = new ArrayList<>();

    public static ProductFragment newInstance() {
        ProductFragment fragment = new ProductFragment();
        Bundle b = new Bundle();
        // The arguments Bundle is empty; no values are read from it here.
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @Bind fields from the view the base class built, and the view is
        // returned unchanged.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the five view fields, so no callback may use them after this point.
        ButterKnife.unbind(this);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        pagerAdapter = new TitledPagerAdapter(getChildFragmentManager());
        // Each tab gets its own ProductTypeFragment with a type string: "1" under the
        // composite-order title and "2" under the earnings-order title.
        pagerAdapter.addFragment(ProductTypeFragment.newInstance("1"), getString(R.string.title_product_composite_order));
        pagerAdapter.addFragment(ProductTypeFragment.newInstance("2"), getString(R.string.title_product_earnings_order));
        viewpager.setAdapter(pagerAdapter);
        // Both indicators follow the same pager, and bindEvent then wires their listeners to each
        // other.
        tabPageIndicator.setViewPager(viewpager);
        linePageIndicator.setViewPager(viewpager);
        linePageIndicator.setFades(false);
        initBanners();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        linePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page selection reported through the underline indicator moves the tab
                // indicator to the same position.
                tabPageIndicator.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab indicator passes its page changes to the underline indicator, which links the
        // two in the other direction.
        tabPageIndicator.setOnPageChangeListener(linePageIndicator);

    }

    @Override
    protected void bindData() {
        super.bindData();
        KLog.i("444444444444444");
        mPresenter.getCommonBannerDataList();
        // When the tab adapter has pages, the visible tab's fragment gets an onResume call; with
        // the second tab showing, getCurrentItem() is 1 and that fragment is resumed.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(viewpager.getCurrentItem()).onResume();
        }
    }

    private void initBanners() {
        mLBanners.a(false);
        mLBanners.setAutoPlay(true);
        mLBanners.setVertical(false);
        mLBanners.setScrollDurtion(2000);
        mLBanners.setCanLoop(true);
        mLBanners.setSelectIndicatorRes(R.drawable.guide_indicator_select);
        mLBanners.setUnSelectUnIndicatorRes(R.drawable.guide_indicator_unselect);
        mLBanners.setIndicatorBottomPadding(20);
        mLBanners.setIndicatorWidth(5);
        mLBanners.setHoriZontalTransitionEffect(TransitionEffect.Alpha);
        mLBanners.setDurtion(3000);
        mLBanners.a();
        mLBanners.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_RIGHT);
        // A single empty item keeps the banner from being empty when there is no cache; a cached
        // banner response replaces it.
        bannerItems.add(new CommonBannerData.DataBean.ListBean());
        if (AppDataCache.getInstance().getCommonBanner() != null) {
            bannerItems.clear();
            // Cached data is shown at once, before bindData's request returns.
            bannerItems.addAll(AppDataCache.getInstance().getCommonBanner().getData().getList());
        }
        mLBanners.a(new CommonBannerHolder(getActivity(), this), bannerItems);
    }

    @Override
    public void onItemClick(int position) {
        KLog.i("jump=" + bannerItems.get(position).getJump_url());
        // An item without a jump URL does nothing when clicked.
        if (bannerItems.get(position).getJump_url() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", bannerItems.get(position).getTitle());

            String jumpUrl = bannerItems.get(position).getJump_url();
            // A URL equal to the fixed address without its trailing slash opens nothing.
            if ("https://www.portal.example/".equals(jumpUrl + "/")) {
                return;
            }
            // A URL containing type=6 needs a stored uid; without one, a toast is shown and the
            // login screen opens instead of the page.
            if (bannerItems.get(position).getJump_url().contains("type=6")) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("uid"))) {
                    ToastUtil.show(getActivity(), "登录之后邀请获得更多大礼哦!");
                    startActivity(LoginActivity.class);
                    return;
                }
            }
            if (AppDataCache.getInstance().getUserInfo() != null) {
                // The separator depends on whether the URL already contains '=': a?b=1 becomes
                // a?b=1&src=<uid>, while a becomes a?src=<uid>.
                if (jumpUrl.contains("=")) {
                    jumpUrl += "&src=" + AppDataCache.getInstance().getUserInfo().getData().getUid();
                } else {
                    jumpUrl += "?src=" + AppDataCache.getInstance().getUserInfo().getData().getUid();
                }
            }
            KLog.i("url:-----" + jumpUrl);
            // The web activity receives the possibly extended URL under DATA and the item title
            // under title.
            bundle.putString("DATA", jumpUrl);
            startActivity(CommonWebActivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.i("22222222222222222222222222222222222");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void showSuccess(Object data) {
        // Other result types are ignored here.
        if (data instanceof CommonBannerData) {
            // The response is cached before it is shown, so the next initBanners starts from it.
            AppDataCache.getInstance().saveCommonBanner((CommonBannerData) data);
            bannerItems.clear();
            bannerItems.addAll(((CommonBannerData) data).getData().getList());
            mLBanners.a(new CommonBannerHolder(getActivity(), this), bannerItems);
        }

    }
}
