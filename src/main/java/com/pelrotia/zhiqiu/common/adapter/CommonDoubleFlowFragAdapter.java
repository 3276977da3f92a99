/*
 * Supplies a FragmentPagerAdapter with BaseMVPFragment pages from a single list, which gives the
 * page count, the fragment at each position and each page title. Pages are added in order through
 * the chaining addFragment, and loadFragment asks one page to load its data.
 */
package com.pelrotia.zhiqiu.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonDoubleFlowFragAdapter extends FragmentPagerAdapter {

    public List<BaseMVPFragment<?, ?>> fragments = new ArrayList<>();

    public CommonDoubleFlowFragAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns this adapter so several pages can be added in one expression; the list order sets
     * the page positions.
     */
    public CommonDoubleFlowFragAdapter addFragment(BaseMVPFragment<?, ?> baseMVPFragment) {
        this.fragments.add(baseMVPFragment);
        return this;
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException from List.get.
     */
    public void loadFragment(int position) {
        fragments.get(position).loadData();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so each page is tracked by its index in the list.
        return position;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
