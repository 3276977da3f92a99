/*
 * Shows either the content children or one state view, hiding the rest. Each state view is
 * inflated on first request, added as the last child and kept in a field. show uses these fields
 * to tell state views from content. The error binder is called when the error view is inflated, or
 * right away if it is set after the view exists.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.R;

/**
 * Switches between its own children (the content) and the loading, empty and error views
 * (layout_feed_loading, layout_feed_empty, layout_feed_error), each inflated the first time it is
 * shown.
 */
public class LoadingLayout extends FrameLayout {
    public View loadingView;
    public View emptyView;
    public View errorView;
    public Callback<View> errorViewBinder;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = addStateView(R.layout.layout_feed_loading);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addStateView(R.layout.layout_feed_empty);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = addStateView(R.layout.layout_feed_error);
            if (errorViewBinder != null) {
                errorViewBinder.onResult(errorView);
            }
        }
        show(errorView);
    }

    /**
     * The binder gets the error view now if it is already there, else when it is first shown.
     */
    public void setErrorViewBinder(Callback<View> binder) {
        errorViewBinder = binder;
        if (errorView != null && binder != null) {
            binder.onResult(errorView);
        }
    }

    private View addStateView(int layoutId) {
        // Inflated with this as parent for its layout params but not attached, then added last so
        // it draws above the content.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            // With null, every non-state child is shown and every state view hidden; otherwise
            // only the given state view is shown and the content is hidden too.
            boolean visible = stateView == null ? !isState : child == stateView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
