package com.d.mobile.gogo.business.im.view;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Contract the chat message screen implements; each method is a view-side update driven by its
 * presenter.
 */
public interface IMChatMsgView extends BaseView {

    void setRefreshing(boolean isRefreshing);


    CommonRecyclerView getRecyclerView();

    void showUserInfo(SimpleUserInfo userInfo);

    void showUnreadCount(int count);

    void hideLoading();
}
