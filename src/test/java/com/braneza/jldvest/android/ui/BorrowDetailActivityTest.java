/*
 * Drives BorrowDetailActivity under Robolectric against the local ApiServer, which is started
 * before each test. Each test opens the screen through open, which passes a product list item
 * under the "DATA" extra. Before reading any field it waits with AppTestSupport.waitUntil until
 * the detail request has filled the description. The tests cover the shown detail, applying (which
 * opens CommonWebActivity, records an application on the server and, on return, offers other
 * products), and an id the server does not know.
 */
package com.braneza.jldvest.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braneza.jldvest.android.App;
import com.braneza.jldvest.android.AppTestSupport;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.ui.activity.BorrowDetailActivity;
import com.braneza.jldvest.android.ui.activity.CommonWebActivity;
import com.braneza.jldvest.android.ui.dialog.ShowOtherProductDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;
import cn.lankton.flowlayout.FlowLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail, and applying for it. */
@RunWith(RobolectricTestRunner.class)
public class BorrowDetailActivityTest {

    @Before
    public void startApi() {
        // Runs before each test so the app's requests reach a server on the port taken from
        // R.string.api_base_url.
        AppTestSupport.startApi();
    }

    private static BorrowDetailActivity open(String id, String name) {
        // Only id and name are set: the name shows at once, while every other field waits for the
        // detail request keyed by the id.
        ProductsData.DataBean.ListBean item = new ProductsData.DataBean.ListBean();
        item.setId(id);
        item.setName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BorrowDetailActivity.class).putExtra("DATA", item);
        // setup() takes the activity through create, start and resume, so its detail request has
        // already been issued when this returns.
        return Robolectric.buildActivity(BorrowDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemThenTheDetailFromTheApi() throws Exception {
        final BorrowDetailActivity detail = open("103", "速融宝");
        // Read before any waiting, because the name comes from the intent's item and not from the
        // API.
        assertEquals("速融宝", text(detail, R.id.tv_product_name));
        // The description stays empty until the response is applied, so a non-empty one signals
        // that the detail fields are set.
        AppTestSupport.waitUntil(() -> !text(detail, R.id.description).isEmpty());
        assertEquals("借款金额：2000-10000元", text(detail, R.id.tv_borrow_money));
        assertEquals("借款期限：3-12个月", text(detail, R.id.tv_borrow_duration));
        assertEquals("0.06%", text(detail, R.id.tv_borrow_rate));
        assertEquals("60分钟", text(detail, R.id.tv_down_time));
        assertEquals("年满18周岁，身份证，手机号", text(detail, R.id.apply_info));
        FlowLayout tags = (FlowLayout) detail.findViewById(R.id.flowView);
        assertEquals("无抵押", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("秒审核", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.lly_default_liucheng).getVisibility());
        // Level 4: the fifth star is no longer coloured like the fourth.
        ViewGroup stars = (ViewGroup) detail.findViewById(R.id.ratingBar);
        assertNotEquals(((TextView) stars.getChildAt(3)).getCurrentTextColor(), ((TextView) stars.getChildAt(4)).getCurrentTextColor());
    }

    @Test
    public void applySendsTheRequestOpensThePageThenOffersOtherProductsOnce() throws Exception {
        final BorrowDetailActivity detail = open("101", "闪电借");
        AppTestSupport.waitUntil(() -> !text(detail, R.id.description).isEmpty());
        detail.findViewById(R.id.bt_apply).performClick();
        // The web page is already started when the click returns, while the apply request finishes
        // later on its IO thread, hence the separate wait on ApiServer.applicationsFor.
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The page address carries the product id 101 on the same host and port as the API.
        assertEquals("http://localhost:18080/page/101", web.getStringExtra("DATA"));
        AppTestSupport.waitUntil(() -> ApiServer.applicationsFor("101") > 0);

        // Returning from the web page with RESULT_OK is what brings up the other-products dialog;
        // idle runs the posted work so the fragment tagged "child" can be found.
        shadowOf(detail).receiveResult(web, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        ShowOtherProductDialogFragment others = (ShowOtherProductDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("child");
        final RecyclerView list = (RecyclerView) others.getDialog().findViewById(R.id.recycler_view);
        // The list fills from a request, and row 0 must also be laid out before its view can be
        // clicked.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(25, list.getAdapter().getItemCount());
        // The app-wide isShowOtherDialog flag is set once the dialog has been shown.
        assertTrue(App.getAppContext().isShowOtherDialog);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picked = shadowOf(detail).getNextStartedActivity();
        assertEquals(BorrowDetailActivity.class.getName(), picked.getComponent().getClassName());
        // Picking a row opens a new detail screen for that row's product (id 102, the first
        // listed) and finishes this one.
        assertEquals("102", ((ProductsData.DataBean.ListBean) picked.getSerializableExtra("DATA")).getId());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void unknownProductShowsTheServersMessageAndApplyOnlyAsksAgain() throws Exception {
        BorrowDetailActivity detail = open("999", "?");
        // For an unknown id the server answers with an error message, which the screen shows as a
        // toast.
        AppTestSupport.waitUntil(() -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record makes the next wait see a new toast instead of the one already
        // shown.
        ShadowToast.reset();
        detail.findViewById(R.id.bt_apply).performClick();
        AppTestSupport.waitUntil(() -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no detail loaded, apply asks the server again and opens no web page.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
