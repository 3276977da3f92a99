package com.pelrotia.zhiqiu.common.base.simplepage.mvp.view;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

/**
 * A screen holding one paged list that a BaseSimpleListPresenter fills.
 */
public interface SimpleListPageView extends BaseView {

    /** The list's top padding, in dp. */
    int getTopInset();

    /** A page has arrived; hasMore tells whether another page may be loaded. */
    void finishLoadMore(boolean hasMore);

    /** Fragments answer with their own getActivity(). */
    default FragmentActivity getActivity() {
        return getHostActivity();
    }

    /** Loads the list again from its first page; a page that can't just ends the pull. */
    default void reload() {
        showLoading();
    }

    default void showContent() {
    }

    default void showEmpty() {
    }

    default void showError() {
    }

    /** The row put after the last page. */
    default EmptyViewModel getNoMoreModel() {
        return getNoMoreContentModel();
    }

    /** The row shown when there is nothing to list. */
    default EmptyViewModel getEmptyModel() {
        return getEmptyContentModel();
    }
}
