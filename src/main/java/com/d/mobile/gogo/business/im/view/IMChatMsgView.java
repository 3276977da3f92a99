/*
 * Contract a chat-message screen implements so its presenter can drive it: toggle the refresh
 * indicator, reach the message list, show a user's profile and unread count, and hide loading.
 */
package com.d.mobile.gogo.business.im.view;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import org.mp4parser.aspectj.lang.JoinPoint;

public interface IMChatMsgView extends BaseView {

    /**
     * Static join-point descriptor for the execution of onChatResume, built once from AJC_FACTORY.
     * Its signature records a public, no-argument void method declared on this interface.
     */
    JoinPoint.StaticPart ON_CHAT_RESUME_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "onChatResume", IMChatMsgView.class.getName(), "", "", "", "void"), 0);

    void setRefreshing(boolean isRefreshing);


    CommonRecyclerView getRecyclerView();

    void showUserInfo(SimpleUserInfo userInfo);

    void showUnreadCount(int count);

    void hideLoading();
}
