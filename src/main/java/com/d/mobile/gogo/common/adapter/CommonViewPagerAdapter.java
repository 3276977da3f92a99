package com.d.mobile.gogo.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;

import java.util.List;

/**
 * Shows a fixed list of fragments as pages. The tab title for each page comes from its fragment's
 * getTitle.
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    public List<BaseMVPFragment<?,?>> fragments;

    protected CommonViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The fragments field must be assigned before the pager asks for a count, or this throws.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
