/*
 * Nearly full-screen bottom sheet that lists a discord's members so the user can pick one, or pick
 * the all option that only admins see. Members arrive page by page from
 * DiscordHelper.searchMembers, driven by a cursor (nextStart) and an optional keyword, and rows
 * are grouped under first-letter headers. onCreate builds the adapter and starts the first load,
 * and initView attaches that adapter to the list. Typing in the search bar resets the cursor and
 * reloads from the first page. Picking a row or the all option passes the choice to the callback
 * and closes the sheet.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.MemberListEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemChannelAtModel;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.mobile.gogo.databinding.DialogChannelAtBinding;
import com.d.mobile.gogo.tools.search.Search;
import com.d.mobile.gogo.tools.search.widget.OnSearchStateChangeListener;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.List;

/**
 * The shared state is the search keyword, the cursor and the last header letter; it is kept across
 * pages so headers and stale-reply checks stay consistent.
 */
public class ChannelAtDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogChannelAtBinding>  {

    /** 数据源 */
    public RecyclerViewAdapter adapter;
    /** 下一个 */
    public String nextStart = "";
    /** 搜索关键词 */
    public String searchKeyword;
    /** 上一个名字的首字母 */
    public String lastFirstLetter;

    /** 当前discord */
    public DiscordInfoEntity discordInfo;

    /** 回调结果 */
    public Callback2<Boolean, SimpleUserInfo> callback;


    /**
     * discordInfo must be non-null because initView and loadMembers dereference it without checks.
     */
    public ChannelAtDialog(DiscordInfoEntity discordInfo, Callback2<Boolean, SimpleUserInfo> callback) {
        this.discordInfo = discordInfo;
        this.callback = callback;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getPeekHeight() {
        // The sheet opens 100 less than the full screen height, and isDraggable returning false
        // keeps it from being dragged away.
        return ViewUtils.getScreenHeight() - 100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_channel_at;
    }


    @Override
    public void initView() {
        super.initView();

        // Only admins see the all option; choosing it reports (true, null) instead of a user.
        binding.atAll.setVisibility(discordInfo.isAdmin() ? View.VISIBLE : View.GONE);
        binding.members.setLayoutManager(new LinearLayoutManager(getContext()));
        // This relies on onCreate having already created the adapter before initView runs.
        binding.members.setAdapter(adapter);
        // Load-more reuses loadMembers, which continues from whatever cursor the last reply stored
        // in nextStart.
        binding.members.setLoadMoreListener(this::loadMembers);

        binding.titleBar.setTitleBarClickListener(new SimpleTitleBarClickListener() {
            @Override
            public void onLeftClick(View rightLeftView) {
                dismiss();
            }
        });

        ClickUtils.setOnClickListener(binding.atAll, this::onAllSelected);

        binding.searchBar.setHint(RR.getString(R.string.text_search));
        binding.searchBar.setType(Search.CancelButtonType.HIDE);
        binding.searchBar.setRealTime(true);

        binding.searchBar.setOnSearchStateChangeListener(new OnSearchStateChangeListener() {
            @Override
            public void onSearch(String afterKeyword) {
                // A null keyword is ignored, but an empty string still resets the list and
                // reloads, so clearing the search restores the unfiltered list.
                if (null == afterKeyword) {
                    return;
                }
                searchKeyword = afterKeyword;
                // An empty cursor marks the coming reply as a first page, which makes
                // onMembersLoaded clear the old rows.
                nextStart = "";

                loadMembers();
            }

            @Override
            public void onCancel() {
            }
        });

    }

    private void onAllSelected(View view) {
        callback.onResult(true, null);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created here, before the first load, so it exists when initView binds it
        // and when any reply arrives.
        adapter = new RecyclerViewAdapter();
        loadMembers();
    }

    public final void loadMembers() {
        // The request's keyword and cursor are captured so the reply can be checked against them.
        // Example: the user types "a" and then "ab"; the reply for "a" comes back after
        // searchKeyword has become "ab", so it is discarded.
        final String requestKeyword = searchKeyword;
        final String requestStart = nextStart;
        DiscordHelper.getInstance().searchMembers(discordInfo.getDiscordId(), nextStart, searchKeyword, "at", listEntity -> {
            // Only the reply for the current keyword and cursor is applied; older replies are dropped.
            if (!TextUtils.equals(requestKeyword, searchKeyword) || !TextUtils.equals(requestStart, nextStart)) {
                return;
            }
            onMembersLoaded(listEntity);
        });
    }

    private void onMembersLoaded(MemberListEntity listEntity) {
        // 第一页刷新数据
        if (TextUtils.isEmpty(nextStart)) {
            // lastFirstLetter is reset too, so the first user of a fresh list always gets a
            // header, even if its letter matches the last row of the old list.
            adapter.clearModels();
            lastFirstLetter = null;

            binding.members.refreshComplete();
        }

        // The cursor moves to the server's next value, and setCanLoadMore follows isRemain, so
        // load-more stops once the server reports no more rows.
        nextStart = listEntity.getNextStart();
        binding.members.loadMoreComplete();
        binding.members.setCanLoadMore(listEntity.isRemain());

        addMembers(listEntity.getList());
    }

    public final void addMembers(List<DiscordMemberListEntity.DiscordUserInfo> users) {
        for (DiscordMemberListEntity.DiscordUserInfo user : users) {

            // A header is added only when the letter changes. Because lastFirstLetter survives
            // between pages, a page that ends in "B" followed by a page that starts with "B"
            // yields a single "B" header.
            if (lastFirstLetter == null || !TextUtils.equals(lastFirstLetter, user.getFirstLetter())) {
                CommonTextViewModel letterModel = CommonTextViewModel.create();
                letterModel.setTitle(user.getFirstLetter());
                letterModel.setTextColor(R.color.black_40);
                letterModel.setTextSize(15);
                letterModel.setMarginStart(0);
                letterModel.setContentBottomMargin(13);
                adapter.addModel(letterModel);
            }

            lastFirstLetter = user.getFirstLetter();

            // Each row forwards its own result and user to onUserSelected.
            adapter.addModel(new ItemChannelAtModel(user, (result, userInfo) -> onUserSelected(result, userInfo)));
        }
    }

    private void onUserSelected(Boolean result, SimpleUserInfo userInfo) {
        // The row's result is passed through unchanged, and the sheet closes after the callback
        // returns.
        callback.onResult(result, userInfo);
        dismiss();
    }
}
