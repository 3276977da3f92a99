/*
 * Pager adapter whose page count, fragments and titles all come from a list of
 * BaseViewPagerFragment pages. Its constructor is protected, so instances are made by subclasses
 * or from within this package.
 */
package com.pelrotia.zhiqiu.common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.common.base.BaseViewPagerFragment;

import java.util.List;

public class CommonTabViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor leaves this null, so it has to be assigned before the pager asks for a count
     * or an item, otherwise getCount throws NullPointerException.
     */
    public List<BaseViewPagerFragment<?, ?>> fragments;

    @Override
    public int getCount() {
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

    protected CommonTabViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
