/*
 * Presents a guild member list with optional multi-selection. loadSearchData picks the source:
 * with an empty keyword it pages the full member list through DiscordHelper and groups members
 * under role headers. Otherwise it takes the inherited search path, which uses generateApi and the
 * callback from responseDataHttpCallback and passes each page to onRequestSuccess. Both paths add
 * cells through addUserModel, which reads selectList and defaultSelectList to set each check box,
 * and onItemSelect updates selectList as boxes are ticked. commit sends selectList as JSON to the
 * view, directly for ADD and after a confirm dialog otherwise.
 */
package com.d.mobile.gogo.tools.search.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.SearchDiscordMembersApi;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.MemberListEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.model.DiscordUserCellModel;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.mobile.gogo.tools.search.SearchEnum;
import com.d.mobile.gogo.tools.search.mvp.view.SearchDiscordMemberPageView;
import com.d.utils.Cu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonDividerItemDecoration;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchDiscordMemberPresenter extends BaseSearchPresenter<SearchDiscordMemberPageView, MemberListEntity, String> {

    /**
     * Role id of the last header added. A group with the same role id as the one before it, even
     * across pages, gets no new header. It is reset to empty on refresh.
     */
    public String lastKey = "";

    /**
     * Ticked users in tick order; contains and remove depend on DiscordUserInfo equality.
     */
    private List<DiscordMemberListEntity.DiscordUserInfo> selectList = new ArrayList<>();

    /**
     * Uids to show as checked; it is null until initDefaultSelectList is called, and
     * isDefaultSelect treats null as no defaults. These uids only set the starting check state and
     * are not added to selectList, so commit sends them only if onItemSelect adds them.
     */
    private List<String> defaultSelectList;

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        recyclerView.getRecyclerView().addItemDecoration(new CommonDividerItemDecoration(1, ViewUtils.dpToPx(15f)));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    @Override
    public void loadSearchData(String searchWords) {
        // Without a keyword the full member list is shown instead of search results
        if (TextUtils.isEmpty(view.getContent())) {
            loadMemberData(searchWords);
        } else {
            super.loadSearchData(searchWords);
        }
    }

    /**
     * The search words double as the paging string. The callback passes the same value to
     * onMemberListLoaded so it can tell a first page from a later one.
     */
    public void loadMemberData(String searchWords) {
        DiscordHelper.getInstance().getMemberList(view.getGuildId(), view.getChannelId(), searchWords,
                memberListEntity -> onMemberListLoaded(searchWords, memberListEntity));
    }

    /**
     * A null entity stops paging and leaves the list unchanged.
     */
    private void onMemberListLoaded(String nextSearchString, DiscordMemberListEntity memberListEntity) {
        if (memberListEntity == null) {
            view.setHasMore(false);
            return;
        }

        // On a refresh the rows and the header tracking are reset, so the first non-empty group of
        // the page always gets a header.
        if (isRefresh(nextSearchString)) {
            adapter.clearModels();
            lastKey = "";
        }
        // Provisional: if the list is empty it is set to false before the early return.
        // Otherwise it is replaced by isRemain below.
        view.setHasMore(true);

        List<DiscordMemberListEntity.MemberItemBean> list = memberListEntity.getList();
        // An empty first page shows the view's empty row, while an empty later page only stops
        // paging.
        if (Cu.isNullOrEmpty(list)) {
            if (isRefresh(nextSearchString)) {
                adapter.addModel(view.getEmptyModel());
            }
            view.setHasMore(false);
            return;
        }

        for (DiscordMemberListEntity.MemberItemBean memberItemBean : list) {
            if (Cu.isNullOrEmpty(memberItemBean.getMembers())) {
                continue;
            }

            String roleId = memberItemBean.getRoleId();
            // Example: groups admin, admin, member add a header only before the first admin group
            // and before the member group. roleId is read directly, so a group with members must
            // have a non-null role id.
            if (!roleId.equals(lastKey)) {
                lastKey = memberItemBean.getRoleId();
                adapter.addModel(
                        CommonTextViewModel.create()
                                .setTitle(memberItemBean.getRoleName())
                                .setTextColor(R.color.black_40)
                                .setTextSize(15)
                                .setContentBottomMargin(14));
            }

            for (DiscordMemberListEntity.DiscordUserInfo member : memberItemBean.getMembers()) {
                addUserModel(member, memberItemBean);
            }
        }

        // The cursor moves only while more pages remain, so the last page leaves nextStart
        // unchanged.
        if (memberListEntity.isRemain()) {
            nextStart = memberListEntity.getNextString();
        }
        view.setHasMore(memberListEntity.isRemain());
    }

    /**
     * Keyword results form a flat list with no role headers. An empty page adds the view's empty
     * row whether or not it is the first page.
     */
    public void onRequestSuccess(MemberListEntity entity) {
        nextStart = entity.getNextStart();
        view.setHasMore(entity.isRemain());
        List<DiscordMemberListEntity.DiscordUserInfo> list = entity.getList();
        if (Cu.isNullOrEmpty(list)) {
            adapter.addModel(view.getEmptyModel());
            return;
        }
        bindSearchMemberMode(list);
    }

    private void bindSearchMemberMode(List<DiscordMemberListEntity.DiscordUserInfo> list) {
        if (Cu.isNullOrEmpty(list)) {
            return;
        }
        for (DiscordMemberListEntity.DiscordUserInfo user : list) {
            addUserModel(user, null);
        }
    }

    /**
     * memberItemBean is null for keyword results, so those cells carry no role info. The check box
     * shows only when the view's search parameters ask for a result. A cell starts checked if it
     * was ticked earlier in this presenter or its uid is in defaultSelectList.
     */
    private void addUserModel(DiscordMemberListEntity.DiscordUserInfo user, DiscordMemberListEntity.MemberItemBean memberItemBean) {
        adapter.addModel(
                DiscordUserCellModel
                        .builder()
                        .setUserInfo(user)
                        .setMemberInfo(memberItemBean)
                        .setShowCheckBox(view.getSearchParam().isForResult())
                        .setCheck(selectList.contains(user) || isDefaultSelect(user.getUid()))
                        .setItemClickCallback(this::onItemClicked)
                        .setItemSelectCallback(this::onItemSelect)
                        .build());
    }

    private boolean isDefaultSelect(String uid) {
        if (defaultSelectList == null) {
            return false;
        }
        return defaultSelectList.contains(uid);
    }

    /**
     * Ticking a user adds one entry and unticking removes one matching entry.
     */
    private void onItemSelect(DiscordMemberListEntity.DiscordUserInfo userInfo, boolean isSelect) {
        if (isSelect) {
            selectList.add(userInfo);
        } else {
            selectList.remove(userInfo);
        }
    }

    private void onItemClicked(DiscordMemberListEntity.DiscordUserInfo userInfo) {

    }

    /**
     * With nothing ticked, nothing is submitted, and only ADD shows a toast. For ADD the selection
     * goes straight to the view. For any other value a dialog asks first, using the single-member
     * text for one user or the counted text otherwise, such as 3 for three users.
     */
    public void commit(SearchEnum searchEnum) {
        if (Cu.isNullOrEmpty(selectList)) {
            if (searchEnum == SearchEnum.ADD) {
                ToastUtils.show("\u8bf7\u9009\u62e9\u6dfb\u52a0\u7684\u6210\u5458");
            }
            return;
        }
        if (searchEnum == SearchEnum.ADD) {
            view.onSearchSubmitted(GsonUtils.toJson(selectList));
        } else {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity());
            builder.setCancelable2(false);
            builder.setContent(selectList.size() == 1 ?
                    RR.getString(R.string.text_delete_one_member_tip) :
                    RR.getFormattedString(R.string.text_delete_more_member_tip, selectList.size()));
            builder.setNegativeTextRes(R.string.text_cancel);
            builder.setPositiveTextRes(R.string.text_confirm);
            builder.setPositiveCallback(this::onConfirmDelete);
            Dialog dialog = builder.create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Set as the positive callback in commit; it closes the dialog and then submits the current
     * selection as JSON.
     */
    private void onConfirmDelete(CommonAlertDialog alertDialog, CommonAlertDialog.Action action) {
        alertDialog.dismiss();
        view.onSearchSubmitted(GsonUtils.toJson(selectList));
    }

    /**
     * Kept as the same list reference, so later changes the caller makes to it are seen by
     * isDefaultSelect.
     */
    public void initDefaultSelectList(List<String> defaultSelectList) {
        this.defaultSelectList = defaultSelectList;
    }

    @Override
    public IRequestApi generateApi(String nextStart) {
        // Builds the keyword search request from the guild id, the view's keyword and the cursor;
        // the channel id is not sent.
        return SearchDiscordMembersApi
                .builder()
                .discordId(view.getGuildId())
                .kw(view.getContent())
                .start(nextStart)
                .build();
    }

    @Override
    public HttpCallback<ResponseData<MemberListEntity>> responseDataHttpCallback(String nextStart) {
        return new HttpCallback<ResponseData<MemberListEntity>>() {
            @Override
            public void onFail(Exception e) {
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<MemberListEntity> response) {
                if (response != null && response.getData() != null) {
                    // When isRefresh reports a refresh for this cursor, doClear runs before the
                    // page is handled.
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
