/*
 * Creates one fragment per class listed in the Detail extras, by reflection, and hands them to a
 * ViewPager in list order, so a page position is an index into fragments. Fragments that are a
 * BaseDetailFragment get the param entity, the title source and the scroll-offset callback before
 * being stored. Page selection, unselection and right-icon clicks are passed on to the fragment at
 * the given index.
 */
package com.d.mobile.gogo.business.discord.detail.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.d.mobile.gogo.business.discord.detail.Detail;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;

import java.util.ArrayList;
import java.util.List;

public class DetailViewPagerAdapter extends FragmentPagerAdapter {
    public List<BaseMVPFragment<?, ?>> fragments = new ArrayList<>();

    public DetailViewPagerAdapter(@NonNull FragmentManager fm,
                                  Detail.Extras extras,
                                  Callback<Float> offsetCallback) {
        super(fm);
        for (Class<?> fragmentClass : extras.getFragmentList()) {
            try {
                // Needs an accessible no-argument constructor; if that fails, the error is printed
                // and the class is left out, so every later page moves down one position.
                Object o = fragmentClass.newInstance();
                if (o instanceof BaseDetailFragment) {
                    ((BaseDetailFragment<?, ?>) o).setDetailEntity(extras.getParam());
                    ((BaseDetailFragment<?, ?>) o).onTitleChanged(extras.getFrom());
                    ((BaseDetailFragment<?, ?>) o).setOffsetCallback(offsetCallback);
                }
                // A class that is not a BaseMVPFragment throws ClassCastException here, and the
                // catch below does not handle it.
                fragments.add((BaseMVPFragment<?, ?>) o);
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyPageSelected(int page) {
        // page must be in 0..getCount()-1; any other value throws IndexOutOfBoundsException.
        fragments.get(page).onPageSelected();
    }

    public void notifyPageUnselected(int page) {
        fragments.get(page).onPageUnselected();
    }

    public void dispatchRightIconClick(int position, RightIconEnum icon) {
        fragments.get(position).onRightIconClick(icon);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor; FragmentPagerAdapter calls this only for
        // positions it has not attached yet.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
