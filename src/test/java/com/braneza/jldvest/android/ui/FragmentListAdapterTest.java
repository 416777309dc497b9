/*
 * Checks that FragmentListAdapter.setFragments swaps the pages a ViewPager already shows: the new
 * fragment is added and the old one is removed from the FragmentManager. The pager is built by
 * hand inside a plain FragmentActivity, and the main looper is idled after each change so the
 * pager's fragment transactions have run before the assertions.
 */
package com.braneza.jldvest.android.ui;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.braneza.jldvest.android.R;
import com.braneza.jldvest.android.ui.adapter.FragmentListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pager adapter whose pages setFragments replaces. */
@RunWith(RobolectricTestRunner.class)
public class FragmentListAdapterTest {

    @Test
    public void setFragmentsShowsTheNewPageInPlaceOfTheOld() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager needs a view id to serve as the container that the adapter's fragments are
        // added to.
        pager.setId(R.id.viewpager);
        activity.setContentView(pager);
        FragmentListAdapter adapter = new FragmentListAdapter(activity.getSupportFragmentManager());
        Fragment old = new Fragment();
        Fragment replacement = new Fragment();
        adapter.setFragments(Collections.singletonList(old));
        pager.setAdapter(adapter);
        // Setting the adapter only schedules the pager's layout and transaction; idling runs them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(old.isAdded());

        adapter.setFragments(Collections.singletonList(replacement));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replacement.isAdded());
        // The old page is removed, not merely hidden, so setFragments has to make the pager drop
        // fragments that are no longer in the list.
        assertFalse(old.isAdded());
    }
}
