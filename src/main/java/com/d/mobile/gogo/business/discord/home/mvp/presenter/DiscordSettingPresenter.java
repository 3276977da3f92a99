/*
 * Drives the member list of the discord settings screens and sends several settings changes.
 * Member pages come from DiscordHelper, either as a plain search or as a ban/admin list chosen by
 * requestFrom. Every page goes through handleResponseMemberData, which clears the adapter on a
 * refresh, stores the paging cursor and remain flag, reports the total and appends one
 * ItemMemberModel per member. Both list kinds share the cursor fields, so one presenter serves one
 * list at a time. Kicking a member removes its row and lowers the shown count without a reload.
 */
package com.d.mobile.gogo.business.discord.home.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.business.discord.api.ModifyJoinTypeApi;
import com.d.mobile.gogo.business.discord.api.NotifySettingApi;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.MemberListEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemMemberModel;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSettingView;
import com.d.mobile.gogo.business.discord.setting.helper.DiscordSettingHelper;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class DiscordSettingPresenter extends BasePresenter<DiscordSettingView> {

    private final RecyclerViewAdapter adapter = new RecyclerViewAdapter();

    /**
     * Cursor from the latest response; loadMore sends it as the start of the next page.
     */
    private String nextStart;
    /**
     * Starts false, so load-more does nothing until a page has been loaded by a direct call.
     */
    private boolean isRemain;

    /**
     * Member count last shown, taken from the latest response and reduced by each removal.
     */
    private int memberTotal;

    /**
     * The count shown is the current member count, reduced by one for the removed row.
     */
    private void removeMemberModel(MemberListEntity entity, int requestFrom, ItemMemberModel model) {
        adapter.removeModel(model);
        memberTotal--;
        if (view != null) {
            view.updateMemberCount(memberTotal, requestFrom);
        }
    }

    private void bindMemberListModel(MemberListEntity data, String discordId, int requestFrom) {
        // An empty page adds no rows, but the caller has already updated the count and paging
        // state.
        if (Cu.isNullOrEmpty(data.getList())) {
            return;
        }
        for (DiscordMemberListEntity.DiscordUserInfo memberInfo : data.getList()) {
            // The kick-out callback captures this page's requestFrom, so the lowered count is
            // reported for the tab the row belongs to.
            BaseCellModel model = ItemMemberModel.builder()
                    .tabType(requestFrom)
                    .itemMember(memberInfo)
                    .discordId(discordId)
                    .kickOutCallback(m -> removeMemberModel(data, requestFrom, m))
                    .build();
            model.setPresenter(this);
            adapter.addModel(model);
        }
    }

    private void onBanOrAdminListResponse(String discordId, String nextStart, int requestFrom, MemberListEntity data) {
        handleResponseMemberData(data, discordId, nextStart, requestFrom);
    }

    private void loadMore(int requestFrom, String discordId, String searchKey) {
        if (!isRemain) {
            return;
        }
        // The branch depends only on requestFrom; discordId and searchKey are the values captured
        // when the recycler view was set up.
        if (DiscordSettingHelper.instance.isNormalOrDiscordManage(requestFrom)) {
            searchMemberList(discordId, nextStart, searchKey, requestFrom);
        } else {
            fetchBanOrAdminMemberList(discordId, nextStart, searchKey, requestFrom);
        }
    }

    private void onSearchResponse(String discordId, String nextStart, int requestFrom, MemberListEntity data) {
        handleResponseMemberData(data, discordId, nextStart, requestFrom);
    }

    private void handleResponseMemberData(MemberListEntity data, String discordId, String nextStart, int requestFrom) {
        // The check uses the cursor the request was sent with, not the one in the response, so a
        // first-page request replaces the rows while later pages append.
        if (isRefresh(nextStart)) {
            adapter.clearModels();
            if (view != null) {
                view.refreshComplete();
            }
        }
        isRemain = data.isRemain();
        // The new total replaces any count lowered by earlier kick-outs.
        memberTotal = data.getTotal();
        if (view != null) {
            view.updateMemberCount(data.getTotal(), requestFrom);
            view.loadMoreComplete(isRemain);
        }
        this.nextStart = data.getNextStart();
        bindMemberListModel(data, discordId, requestFrom);
    }

    private void onSubmitSucceed(Object ignored) {
        if (view != null) {
            view.onSuccess();
        }
    }

    private boolean invalidDiscordId(String discordId) {
        // Only null or empty counts as invalid; the callers then return without sending a request
        // or touching the view.
        return TextUtils.isEmpty(discordId) ;
    }

    public void fetchBanOrAdminMemberList(String discordId,  String next, String searchKey, int requestFrom) {
        if (invalidDiscordId(discordId)) {return;}
        // The handler gets next, the cursor this request used, for the refresh check.
        DiscordHelper.getInstance().getBanOrAdminList(discordId, next, searchKey, requestFrom,
                data -> onBanOrAdminListResponse(discordId, next, requestFrom, data));
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void initRecyclerView(CommonRecyclerView recyclerView, String discordId, String searchKey, int requestFrom) {
        // Pull-to-refresh is off and load-more is on; the listener's arguments are fixed here,
        // while the cursor and remain flag are read from the fields on each call.
        recyclerView.setCanLoadMore(true);
        recyclerView.setCanRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(() -> {
            loadMore(requestFrom, discordId, searchKey);
        });
    }

    public void notifySetting(String discordId, String openChannelImNotify) {
        NotifySettingApi api = NotifySettingApi.builder()
                .discordId(discordId)
                .openChannelImNotify(openChannelImNotify).build();
        PostRequest request = Https.post(this);
        request.api(api);
        // No callback is given, so this presenter does not act on the result.
        request.request(null);
    }

    public void searchMemberList(String discordId, String next, String searchKey, int requestFrom) {
        if (invalidDiscordId(discordId)) {return;}
        // An empty string fills the helper's fourth argument; requestFrom is used only in the
        // response handler.
        DiscordHelper.getInstance().searchMembers(discordId, next, searchKey, "",
                data -> onSearchResponse(discordId, next, requestFrom, data));
    }

    public void setJoinType(String disId, int type) {
        if (invalidDiscordId(disId)) {return;}
        ModifyJoinTypeApi api = ModifyJoinTypeApi.builder()
                .discordId(disId)
                .joinType(type)
                .build();

        PostRequest request = Https.post(this);
        request.api(api);
        // The success handler is empty, so the view is not notified after the join type changes.
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {

            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {

            }
        });
    }

    public void submitEditAvatarAndNick(String discordId, String avatar, String nickname) {
        // On success the view's onSuccess runs through onSubmitSucceed.
        DiscordHelper.getInstance().changeNickname(this, discordId, avatar, nickname,
                data -> onSubmitSucceed(data));
    }


    public void updateDiscordDesc(String discordId, String desc) {
        // No-op.
    }

    public void updateDiscordInfo(DiscordInfoEntity info, Callback<DiscordInfoEntity> successCallback) {
        // Delegates with a null error callback.
        updateDiscordInfo(info, successCallback, null);
    }
    public void updateDiscordInfo(DiscordInfoEntity info, Callback<DiscordInfoEntity> successCallback,
                                  Callback<String> errorCallback) {
        DiscordHelper.getInstance().updateDiscordInfo(this, info, successCallback, errorCallback);
    }
}
