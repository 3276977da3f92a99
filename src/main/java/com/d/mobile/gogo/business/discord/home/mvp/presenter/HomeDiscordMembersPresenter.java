/*
 * Fills one RecyclerViewAdapter with either a discord's member list grouped under role headers or
 * member search results, depending on whether the search bar holds a keyword. Both loaders page
 * through the shared nextStart cursor. isRefresh on the requested cursor decides whether a
 * response starts a new list, which clears the adapter. initRecyclerView, initSearchBar and
 * setParam must run before paging or binding, because loadNextPage reads the search bar and row
 * building reads param. removeMembers posts the selected uids, then removes their rows, prunes the
 * cached entity and drops role headers left without members.
 */
package com.d.mobile.gogo.business.discord.home.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.GrantOrCancelAdminApi;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.MemberListEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.model.DiscordUserCellModel;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSubPageView;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.SelectParam;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.mobile.gogo.tools.search.Search;
import com.d.mobile.gogo.tools.search.widget.OnSearchStateChangeListener;
import com.d.mobile.gogo.tools.search.widget.SearchBar;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.talvetra.framework.cement.CementModel;
import com.mm.rifle.Rifle;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonDividerItemDecoration;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeDiscordMembersPresenter extends BasePresenter<DiscordSubPageView> {
    /**
     * Shared by the member-list and search modes. A first page in either mode clears it.
     */
    private final RecyclerViewAdapter adapter = new RecyclerViewAdapter();
    /**
     * The last member-list response bound. checkEntity prunes its role lists and removeMembers
     * reads them, so it covers only the most recent page.
     */
    public DiscordMemberListEntity entity;

    /**
     * Cursor for the next page of the member list or of the search results, whichever is shown.
     * Reset to "" when the member list's first page is rebound.
     */
    public String nextStart;
    /**
     * Supplies select, which controls checkbox display, and fromHome, which gates clicks. It must
     * be set before any row is built.
     */
    public SelectParam param;
    private SearchBar searchBar;

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setParam(SelectParam param) {
        this.param = param;
    }

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        // Paging happens only through load-more. Pull-to-refresh is off, and new lists start from
        // the search bar.
        recyclerView.setCanLoadMore(true);
        recyclerView.setCanRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.getRecyclerView().addItemDecoration(new CommonDividerItemDecoration(RecyclerView.VERTICAL,
                ViewUtils.dp2px(15.0F)));
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadMoreListener(this::loadNextPage);
    }

    private void loadNextPage() {
        // The search bar's current key decides which loader continues. searchBar must already be
        // set by initSearchBar.
        if (TextUtils.isEmpty(searchBar.getSearchKey())) {
            loadMemberData(nextStart);
        } else {
            loadSearchMemberData(nextStart, searchBar.getSearchKey());
        }
    }

    public void initSearchBar(SearchBar searchBar) {
        this.searchBar = searchBar;
        searchBar.setIconSearch(R.drawable.icon_search);
        searchBar.setRealTime(true);
        searchBar.setHint(RR.getString(R.string.text_search));
        searchBar.setType(Search.CancelButtonType.HIDE);
        searchBar.setOnSearchStateChangeListener(new OnSearchStateChangeListener() {
            @Override
            public void onSearch(String keyWord) {
                // Clearing the keyword reloads the full member list from its first page. Any other
                // keyword starts a new search from its first page.
                if (TextUtils.isEmpty(keyWord)) {
                    loadMemberData("");
                } else {
                    loadSearchMemberData("", keyWord);
                }
            }

            @Override
            public void onCancel() {}
        });
    }

    private String channelId() {
        // Both id helpers return "" when the view is detached or has no current channel or
        // discord.
        if (view == null) {
            return "";
        }

        return view.getCurrentChannel() == null ? "" : view.getCurrentChannel().getChannelId();
    }

    private String discordId() {
        if (view == null) {
            return "";
        }

        return view.getCurrentDiscord() == null ? "" : view.getCurrentDiscord().getDiscordId();
    }

    public void loadMemberData(String next) {
        // next is passed through to the binder so it can tell a first page from a later one.
        DiscordHelper.getInstance().getMemberList(discordId(), channelId(), next, entity ->
                bindMemberList(next, entity));
    }

    public void loadSearchMemberData(String next, String searchKey) {
        DiscordHelper.getInstance().searchMembers(discordId(), next, searchKey,
                "", entity -> bindSearchResult(next, entity));
    }

    /**
     * Role id of the last header added. It is kept across pages so a role that continues onto the
     * next page gets no second header. Example: page 1 ends in role A and page 2 holds A then B,
     * so only B gets a new header.
     */
    public String lastKey = "";

    private void bindMemberList(String next, DiscordMemberListEntity entity) {
        // The view can be gone when the response arrives. The result is dropped after passing a
        // NullPointerException to Rifle.reportThrowable.
        if (view == null) {
            Rifle.reportThrowable(new NullPointerException("HomeDiscordMembersPresenter loadMemberData view is null"));
            return;
        }

        // A null response ends paging without touching the list.
        if (entity == null) {
            view.setCanLoadMore(false);
            return;
        }
        this.entity = entity;

        if (isRefresh(next)) {
            adapter.clearModels();
            lastKey = "";
            nextStart = "";
        }

        // Load-more is turned back on before the checks below, which may turn it off again.
        view.setCanLoadMore(true);
        List<DiscordMemberListEntity.MemberItemBean> list = entity.getList();
        // An empty first page adds only the empty model; an empty later page turns load-more off.
        if (Cu.isNullOrEmpty(list)) {
            if (isRefresh(next)) {
                adapter.addModel(view.getEmptyModel());
            } else {
                view.setCanLoadMore(false);
            }
            return;
        }

        for (DiscordMemberListEntity.MemberItemBean item : list) {
            // Roles without members get no header and no rows.
            if (Cu.isNullOrEmpty(item.getMembers())) {
                continue;
            }

            // equals is called on getRoleId, so each item with members needs a non-null role id.
            if (!item.getRoleId().equals(lastKey)) {
                lastKey = item.getRoleId();
                CommonTextViewModel model = CommonTextViewModel.create();
                model.setTitle(item.getRoleName());
                model.setTextColor(R.color.black_40);
                model.setTextSize(15);
                model.setMarginStart(0);
                model.setMarginTop(24);
                model.setMarginBottom(4);
                adapter.addModel(model);
            }

            for (DiscordMemberListEntity.DiscordUserInfo it : item.getMembers()) {
                addUserModel(it, item);
            }
        }

        // The cursor advances only while more pages remain. Otherwise it keeps its last value and
        // load-more is turned off.
        if (entity.isRemain()) {
            nextStart = entity.getNextString();
        }
        view.setCanLoadMore(entity.isRemain());
    }

    private void bindSearchResult(String next, MemberListEntity entity) {
        // A first search page replaces whatever the adapter held, including member rows and role
        // headers.
        if (isRefresh(next)) {
            adapter.clearModels();
        }

        if (view == null) {
            return;
        }

        // nextStart is taken as is, even when no more pages remain. Load-more follows isRemain.
        nextStart = entity.getNextStart();
        view.setCanLoadMore(entity.isRemain());
        bindSearchMemberMode(entity.getList());
    }

    private void bindSearchMemberMode(List<DiscordMemberListEntity.DiscordUserInfo> list) {
        // An empty page adds nothing, so an empty first search page leaves the list blank with no
        // empty-state model.
        if (Cu.isNullOrEmpty(list)) {
            return;
        }

        // Each non-empty page, first or later, starts with a 4-high spacer.
        EmptyViewModel spaceModel = EmptyViewModel.create();
        spaceModel.setTopMargin(0);
        spaceModel.setHeight(4);
        adapter.addModel(spaceModel);

        for (DiscordMemberListEntity.DiscordUserInfo info : list) {
            // Search rows carry no role info and always start unchecked. The checkbox shows only
            // when param.select is true.
            DiscordUserCellModel it = DiscordUserCellModel.builder()
                    .setUserInfo(info)
                    .setShowCheckBox(param.select)
                    .setCheck(false)
                    .setAvatarSize(Metrics.DP_40)
                    .setItemClickCallback(clicked -> onMemberOperatedFromSearch(info, clicked))
                    .build();

            adapter.addModel(it);
        }
    }

    private void onMemberOperatedFromSearch(DiscordMemberListEntity.DiscordUserInfo info,
                                            DiscordMemberListEntity.DiscordUserInfo clicked) {
        // The user panel opens when the page was not opened from home, or when the view's current
        // page index is 2. Any other click does nothing.
        if (!param.fromHome || view.getCurrentPageIndex() == 2) {
            DiscordHelper.getInstance().showUserPanel(discordId(), info);
        }
    }

    private void addUserModel(DiscordMemberListEntity.DiscordUserInfo it, DiscordMemberListEntity.MemberItemBean param) {
        // The parameter named param is the row's role bean, while this.param is the selection
        // config.
        DiscordUserCellModel model = DiscordUserCellModel.builder()
                .setUserInfo(it)
                .setMemberInfo(param)
                .setShowCheckBox(this.param.select)
                .setAvatarSize(Metrics.DP_40)
                .setItemClickCallback(clicked -> onMemberOperated(it, clicked))
                .setCheck(false)
                .build();
        adapter.addModel(model);
    }

    private void onMemberOperated(DiscordMemberListEntity.DiscordUserInfo info,
                                  DiscordMemberListEntity.DiscordUserInfo clicked) {
        // Member-list rows follow the same panel rule as search rows.
        if (!param.fromHome || view.getCurrentPageIndex() == 2) {
            DiscordHelper.getInstance().showUserPanel(discordId(), info);
        }
    }

    /**
     * Prunes the cached entity, which the caller must have set. Walking backwards keeps removal
     * from skipping the next user. Matching compares each of the comma-joined ids exactly.
     */
    private void checkEntity(String ids) {
        List<DiscordMemberListEntity.MemberItemBean> list = entity.getList();
        if (Cu.isNullOrEmpty(list)) {
            return;
        }

        for (DiscordMemberListEntity.MemberItemBean item : list) {
            List<DiscordMemberListEntity.DiscordUserInfo> users = item.getMembers();
            if (Cu.isNullOrEmpty(users)) {
                continue;
            }

            for (int i = users.size() - 1; i >= 0; i--) {
                DiscordMemberListEntity.DiscordUserInfo info = users.get(i);
                if (Arrays.asList(ids.split(",")).contains(info.getUid())) {
                    // Removing from the entity's own lists is what lets removeMembers find roles
                    // left empty afterwards.
                    users.remove(info);
                }
            }
        }
    }

    public void removeMembers(List<DiscordMemberListEntity.DiscordUserInfo> members) {
        // members must be non-empty: with none, deleteCharAt(-1) throws
        // StringIndexOutOfBoundsException. Example: uids 7 and 9 build "7,9," and then "7,9".
        StringBuilder remoteIds = new StringBuilder();
        for (DiscordMemberListEntity.DiscordUserInfo it : members) {
            remoteIds.append(it.getUid())
                    .append(",");
        }
        remoteIds.deleteCharAt(remoteIds.length() - 1);

        PostRequest request = Https.post(this);
        // The joined ids are posted for the current discord with isGrant set to false.
        request.api(GrantOrCancelAdminApi.builder()
                .isGrant(false)
                .discordId(discordId())
                .remoteIds(remoteIds.toString())
                .build());
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                // Matches are collected first and removed afterwards, so removals do not shift the
                // indexes the loop is walking.
                List<CementModel> removed = new ArrayList<>();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    CementModel it = adapter.getModel(i);
                    if (it instanceof DiscordUserCellModel) {
                        if (Arrays.asList(remoteIds.toString().split(",")).contains(((DiscordUserCellModel) it).getUserInfo().getUid())) {
                            removed.add(it);
                            // checkEntity runs once for each matched row, and each run prunes all
                            // the posted ids from the cached entity.
                            checkEntity(remoteIds.toString());
                        }
                    }
                }

                for (CementModel removedModel : removed) {
                    adapter.removeModel(removedModel);
                }

                // 移除已没有成员的角色标题
                for (DiscordMemberListEntity.MemberItemBean item : entity.getList()) {
                    if (Cu.isNullOrEmpty(item.getMembers())) {

                        for (int i = adapter.getModels().size() - 1; i >= 0; i--) {
                            if (adapter.getModel(i) instanceof CommonTextViewModel) {
                                CommonTextViewModel model = (CommonTextViewModel) adapter.getModel(i);
                                if (TextUtils.equals(model.getTitle(), item.getRoleName())) {
                                    adapter.removeModel(model);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Role headers from earlier pages: a header not followed by a member row is empty.
                for (int i = adapter.getModels().size() - 1; i >= 0; i--) {
                    CementModel header = adapter.getModel(i);
                    if (header instanceof CommonTextViewModel
                            && (i + 1 >= adapter.getModels().size()
                            || !(adapter.getModel(i + 1) instanceof DiscordUserCellModel))) {
                        adapter.removeModel(header);
                    }
                }

                // Called only on the success path, after the list and the entity have been
                // updated.
                HomeDiscordMainFragment.postUpdateDiscordInfo();
            }
        });
    }
}
