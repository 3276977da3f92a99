/*
 * Supplies default behaviour for BaseView's methods. When the view is also an AbstractBox, each
 * method first passes RequiresParseDetailAspect a join point built from the matching BaseView
 * constant, the view and the call's arguments. It then does its own small job: getRightIcon
 * returns null, the setters and the loading toggles stop there, dismissLoading hands off to
 * dismissLoadingDelayed, and the two model getters return an EmptyViewModel with a fixed subtitle.
 */
package com.pelrotia.zhiqiu.common.base.mvp.view;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;

import org.mp4parser.aspectj.runtime.internal.Conversions;
import org.mp4parser.aspectj.runtime.reflect.Factory;

// Default-method bodies of BaseView; each first runs the woven parse-detail advice.
public final class BaseViewHelper {
    public static RightIconEnum getRightIcon(BaseView baseView) {
        // Views that are not AbstractBox instances skip the aspect call and go straight to the
        // default result.
        if (baseView instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.GET_RIGHT_ICON_JOIN_POINT, baseView, baseView));
        }
        // No icon by default, so callers must handle null.
        return null;
    }

    public static void setRightIcon(BaseView baseView, RightIconEnum rightIcon) {
        if (baseView instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.SET_RIGHT_ICON_JOIN_POINT, baseView, baseView, rightIcon));
        }
    }

    public static void showLoadingView(BaseView baseView) {
        if (baseView instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.SHOW_LOADING_VIEW_JOIN_POINT, baseView, baseView));
        }
    }

    public static void hideLoadingView(BaseView baseView) {
        if (baseView instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.HIDE_LOADING_VIEW_JOIN_POINT, baseView, baseView));
        }
    }

    public static void setToolbarVisible(BaseView baseView, boolean isVisible) {
        if (baseView instanceof AbstractBox) {
            // The boolean is boxed through Conversions because the join point carries its
            // arguments as objects.
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.SET_TOOLBAR_VISIBLE_JOIN_POINT, baseView, baseView, Conversions.booleanObject(isVisible)));
        }
    }

    public static void dismissLoading(BaseView baseView) {
        if (baseView instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.DISMISS_LOADING_JOIN_POINT, baseView, baseView));
        }
        // Goes through the view's own method, so an override of dismissLoadingDelayed takes effect; the
        // delay is 200 ms.
        baseView.dismissLoadingDelayed(200L);
    }

    public static void dismissLoadingDelayed(BaseView baseView, long delay) {
        if (baseView instanceof AbstractBox) {
            // The delay is boxed through Conversions for the join point, and no dismissal follows
            // here.
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.DISMISS_LOADING_DELAYED_JOIN_POINT, baseView, baseView, Conversions.longObject(delay)));
        }
    }

    public static EmptyViewModel getNoMoreContentModel(BaseView baseView) {
        if (baseView instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.NO_MORE_CONTENT_MODEL_JOIN_POINT, baseView, baseView));
        }
        // The model comes from EmptyViewModel.create() and gets a fixed escaped text as its
        // subtitle before it is returned.
        EmptyViewModel model = EmptyViewModel.create();
        model.setSubtitle("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9");
        return model;
    }

    public static EmptyViewModel getEmptyContentModel(BaseView baseView) {
        if (baseView instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(BaseView.EMPTY_CONTENT_MODEL_JOIN_POINT, baseView, baseView));
        }
        EmptyViewModel model = EmptyViewModel.create();
        // An empty subtitle, so the empty-content model shows no text line.
        model.setSubtitle("");
        return model;
    }
}
