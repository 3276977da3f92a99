/*
 * Defines what presenters of a home-discord page can ask of it. Most hooks default to static
 * methods of DiscordSubPageViewAspect, which receive this page and the arguments, so a page with
 * no override still gets that behaviour. Other defaults either forward to another method
 * (getCurrentDiscord, setCanLoadMore, getEmptyModel, hideLoading) or have empty bodies. The static
 * join-point constants record each delegated method's name, parameter types and return type.
 */
package com.d.mobile.gogo.business.discord.home.mvp.view;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.model.KeyboardModel;
import com.d.mobile.gogo.business.im.view.IMChatMsgView;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.ui.recyclerview.RecyclerViewInterface;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

import app.discord.detail.aspect.DiscordSubPageViewAspect;

/**
 * A page of the home discord pager (list/detail, chat, members) as its presenters see it. The
 * default bodies live in DiscordSubPageViewAspect; a page overrides what it shows.
 */
public interface DiscordSubPageView extends IMChatMsgView {

    /**
     * This field must stay first: the constants below call sjp while the interface initialises in
     * textual order, and sjp reads this field.
     */
    Factory AJC_FACTORY = new Factory("DiscordSubPageView.java", DiscordSubPageView.class);
    JoinPoint.StaticPart ON_INFO_LOADED_JOIN_POINT = sjp("onInfoUpdated", "com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity", "void");
    JoinPoint.StaticPart ON_USER_BANNED_JOIN_POINT = sjp("onUserBanned", "java.lang.String:java.lang.String:int", "void");
    JoinPoint.StaticPart ON_MESSAGE_DATA_JOIN_POINT = sjp("replyMessage", "com.d.mobile.gogo.business.im.entity.ItemFullMessageData", "void");
    JoinPoint.StaticPart ON_PAGE_SHOW_JOIN_POINT = sjp("onRefresh", "", "void");
    JoinPoint.StaticPart ON_PAGE_REFRESH_JOIN_POINT = sjp("onPageRefresh", "", "void");
    JoinPoint.StaticPart ON_CHANNEL_SELECTED_JOIN_POINT = sjp("onChannelChanged", "com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity:boolean", "void");
    JoinPoint.StaticPart ON_TAB_CHANGED_JOIN_POINT = sjp("onPageChanged", "int:boolean", "void");
    JoinPoint.StaticPart SET_LOADING_JOIN_POINT = sjp("onLoadStateChanged", "boolean", "void");
    JoinPoint.StaticPart SET_LOAD_MORE_LISTENER_JOIN_POINT = sjp("setLoadMoreListener", "com.pelrotia.zhiqiu.common.ui.recyclerview.RecyclerViewInterface$OnLoadMoreListener", "void");
    JoinPoint.StaticPart GET_PAGE_INDEX_JOIN_POINT = sjp("getCurrentPageIndex", "", "int");
    JoinPoint.StaticPart GET_KEYBOARD_MODEL_JOIN_POINT = sjp("getInputPanel", "", "com.d.mobile.gogo.business.im.model.KeyboardModel");

    /**
     * Builds a method-execution descriptor for a public ("1") method of this interface. paramTypes
     * lists type names separated by ":", e.g. "int:boolean" for onPageChanged, and "" means no
     * parameters.
     */
    static JoinPoint.StaticPart sjp(String name, String paramTypes, String returnType) {
        return AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
                AJC_FACTORY.makeMethodSig("1", name, DiscordSubPageView.class.getName(), paramTypes, "", "", returnType), 0);
    }

    DiscordInfoEntity getDiscordInfo();

    DiscordChannelEntity getDiscordChannel();

    void onUserSelected(SimpleUserInfo data);

    void onItemClick(int pos);

    void onEditModeChanged(boolean isInEditMode);

    String getSubPageTitle();

    /**
     * These read through getDiscordInfo and getDiscordChannel, so a page implements only those
     * two.
     */
    default DiscordInfoEntity getCurrentDiscord() {
        return getDiscordInfo();
    }

    default DiscordChannelEntity getCurrentChannel() {
        return getDiscordChannel();
    }

    /** The discord's info was loaded or changed. */
    default void onInfoUpdated(DiscordInfoEntity info) {
        // Each delegating default passes this page first, so the aspect can tell pages apart.
        DiscordSubPageViewAspect.onInfoLoaded(this, info);
    }

    /** The selected channel changed; needReshowFloating: the host is told too. */
    default void onChannelChanged(DiscordChannelEntity channel, boolean needReshowFloating) {
        DiscordSubPageViewAspect.onChannelSelected(this, channel, needReshowFloating);
    }

    /** The add-discord entry was tapped. */
    default void onRefresh() {
        DiscordSubPageViewAspect.onPageShow(this);
    }

    default void onPageRefresh() {
        DiscordSubPageViewAspect.onPageRefresh(this);
    }

    default void onPageChanged(int position, boolean isChangedSuccess) {
        DiscordSubPageViewAspect.onTabChanged(this, position, isChangedSuccess);
    }

    default void onLoadStateChanged(boolean isLoadSuccess) {
        DiscordSubPageViewAspect.setLoading(this, isLoadSuccess);
    }

    default void setLoadMoreListener(RecyclerViewInterface.OnLoadMoreListener loadMoreListener) {
        DiscordSubPageViewAspect.setLoadMoreListener(this, loadMoreListener);
    }

    default int getCurrentPageIndex() {
        // The index comes from the aspect unless the page overrides this method.
        return DiscordSubPageViewAspect.getPageIndex(this);
    }

    default KeyboardModel getInputPanel() {
        return DiscordSubPageViewAspect.getKeyboardModel(this);
    }

    default void replyMessage(ItemFullMessageData message) {
        DiscordSubPageViewAspect.onMessageData(this, message);
    }

    default void onUserBanned(String discordId, String uid, int type) {
        DiscordSubPageViewAspect.onUserBanned(this, discordId, uid, type);
    }

    default void updateLoadMoreState(boolean hasNext) {
    }

    /**
     * Forwards to updateLoadMoreState, whose default does nothing, so a page must override that
     * method to react.
     */
    default void setCanLoadMore(boolean canLoadMore) {
        updateLoadMoreState(canLoadMore);
    }

    default void finishLoadMore(int count) {
    }

    default void onVisibilityChanged(boolean isVisible) {
    }

    default void scrollToBottom(boolean smooth) {
    }

    default EmptyViewModel getEmptyModel() {
        // Delegates to getEmptyContentModel from an inherited interface.
        return getEmptyContentModel();
    }

    @Override
    default void hideLoading() {
        // Unless a page overrides hideLoading, it does the same as dismissLoading.
        dismissLoading();
    }

    /**
     * Pages ignore user info and unread counts sent through the chat view contract unless they
     * override these methods.
     */
    @Override
    default void showUserInfo(SimpleUserInfo userInfo) {
    }

    @Override
    default void showUnreadCount(int count) {
    }
}
