/*
 * Feeds a ViewPager from a replaceable list of fragments. setFragments swaps the list and notifies
 * the pager. Because getItemPosition reports POSITION_NONE for every page, the pager then destroys
 * all current pages, and destroyItem drops each one from the FragmentManager. Pages are then built
 * again from the new list through getItem.
 */
package com.braneza.jldvest.android.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter  {
    /**
     * This field is public and mutable, and changing it directly skips notifyDataSetChanged, so
     * setFragments is the route that keeps the pager in step.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public FragmentManager fragmentManager;

    public FragmentListAdapter(FragmentManager fragmentManager){
        super(fragmentManager);
        this.fragmentManager =fragmentManager;
    }

    public void setFragments(List<Fragment> fragments){
        this.fragments.clear();
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not reach the pager.
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the base class detaches the page, the fragment is also removed from the manager at
        // once, so a replaced fragment does not stay attached and is not found again by its tag.
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitNow();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes each notifyDataSetChanged rebuild all pages
        // instead of keeping any.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page title is an empty string.
        return "";
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Returns the fragment itself without adding it to a transaction, or null when the
        // position is past the end of the list.
        return fragments.size()>position?getItem(position):null;
    }
}
