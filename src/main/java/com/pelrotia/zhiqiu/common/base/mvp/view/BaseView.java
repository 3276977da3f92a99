/*
 * Interface for MVP screens whose default methods each forward to a static method of
 * BaseViewHelper, passing the view itself. It also builds AspectJ static join-point records from
 * one shared Factory, one per forwarded method, each describing that method by name, parameter
 * types and return type so advice can be matched against it. showLoading and hideLoading are
 * aliases that go through showLoadingView and dismissLoading, so overriding those two changes both
 * entry points. getHostActivity is the only abstract member, which every implementor must supply.
 */
package com.pelrotia.zhiqiu.common.base.mvp.view;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * What a presenter asks of its screen. The default bodies live in BaseViewHelper.
 */
public interface BaseView {

    /** Join points of the default bodies, for the advice BaseViewHelper runs. */
    Factory AJC_FACTORY = new Factory("BaseView.java", BaseView.class);
    /**
     * Each signature string must name the method and its parameter and return types exactly as
     * declared below; a mismatch records a join point for a method that does not exist here.
     */
    JoinPoint.StaticPart GET_RIGHT_ICON_JOIN_POINT = sjp("getRightIcon", "", "com.pelrotia.zhiqiu.common.detail.base.RightIconEnum");
    JoinPoint.StaticPart SET_RIGHT_ICON_JOIN_POINT = sjp("setRightIcon", "com.pelrotia.zhiqiu.common.detail.base.RightIconEnum", "void");
    JoinPoint.StaticPart SHOW_LOADING_VIEW_JOIN_POINT = sjp("showLoadingView", "", "void");
    JoinPoint.StaticPart HIDE_LOADING_VIEW_JOIN_POINT = sjp("hideLoadingView", "", "void");
    JoinPoint.StaticPart SET_TOOLBAR_VISIBLE_JOIN_POINT = sjp("setToolbarVisible", "boolean", "void");
    JoinPoint.StaticPart DISMISS_LOADING_JOIN_POINT = sjp("dismissLoading", "", "void");
    JoinPoint.StaticPart DISMISS_LOADING_DELAYED_JOIN_POINT = sjp("dismissLoadingDelayed", "long", "void");
    JoinPoint.StaticPart NO_MORE_CONTENT_MODEL_JOIN_POINT = sjp("getNoMoreContentModel", "", "com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel");
    JoinPoint.StaticPart EMPTY_CONTENT_MODEL_JOIN_POINT = sjp("getEmptyContentModel", "", "com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel");

    /**
     * Interface fields are initialized in order, so AJC_FACTORY is set before these calls run; the
     * "1" is the modifier bits, which equal Modifier.PUBLIC, and every record is a method
     * execution.
     */
    static JoinPoint.StaticPart sjp(String name, String paramTypes, String returnType) {
        return AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
                AJC_FACTORY.makeMethodSig("1", name, BaseView.class.getName(), paramTypes, "", "", returnType), 0);
    }

    FragmentActivity getHostActivity();

    default void showLoadingView() {
        BaseViewHelper.showLoadingView(this);
    }

    default void hideLoadingView() {
        BaseViewHelper.hideLoadingView(this);
    }

    /** Shows the loading dialog. */
    default void showLoading() {
        // Goes through showLoadingView, so an implementor overriding showLoadingView changes this
        // too.
        showLoadingView();
    }

    /** Closes what showLoading opened. */
    default void hideLoading() {
        // Goes through dismissLoading, not hideLoadingView.
        dismissLoading();
    }

    default void dismissLoading() {
        BaseViewHelper.dismissLoading(this);
    }

    default void dismissLoadingDelayed(long delay) {
        BaseViewHelper.dismissLoadingDelayed(this, delay);
    }

    default EmptyViewModel getNoMoreContentModel() {
        return BaseViewHelper.getNoMoreContentModel(this);
    }

    default EmptyViewModel getEmptyContentModel() {
        return BaseViewHelper.getEmptyContentModel(this);
    }

    default void setToolbarVisible(boolean visible) {
        BaseViewHelper.setToolbarVisible(this, visible);
    }

    default void setRightIcon(RightIconEnum rightIcon) {
        BaseViewHelper.setRightIcon(this, rightIcon);
    }

    default RightIconEnum getRightIcon() {
        return BaseViewHelper.getRightIcon(this);
    }

    /** The title bar's right icon was tapped while this view is the current step. */
    default void onRightIconClick(RightIconEnum rightIcon) {
        // Records the tapped icon as the current right icon through BaseViewHelper, the same call
        // setRightIcon makes.
        BaseViewHelper.setRightIcon(this, rightIcon);
    }
}
