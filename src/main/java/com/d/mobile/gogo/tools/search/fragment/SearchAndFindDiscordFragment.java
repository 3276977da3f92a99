/*
 * Page that switches between a discovery list and a keyword search of Discord profiles. An empty
 * keyword asks the presenter for the discover list, and any other keyword asks it for search
 * results. Both calls pass an empty string. It opens on the discover list because initView sets an
 * empty keyword.
 */
package com.d.mobile.gogo.tools.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.FragmentSearchTagBinding;
import com.d.mobile.gogo.tools.search.mvp.presenter.SearchAndFindDiscordPresenter;
import com.d.mobile.gogo.tools.search.mvp.view.SearchAndFindDiscordPageView;
import com.talvetra.mmutil.StringUtils;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class SearchAndFindDiscordFragment extends BaseSearchFragment<SearchAndFindDiscordPresenter, FragmentSearchTagBinding> implements SearchAndFindDiscordPageView {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tag;
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // Runs after super.initView, so the presenter already holds the list when the first load
        // starts.
        setContent("");
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public int getTitleResId() {
        return R.string.text_add_discord;
    }

    @Override
    public void setContent(String type) {
        super.setContent(type);
        // For example, setContent("") calls loadFindDiscordList, while setContent("abc") calls
        // loadSearchData.
        if (StringUtils.isEmpty(type)) {
            presenter.loadFindDiscordList("");
        } else {
            presenter.loadSearchData("");

        }
    }

    @Override
    public EmptyViewModel getEmptyViewModel() {
        // Same empty state as the base class, built afresh on each call.
        EmptyViewModel vm = EmptyViewModel.create();
        vm.setSubtitle(getString(R.string.empty_default));
        return vm;
    }
}
