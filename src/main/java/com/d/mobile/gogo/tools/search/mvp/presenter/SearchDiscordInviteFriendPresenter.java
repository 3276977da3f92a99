/*
 * Drives a paged invite-friend search for one guild. generateApi builds each request from the
 * view's guild id, the paging cursor and the keyword, and the callback from
 * responseDataHttpCallback hands each parsed page to onRequestSuccess. A page holds groups of
 * users keyed by a string, and each user in a non-empty group becomes one DiscordUserCellModel
 * appended to the inherited adapter. The inherited nextStart cursor is replaced on every page, so
 * the next request continues from where this one ended.
 */
package com.d.mobile.gogo.tools.search.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.home.mvp.model.DiscordUserCellModel;
import com.d.mobile.gogo.tools.search.api.DiscordInviteFriendApi;
import com.d.mobile.gogo.tools.search.mvp.entity.SearchDiscordInviteFriendEntity;
import com.d.mobile.gogo.tools.search.mvp.view.SearchDiscordInviteFriendPageView;
import com.d.utils.Cu;
import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonDividerItemDecoration;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.List;

public class SearchDiscordInviteFriendPresenter extends BaseSearchPresenter<SearchDiscordInviteFriendPageView,
        SearchDiscordInviteFriendEntity, String> {

    /**
     * Key of the last non-empty group handled by onRequestSuccess, kept from page to page.
     */
    public String lastKey = "";

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        // Puts a divider between rows, with 15 dp converted to pixels for the screen density.
        recyclerView.getRecyclerView().addItemDecoration(new CommonDividerItemDecoration(1, ViewUtils.dpToPx(15f)));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * The cursor and has-more flag are stored before the list is checked, so an empty page still
     * updates paging. Groups with a null or empty user list are skipped. For example, a page [{a:
     * [u1, u2]}, {b: []}] adds two cells and leaves lastKey as a.
     */
    public void onRequestSuccess(SearchDiscordInviteFriendEntity memberListEntity) {
        nextStart = memberListEntity.getNextStart();
        view.setHasMore(memberListEntity.isRemain());
        List<LinkedTreeMap<String, List<DiscordMemberListEntity.DiscordUserInfo>>> list = memberListEntity.getList();
        if (Cu.isNullOrEmpty(list)) {
            return;
        }
        for (LinkedTreeMap<String, List<DiscordMemberListEntity.DiscordUserInfo>> treeMap : list) {
            for (String key : treeMap.keySet()) {
                if (Cu.isNullOrEmpty(treeMap.get(key))) {
                    continue;
                }
                if (!TextUtils.isEmpty(lastKey)) {
                    TextUtils.equals(lastKey, key);
                }
                key.equals(lastKey);
                lastKey = key;
                for (DiscordMemberListEntity.DiscordUserInfo user : treeMap.get(key)) {
                    adapter.addModel(DiscordUserCellModel.builder().setUserInfo(user).build());
                }
            }
        }
    }

    @Override
    public IRequestApi generateApi(String nextStart) {
        return new DiscordInviteFriendApi(view.getGuildId(), nextStart, view.getContent());
    }

    @Override
    public HttpCallback<ResponseData<SearchDiscordInviteFriendEntity>> responseDataHttpCallback(String nextStart) {
        return new HttpCallback<ResponseData<SearchDiscordInviteFriendEntity>>() {
            @Override
            public void onFail(Exception e) {
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<SearchDiscordInviteFriendEntity> response) {
                // A null response or null data is ignored, so the list is neither cleared nor
                // extended.
                if (response != null && response.getData() != null) {
                    // When isRefresh reports a refresh for this cursor, doClear runs before the
                    // new page is added.
                    if (isRefresh(nextStart)) {
                        doClear();
                    }
                    // If the view is gone when the response arrives, the page is dropped after any
                    // clear.
                    if (view == null) {
                        return;
                    }
                    onRequestSuccess(response.getData());
                }
            }
        };
    }
}
