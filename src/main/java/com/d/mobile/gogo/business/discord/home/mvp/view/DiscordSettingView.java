/*
 * Gives settings screens default behaviour. onSuccess and onMemberCountChanged pass this view and
 * their arguments to DiscordSettingViewAspect, while the load-more and refresh defaults forward to
 * one another, so a screen overrides only the methods it needs.
 */
package com.d.mobile.gogo.business.discord.home.mvp.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

import app.discord.detail.aspect.DiscordSettingViewAspect;

/**
 * Screens of the discord settings (DiscordSettingPresenter). The default bodies live in
 * DiscordSettingViewAspect; a screen overrides what it shows.
 */
public interface DiscordSettingView extends BaseView {

    /**
     * Interface fields are initialised in order, so the factory must stay above the join-point
     * constants that use it.
     */
    Factory AJC_FACTORY = new Factory("DiscordSettingView.java", DiscordSettingView.class);
    JoinPoint.StaticPart VIEW_SHOWN_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "onSuccess", DiscordSettingView.class.getName(), "", "", "", "void"), 0);
    JoinPoint.StaticPart SETTINGS_CHANGED_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "onMemberCountChanged", DiscordSettingView.class.getName(), "int:int", "", "", "void"), 0);

    /** A setting was saved. */
    default void onSuccess() {
        DiscordSettingViewAspect.onViewShown(this);
    }

    default void onMemberCountChanged(int count, int type) {
        DiscordSettingViewAspect.onSettingsChanged(this, count, type);
    }

    default void updateMemberCount(int count, int type) {
        // Routed through onMemberCountChanged, so overriding that one method also covers
        // updateMemberCount.
        onMemberCountChanged(count, type);
    }

    default void finishLoadMore() {
    }

    default void updateLoadMoreState(boolean canLoadMore) {
    }

    default void refreshComplete() {
        finishLoadMore();
    }

    default void loadMoreComplete(boolean isRemain) {
        // isRemain is passed on as whether more can be loaded.
        updateLoadMoreState(isRemain);
    }
}
