/*
 * Supplies the pages of the search screen. The constructor creates one fragment per configured
 * class, keeps those that are BaseSearchFragment and gives each the shared SearchParam. The
 * broadcast methods loop over that list, and instantiateItem swaps in the fragment instance the
 * pager actually uses, so broadcasts reach the pages on screen.
 */
package com.d.mobile.gogo.tools.search.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.d.mobile.gogo.tools.search.Search;
import com.d.mobile.gogo.tools.search.fragment.BaseSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * List index equals pager position; count, items and titles all read from it.
     */
    public List<BaseSearchFragment<?, ?>> fragments = new ArrayList<>();

    private final Search.SearchParam searchParam;

    public SearchViewPagerAdapter(@NonNull FragmentManager fragmentManager, Search.SearchParam searchParam) {
        super(fragmentManager);
        this.searchParam = searchParam;
        List<Class<?>> fragments = searchParam.getFragmentList();
        Object fragment;
        for (Class<?> aClass : fragments) {
            try {
                // A class without an accessible no-arg constructor is logged and skipped, and a
                // non-BaseSearchFragment is dropped, so the page count can be smaller than the
                // configured list.
                fragment = aClass.newInstance();
                if (fragment instanceof BaseSearchFragment) {
                    ((BaseSearchFragment<?, ?>) fragment).setSearchParam(searchParam);
                    this.fragments.add((BaseSearchFragment<?, ?>) fragment);
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelAll() {
        for (BaseSearchFragment<?, ?> fragment : fragments) {
            fragment.onRetryClick();
        }
    }

    public void dispatchKeyboardState(boolean isShown, String key) {
        for (BaseSearchFragment<?, ?> fragment : fragments) {
            fragment.onKeyboardStateChanged(isShown, key);
        }
    }

    public void refreshFragment(int position) {
        // Position must lie between 0 and getCount() - 1, or the list throws.
        fragments.get(position).refresh();
    }

    public void dispatchSearchText(String text) {
        for (BaseSearchFragment<?, ?> fragment : fragments) {
            fragment.setContent(text);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The superclass can return a fragment already held by the FragmentManager, for example
        // after recreation, instead of the one from getItem; that instance gets the SearchParam
        // and replaces the list entry.
        if (item != fragments.get(position) && item instanceof BaseSearchFragment) {
            BaseSearchFragment<?, ?> restored = (BaseSearchFragment<?, ?>) item;
            restored.setSearchParam(searchParam);
            fragments.set(position, restored);
        }
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

}
