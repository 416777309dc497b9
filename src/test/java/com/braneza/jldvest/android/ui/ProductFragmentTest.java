/*
 * Opens the main screen on its product tab before each test, waits until the product banner is in
 * the cache and destroys the screen afterwards. The tests check the banner count and the tab
 * indicator following the pager, then where banner clicks lead with and without a login, then the
 * type list's paging and its click through to the detail screen. clickBanner reduces each click to
 * one value: null when nothing starts, "login" for the login screen, otherwise the DATA address
 * handed to the web screen.
 */
package com.braneza.jldvest.android.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braneza.jldvest.android.AppTestSupport;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.cache.AppDataCache;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.module.UserInfoData;
import com.braneza.jldvest.android.ui.activity.BorrowDetailActivity;
import com.braneza.jldvest.android.ui.activity.CommonWebActivity;
import com.braneza.jldvest.android.ui.activity.LoginActivity;
import com.braneza.jldvest.android.ui.activity.MainActivity;
import com.braneza.jldvest.android.ui.fragment.ProductFragment.ProductFragment;
import com.common.android.fsp.SharedPreferencesUtil;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product tab, its banner and its lists by type. */
@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openProductTab() throws Exception {
        AppTestSupport.startApi();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // Leaves out the screen's permission request, which MainActivityTest checks.
        shadowOf(activity).clearNextStartedActivities();
        // The banner arrives asynchronously, so every test begins only once it is cached.
        AppTestSupport.waitUntil(() -> AppDataCache.getInstance().getCommonBanner() != null);
    }

    @After
    public void closeProductTab() {
        controller.destroy();
    }

    /**
     * Calls onItemClick on the fragment in the container directly instead of tapping the pager;
     * getNextStartedActivity consumes the intent it returns, so consecutive calls each see only
     * their own click.
     */
    private String clickBanner(int position) {
        ((ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onItemClick(position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        if (next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            return "login";
        }
        // Any target other than the login or web screen fails the test here.
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("DATA");
    }

    @Test
    public void bannerComesFromTheApiAndTheTabFollowsThePager() {
        // The test expects exactly three product banners.
        assertEquals(3, AppDataCache.getInstance().getCommonBanner().getData().getList().size());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling delivers the page change to the tab indicator before its selected state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The indicator's first child holds one view per tab, so child 1 belongs to page 1.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabPageIndicator)).getChildAt(0);
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void bannerClickSkipsThePortalNeedsLoginForTypeSixAndAppendsTheUid() {
        // Banner 2 starts no screen at all.
        assertNull(clickBanner(2));
        // Banner 1 is the type-six banner; while logged out it leads to the login screen together
        // with a toast asking the user to log in.
        assertEquals("login", clickBanner(1));
        assertEquals("登录之后邀请获得更多大礼哦!", ShadowToast.getTextOfLatestToast());
        // Banner 0 opens its address unchanged while logged out.
        assertEquals("http://localhost:18080/page/102", clickBanner(0));

        // A token under "uid" and cached user info with uid 10001 make the screen treat the user
        // as logged in.
        SharedPreferencesUtil.getInstance().putString("uid", "token");
        UserInfoData.DataBean user = new UserInfoData.DataBean();
        user.setUid("10001");
        UserInfoData userInfo = new UserInfoData();
        userInfo.setData(user);
        AppDataCache.getInstance().saveUserInfo(userInfo);
        // The uid is appended as src: after "&" when the address already has a query (type=6),
        // after "?" when it has none, as the next line checks.
        assertEquals("http://localhost:18080/page/103?type=6&src=10001", clickBanner(1));
        assertEquals("http://localhost:18080/page/102?src=10001", clickBanner(0));
    }

    @Test
    public void typeListLoadsPageOneThenTheNextOnPullUpAndOpensTheDetail() throws Exception {
        // The pull-to-refresh widget wraps the RecyclerView that holds the adapter.
        final RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycle)).getRefreshableView();
        // The first page holds 20 products.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Scrolling far past the end triggers the pull-up load of the next page; a total of 22
        // means that page added the remaining two.
        list.scrollBy(0, 100000);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 22);

        // Scrolling back and idling gives position 0 a bound view holder; without it
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("闪电借", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_product_name)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen receives the clicked product as a Serializable extra under "DATA",
        // here the one with id 101.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BorrowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", ((ProductsData.DataBean.ListBean) detail.getSerializableExtra("DATA")).getId());
    }
}
