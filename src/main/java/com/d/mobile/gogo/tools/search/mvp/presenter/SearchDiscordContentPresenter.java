/*
 * Searches the message history of one discord channel conversation for text entered in the view.
 * filerIMMessage clears the list, saves chat info for the conversation with IMUserInfoHelper and
 * loads history, with loadHistoryFromServer returning true. filter, an override hook of the base
 * presenter, keeps only messages whose custom share payload has content containing the view's
 * text. showEmptyView is the callback for the history load and adds an empty-state model when the
 * integer it gets is zero or less.
 */
package com.d.mobile.gogo.tools.search.mvp.presenter;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.IMUserInfoHelper;
import com.d.mobile.gogo.business.im.entity.ChatWithData;
import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.tools.search.mvp.view.SearchDiscordContentPageView;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchDiscordContentPresenter extends BaseIMChatMsgPresenter<SearchDiscordContentPageView> {

    @Override
    public List<PhotonIMMessage> filter(List<PhotonIMMessage> list) {
        // With no view or no query text it returns null rather than an empty list.
        if (view == null || TextUtils.isEmpty(view.getContent())){
            return null;
        }
        List<PhotonIMMessage> messages = new ArrayList<>();
        for (PhotonIMMessage item : list) {
            // Assumes every message carries a custom body, whose bytes are read as a JSON share
            // payload. Payloads that fail to parse or have empty content are skipped.
            PhotonIMCustomBody customBody = (PhotonIMCustomBody) item.body;
            CustomShareMessageData customShareMessageData = GsonUtils.fromJson(new String(customBody.data), CustomShareMessageData.class);
            if (customShareMessageData == null || TextUtils.isEmpty(customShareMessageData.getContent())){
                continue;
            }
            // Case-sensitive substring match: the query "ab" keeps "xabc" but not "xABc".
            if (customShareMessageData.getContent().contains(view.getContent())){
                messages.add(item);
            }
        }
        return messages;
    }

    @Override
    public boolean loadHistoryFromServer() {
        return true;
    }

    /**
     * Any positive count means rows exist, so the empty state is added only for 0 or less.
     */
    private void showEmptyView(Integer s){
        if (s > 0){
            return;
        }
        RecyclerViewAdapter adapter = getAdapter();
        EmptyViewModel viewModel = EmptyViewModel.create();
        viewModel.setSubtitle(RR.getString(R.string.empty_default));
        adapter.addModel(viewModel);
    }

    public void filerIMMessage(String conversationId){
        // Cleared first, so results from an earlier conversation don't mix with the new search.
        getAdapter().clearModels();
        SimpleUserInfo userInfo = new SimpleUserInfo();
        userInfo.setUid(conversationId);
        // The conversation id goes in as the uid of a new user info, and this chat data is saved
        // before history loads for it.
        ChatWithData chatWithData = new ChatWithData(2, 0, userInfo, IMBusinessExtra.discordChannel);
        IMUserInfoHelper.getInstance().saveChatWithData(chatWithData);
        loadHistoryChatMessage(false, chatWithData, this::showEmptyView);
    }
}
