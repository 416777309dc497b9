/*
 * Checks that after a failed pull-up, the home product list and the type product list both ask for
 * the same page again instead of skipping it. FailingPageTwo replaces the model in each fragment's
 * presenter. It serves pages of 10 from the ApiServer and fails the first request for page 2.
 * secondPullUpLoadsPageTwo hosts each fragment in a bare activity, waits for the first 10 rows,
 * pulls up twice and then waits for 20 rows, which only page 2 can bring.
 */
package com.braneza.jldvest.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.braneza.jldvest.android.AppTestSupport;
import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.module.ProductsData;
import com.braneza.jldvest.android.mvp.model.MVPModel;
import com.braneza.jldvest.android.ui.fragment.IndexProductFragment.IndexProductFragment;
import com.braneza.jldvest.android.ui.fragment.ProductTypeFragment.ProductTypeFragment;
import com.common.extend.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import rx.Observable;

/** A pull-up whose request fails asks for the same page on the next pull-up. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreFailureTest {

    /** The app's model in pages of 10, whose first request for page 2 fails in transport. */
    static class FailingPageTwo extends MVPModel {
        /**
         * Held per model instance, so each fragment gets its own single failure and every later
         * page-2 request goes through.
         */
        private boolean failed;

        @Override
        public Observable<ProductsData> getRecommendProject(String project, int pageIndex, int pageSize) {
            if (pageIndex == 2 && !failed) {
                failed = true;
                return Observable.error(new IOException("timeout"));
            }
            // The page size is forced to 10 whatever the caller asks, so page 1 fills 10 rows and
            // page 2 adds 10 more.
            return super.getRecommendProject(project, pageIndex, 10);
        }
    }

    public static class HomeList extends IndexProductFragment {
        @Override
        protected void initPresenter() {
            super.initPresenter();
            // Called after super.initPresenter so this model replaces the one the superclass set,
            // leaving the rest of the presenter's wiring in place.
            mPresenter.setVM(this, new FailingPageTwo());
        }
    }

    public static class TypeList extends ProductTypeFragment {
        @Override
        protected void initPresenter() {
            super.initPresenter();
            mPresenter.setVM(this, new FailingPageTwo());
        }
    }

    /** Shows the list of type "1", pulls up twice (the first fails) and waits for 20 rows. */
    private static void secondPullUpLoadsPageTwo(Fragment list, String typeKey) throws Exception {
        Bundle arguments = new Bundle();
        // The caller passes the argument key because the two fragments read their type under
        // differently cased keys, "DATA" and "data".
        arguments.putString(typeKey, "1");
        list.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        final RecyclerView rows = ((PullToRefreshRecyclerView) list.getView().findViewById(R.id.pull_to_refresh_recycle)).getRefreshableView();
        AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolling to the end triggers the first pull-up, which fails; scrolling back a little
        // and then to the end again triggers the second.
        rows.scrollBy(0, 100000);
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        // 20 rows can only come from page 2 being requested again after its failure.
        AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 20);
    }

    @Test
    public void homeAndTypeListsAskForAFailedPageAgain() throws Exception {
        AppTestSupport.startApi();
        secondPullUpLoadsPageTwo(new HomeList(), "DATA");
        secondPullUpLoadsPageTwo(new TypeList(), "data");
    }
}
