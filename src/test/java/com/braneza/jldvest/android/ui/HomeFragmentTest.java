/*
 * Opens MainActivity, whose home fragment loads banners, notices and product lists from the local
 * ApiServer, and checks what each one shows and where a click leads. openHome builds the activity
 * through one ActivityController for each test, and closeHome destroys it, so an app bar from one
 * test posts nothing into the next. Most checks poll with AppTestSupport.waitUntil, because
 * responses arrive on IO threads and are applied only when the main looper runs.
 */
package com.braneza.jldvest.android.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braneza.jldvest.android.AppTestSupport;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.cache.AppDataCache;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.ui.activity.BorrowDetailActivity;
import com.braneza.jldvest.android.ui.activity.CommonWebActivity;
import com.braneza.jldvest.android.ui.activity.MainActivity;
import com.braneza.jldvest.android.ui.widget.MarqueeView;
import com.common.extend.pulltorefresh.PullToRefreshBase;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home fragment's banners, notices and product lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Kept so closeHome can destroy the same activity that the test used.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openHome() {
        AppTestSupport.startApi();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Leaves out the screen's permission request, which MainActivityTest checks.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** The Rx bus outlives a test: an earlier test's app bar must post no more events. */
    @After
    public void closeHome() {
        controller.destroy();
    }

    @Test
    public void bannersFromTheApiAreCachedAndOpenTheirPage() throws Exception {
        // The banner cache is filled by the banner response, so non-null means the data has
        // arrived; idling afterwards lets the banner views bind.
        AppTestSupport.waitUntil(() -> AppDataCache.getInstance().getBanner() != null);
        shadowOf(Looper.getMainLooper()).idle();
        View image = activity.findViewById(R.id.banners).findViewById(R.id.id_image);
        // The image's tag says which banner item is showing, so the expected address is looked up
        // by that position instead of assuming the first.
        int position = (int) image.getTag(R.id.banner_item);
        image.performClick();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        String jumpUrl = AppDataCache.getInstance().getBanner().getData().getList().get(position).getJump_url();
        assertEquals(jumpUrl, web.getStringExtra("DATA"));
        // Either banner may be showing: position 0 links to page 101, and the other expected
        // position to page 201.
        assertEquals("http://localhost:18080/page/" + (position == 0 ? "101" : "201"), jumpUrl);
    }

    @Test
    public void homeViewCreatedAgainKeepsItsTwoTitledTabs() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment home = manager.findFragmentById(R.id.fragment_container);
        // Detaching and attaching again recreates the fragment's view, so the tab count and titles
        // are checked after a second view creation.
        manager.beginTransaction().detach(home).commitNow();
        manager.beginTransaction().attach(home).commitNow();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        // The second tab's title is held in a custom TextView, not in the tab's own text.
        assertEquals(activity.getString(R.string.title_tab2), ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
    }

    @Test
    public void firstFiveNoticeTitlesScroll() throws Exception {
        final MarqueeView marquee = (MarqueeView) activity.findViewById(R.id.marqueeview);
        AppTestSupport.waitUntil(() -> marquee.getChildCount() > 0);
        // The marquee holds exactly five children, one per notice title, starting with the first
        // title.
        assertEquals(5, marquee.getChildCount());
        assertEquals("用户138****0001 成功借款 3000 元", ((TextView) marquee.getChildAt(0)).getText().toString());
    }

    @Test
    public void firstTabListsItsProductsOnOnePageAndTheAppBarSwitchesThePullMode() throws Exception {
        final PullToRefreshRecyclerView pull = (PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycle);
        final RecyclerView list = pull.getRefreshableView();
        // 22 is the number of products the server returns for the first tab.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 22);
        // 22 products in pages of 50: the first page is the last, so both pulls are off.
        assertEquals(PullToRefreshBase.Mode.DISABLED, pull.getMode());

        // A fling up collapses the app bar: the last page keeps both pulls off; a fling down
        // expands it again, which allows the pull-down.
        final AppBarLayout appBar = (AppBarLayout) activity.findViewById(R.id.appBarLayout);
        list.fling(0, 8000);
        // A negative top means the app bar has scrolled up out of view.
        AppTestSupport.waitUntil(() -> appBar.getTop() < 0 && pull.getMode() == PullToRefreshBase.Mode.DISABLED);
        list.fling(0, -8000);
        AppTestSupport.waitUntil(() -> pull.getMode() == PullToRefreshBase.Mode.PULL_FROM_START);
        // Scrolling back to the top and idling lays out row 0, so its view holder exists for the
        // click.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("闪电借", ((TextView) row.findViewById(R.id.tv_product_name)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BorrowDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row's whole list item is passed as the serializable "DATA" extra, the same
        // way open in BorrowDetailActivityTest builds its intent.
        assertEquals("101", ((ProductsData.DataBean.ListBean) detail.getSerializableExtra("DATA")).getId());
    }
}
