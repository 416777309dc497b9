/*
 * Builds a home screen with a looping image banner, a scrolling line of notice titles and a pager
 * with two tabs of product lists, all under a collapsing app bar. Setup is split across
 * BaseFragment hooks: bindViewById configures the views and fills the banner from cached data,
 * bindData asks the presenter for fresh banners and notices, and replies come back through
 * showSuccess or showError. bannerList is shared by the banner view and onItemClick, so a click
 * position indexes the list last handed to the banner. App bar offset changes are posted as
 * FragmentScrollEvent on the RxBus.
 */
package com.braneza.jldvest.android.ui.fragment.IndexFragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.transformer.TransitionEffect;
import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.cache.AppDataCache;
import com.braneza.jldvest.android.event.FragmentScrollEvent;
import com.braneza.jldvest.android.module.BannerData;
import com.braneza.jldvest.android.module.NoticeData;
import com.braneza.jldvest.android.mvp.contract.MVPContract;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.mvp.presenter.MVPPresenter;
import com.braneza.jldvest.android.ui.adapter.BannerHolder;
import com.braneza.jldvest.android.ui.adapter.TitledPagerAdapter;
import com.braneza.jldvest.android.ui.activity.CommonWebActivity;
import com.braneza.jldvest.android.ui.fragment.IndexProductFragment.IndexProductFragment;
import com.braneza.jldvest.android.ui.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View,
        BannerHolder.OnBannerClickListener {

    @Bind(R.id.tablayout)
    TabLayout tl;
    @Bind(R.id.viewPager)
    ViewPager viewpager;
    @Bind(R.id.lly_statebar)
    LinearLayout llyStatebar;
    @Bind(R.id.banners)
    LMBanners mLBanners;
    @Bind(R.id.marqueeview)
    MarqueeView marqueeView;
    @Bind(R.id.tv_index_menu1)
    TextView tvIndexMenu1;
    @Bind(R.id.tv_index_menu2)
    TextView tvIndexMenu2;
    @Bind(R.id.tv_index_menu3)
    TextView tvIndexMenu3;
    @Bind(R.id.tv_index_menu4)
    TextView tvIndexMenu4;
    @Bind(R.id.activity_main)
    CoordinatorLayout activityMain;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.expand_collapse)
    CollapsingToolbarLayout mCollapsingToolbarLayout;


    /**
     * Titles for the custom tab views; each one must sit at the same index as its fragment in
     * tabAdapter.
     */
    private List<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    public TitledPagerAdapter tabAdapter;

    /**
     * The list handed to the banner; it holds one blank item until cached or loaded data replaces
     * it, and onItemClick reads entries from it by position.
     */
    private ArrayList<BannerData.DataBean.ListBean> bannerList = new ArrayList<>();
    /**
     * Last notice reply; while it is null, bindData requests notices again.
     */
    private NoticeData notice;
    private int statusBarHeight = 0;

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_index;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    /**
     * Links the presenter to this fragment as its view and to mModel, so its results arrive in
     * showSuccess and showError.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        mPresenter.setVM(this, mModel);
    }

    /**
     * Remembers whether true was the last state posted, so a collapse posts false only once per
     * departure from the fully expanded position.
     */
    private boolean appBarExpanded = true;

    @Override
    protected void bindEvent() {
        super.bindEvent();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded and posts true on every such callback, while false
                // is posted only on the first nonzero offset after that; offsets 0, -10, -40, 0
                // post true, false, true.
                if (verticalOffset == 0) {
                    appBarExpanded = true;
                    RxBusManager.getInstance().post(new FragmentScrollEvent(true));
                } else {
                    if (appBarExpanded) {
                        appBarExpanded = false;
                        RxBusManager.getInstance().post(new FragmentScrollEvent(false));
                    }
                }
            }
        });
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        statusBarHeight = ScreenInfo.getStatusBarHeight(getActivity());

        // Starts with one empty item, so the banner gets a non-empty list when nothing is cached.
        // It is cleared below if a cached banner exists. A view created again starts afresh.
        bannerList.clear();
        bannerList.add(new BannerData.DataBean.ListBean());
        mLBanners.a(false);
        //设置是否自动轮播
        mLBanners.setAutoPlay(true);
        //设置轮播的方向
        mLBanners.setVertical(false);
        //设置翻页的速度
        mLBanners.setScrollDurtion(2000);
        //设置是否可以循环
        mLBanners.setCanLoop(true);
        //设置底部指示器选中的图片
        mLBanners.setSelectIndicatorRes(R.drawable.guide_indicator_select);
        //设置底部指示器未选中的图片
        mLBanners.setUnSelectUnIndicatorRes(R.drawable.guide_indicator_unselect);
        //设置指示器距离底部的高度
        mLBanners.setIndicatorBottomPadding(20);
        //设置指示器的宽度
        mLBanners.setIndicatorWidth(5);
        //设置轮播的动画效果
        mLBanners.setHoriZontalTransitionEffect(TransitionEffect.Alpha);
        //设置轮播的间隔时间
        mLBanners.setDurtion(3000);
        mLBanners.a();
        mLBanners.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_RIGHT);
        // When a banner reply was cached earlier, its list replaces the blank placeholder, so the
        // first list given to the banner is the cached one.
        if (AppDataCache.getInstance().getBanner() != null) {
            bannerList.clear();
            bannerList.addAll(AppDataCache.getInstance().getBanner().getData().getList());
        }
        mLBanners.a(new BannerHolder(getActivity(), this), bannerList);

        // The order must match the adapter's fragments, because the loop below pairs titles with
        // tabs by index. A view created again starts afresh.
        tabTitles.clear();
        tabTitles.add(getString(R.string.title_tab1));
        tabTitles.add(getString(R.string.title_tab2));

        tabAdapter = new TitledPagerAdapter(getChildFragmentManager());
        // Fragments are added in the same order as tabTitles, with arguments "1" and "2".
        tabAdapter.addFragment(IndexProductFragment.newInstance("1"), getString(R.string.title_tab1));
        tabAdapter.addFragment(IndexProductFragment.newInstance("2"), getString(R.string.title_tab2));

        viewpager.setAdapter(tabAdapter);
        viewpager.setVisibility(View.VISIBLE);
        tl.setTabMode(TabLayout.MODE_FIXED);
        tl.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow_color_pressed));
        tl.setSelectedTabIndicatorHeight((int) getResources().getDimension(R.dimen.view_margin_2));
        // setupWithViewPager creates the tabs from the adapter, so the custom views below can only
        // be set after this call.
        tl.setupWithViewPager(viewpager);

        // Replaces each tab's default view with an inflated TextView showing the title at the same
        // index; attachToRoot is false because the tab takes ownership of the view.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tl.getTabAt(i);
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tabview_main, tl, false);
            textView.setText(tabTitles.get(i));
            tab.setCustomView(textView);
        }

        // The TabLayout's first child is taken as the LinearLayout holding the tab views;
        // SHOW_DIVIDER_MIDDLE draws the divider only between adjacent tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) tl.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_divider_transt_20));
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Banners are requested every time this runs, while notices are requested only while none
        // has been received yet.
        mPresenter.getBannerDataList();
        if (notice == null)
            mPresenter.getNotice(1, 5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLBanners != null) mLBanners.d();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLBanners.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLBanners.b();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * Dispatches by runtime type: NoticeData feeds the marquee, BannerData refreshes the banner,
     * and any other type is ignored.
     */
    @Override
    public void showSuccess(Object dataModel) {
        if (dataModel instanceof NoticeData) {
            notice = (NoticeData) dataModel;
            updateNotices();
        }
        if (dataModel instanceof BannerData) {
            BannerData bannerData = (BannerData) dataModel;
            // Saving the reply lets the next bindViewById start from these banners instead of the
            // blank placeholder.
            AppDataCache.getInstance().saveBanner(bannerData);
            bannerList.clear();
            bannerList.addAll(bannerData.getData().getList());
            // A new BannerHolder is passed along with the refilled list, the same call
            // bindViewById makes.
            mLBanners.a(new BannerHolder(getActivity(), this), bannerList);
        }
    }

    /**
     * Collects each notice's title in list order and starts the marquee with them; with no notice
     * stored, it requests notices instead.
     */
    private void updateNotices() {
        if (notice != null) {
            List<String> noticeList = new ArrayList<>();
            for (int i = 0; i < notice.getData().getList().size(); i++) {
                noticeList.add(notice.getData().getList().get(i).getTitle());
            }
            marqueeView.startWithList(noticeList);
        } else {
            mPresenter.getNotice(1, 5);
        }
    }

    /**
     * Opens CommonWebActivity with the jump URL under "DATA" and the title under "title" from the
     * bannerList entry at this position, but only when that URL is non-empty; an entry with an
     * empty URL opens nothing.
     */
    @Override
    public void onItemClick(int position) {
        if (bannerList.size() <= 0 || !TextUtils.isEmpty(bannerList.get(position).getJump_url())) {
            Bundle bundle = new Bundle();
            bundle.putString("DATA", bannerList.get(position).getJump_url());
            bundle.putString("title", bannerList.get(position).getTitle());
            startActivity(CommonWebActivity.class, bundle);
        }
    }
}
