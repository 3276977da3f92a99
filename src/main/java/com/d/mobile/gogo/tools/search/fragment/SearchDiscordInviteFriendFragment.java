/*
 * Search page scoped to a guild whose id comes from the search hint in searchParam. It loads once
 * in initData, and again each time setContent stores a keyword. Both loads go through
 * presenter.loadSearchData with an empty string.
 */
package com.d.mobile.gogo.tools.search.fragment;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.FragmentSearchTagBinding;
import com.d.mobile.gogo.tools.search.mvp.presenter.SearchDiscordInviteFriendPresenter;
import com.d.mobile.gogo.tools.search.mvp.view.SearchDiscordInviteFriendPageView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class SearchDiscordInviteFriendFragment extends BaseSearchFragment<SearchDiscordInviteFriendPresenter, FragmentSearchTagBinding> implements SearchDiscordInviteFriendPageView {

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
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public String getGuildId() {
        // Needs searchParam set; here the hint field carries the guild id.
        return searchParam.getSearchHint();
    }

    @Override
    public void setContent(String type) {
        super.setContent(type);
        presenter.loadSearchData("");
    }
}
