/*
 * Page that shows chat messages for a search, using the presenter's group chat message list setup.
 * initView prepares that list and gives the presenter a user whose uid is the search hint. Each
 * setContent then asks the presenter to filter messages by that same hint. When loading ends,
 * showUnreadCount and setRefreshing post a scroll 50 ms later on the main thread, toward the
 * unread position or to the last item.
 */
package com.d.mobile.gogo.tools.search.fragment;

import android.os.Bundle;
import android.view.View;

import app.im.chat.aspect.IMChatMsgViewAspect;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.databinding.FragmentSearchTagBinding;
import com.d.mobile.gogo.tools.search.mvp.presenter.SearchDiscordContentPresenter;
import com.d.mobile.gogo.tools.search.mvp.view.SearchDiscordContentPageView;
import com.galravan.photon.im.PhotonIMMessage;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;

public class SearchDiscordContentFragment extends BaseSearchFragment<SearchDiscordContentPresenter, FragmentSearchTagBinding> implements SearchDiscordContentPageView {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tag;
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // Runs after super.initView has already passed the list to presenter.initRecyclerView;
        // this configures it for group-type chat messages.
        presenter.initChatMsgRecyclerView(binding.recyclerView, PhotonIMMessage.GROUP, IMBusinessExtra.studyRoomChat);
        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
        // searchParam must be set before initView, or this dereference fails.
        simpleUserInfo.setUid(searchParam.getSearchHint());
        presenter.setUserInfo(simpleUserInfo);
    }

    private void scrollToPositionDelayed(int position) {
        if (presenter == null) {
            return;
        }
        // Targets one item above the unread count, clamped at 0: unreadCount 5 scrolls to position
        // 4, and unreadCount 1 to position 0.
        presenter.scrollToPositionFixedDuration(Math.max(0, position - 1), binding.recyclerView.getRecyclerView());
    }

    /**
     * 滚动到最后一条，isScrollDisplayLast 为 true 时平滑滚动，否则直接跳转
     */
    private void scrollToLastItem(boolean isScrollDisplayLast, RecyclerViewAdapter adapter) {
        if (isScrollDisplayLast) {
            if (presenter != null) {
                // The last index is itemCount - 1; the only caller, setRefreshing, returns early
                // on an empty adapter, so the index is never -1.
                presenter.scrollToPositionFixedDuration(adapter.getItemCount() - 1, binding.recyclerView.getRecyclerView());
            }
        } else {
            binding.recyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        }
    }


    @Override
    public void hideLoading() {
        // Hiding the loading view also reports the chat as resumed to the IM message view aspect.
        IMChatMsgViewAspect.onChatResume(this);
    }

    @Override
    public void showUserInfo(SimpleUserInfo userInfo) {

    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public int getTitleResId() {
        return R.string.text_content;
    }

    @Override
    public void setContent(String type) {
        super.setContent(type);
        // Filters by the search hint from searchParam, not by the type argument stored above.
        presenter.filerIMMessage(searchParam.getSearchHint());
    }

    @Override
    public void showUnreadCount(int unreadCount) {
        binding.recyclerView.refreshComplete();
        if (unreadCount > 0) {
            // Zero or negative counts skip scrolling; the delayed task runs later, when presenter
            // may be null, which scrollToPositionDelayed checks.
            MainThreadUtils.postDelayed(()->{
                scrollToPositionDelayed(unreadCount);
            }, 50L);
        }
    }

    @Override
    public void setRefreshing(boolean isUserDragRefresh) {
        // Nothing to scroll with no presenter or an empty list; this also keeps the last index
        // from being -1.
        if (presenter == null || presenter.getAdapter().getItemCount() == 0) {
            return;
        }

        // The adapter captured here is the one used when the task runs 50 ms later.
        RecyclerViewAdapter adapter = presenter.getAdapter();
        MainThreadUtils.postDelayed(()->{
            scrollToLastItem(isUserDragRefresh, adapter);

        }, 50L);
    }
}
