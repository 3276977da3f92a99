/*
 * Member search page for a guild and a channel, whose ids come from the search hint and resId2 of
 * searchParam. Before anything loads, onCreate seeds the presenter's selection from the default
 * select list. initData and each setContent then load results through presenter.loadSearchData
 * with an empty string.
 */
package com.d.mobile.gogo.tools.search.fragment;

import android.os.Bundle;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.FragmentSearchTagBinding;
import com.d.mobile.gogo.tools.search.mvp.presenter.SearchDiscordMemberPresenter;
import com.d.mobile.gogo.tools.search.mvp.view.SearchDiscordMemberPageView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class SearchDiscordMemberFragment extends BaseSearchFragment<SearchDiscordMemberPresenter, FragmentSearchTagBinding> implements SearchDiscordMemberPageView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tag;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadSearchData("");
    }

    @Override
    public String getChannelId() {
        // The channel id travels in resId2, while the guild id uses the search hint.
        return searchParam.getResId2();
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public String getGuildId() {
        return searchParam.getSearchHint();
    }

    @Override
    public void onRetryClick() {
        // The title bar's right button commits the selection with the search type.
        presenter.commit(searchParam.getType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchParam is read here, so it must be set before the fragment is created.
        presenter.initDefaultSelectList(searchParam.getDefaultSelectList());
    }

    @Override
    public void setContent(String type) {
        super.setContent(type);
        presenter.loadSearchData("");
    }
}
