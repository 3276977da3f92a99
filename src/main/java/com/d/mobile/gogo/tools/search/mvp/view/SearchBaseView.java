package com.d.mobile.gogo.tools.search.mvp.view;

import com.d.mobile.gogo.tools.search.Search;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

/**
 * What the search presenters ask of a search page: the keyword, the launch options, the list's
 * loading state and the result handed back to the caller.
 */
public interface SearchBaseView extends BaseView {

    /** The keyword the page searches for; empty before anything is typed. */
    String getContent();

    Search.SearchParam getSearchParam();

    void onRefreshFinished();

    void onLoadMoreFinished(boolean isCanLoadMore);

    /** Hands searchInput back to the caller as the screen's result. */
    void onSearchSubmitted(String searchInput);

    EmptyViewModel getEmptyViewModel();

    /** Replaces the keyword, as if it had been typed. */
    void setSearchContent(String content);

    /** Ends the list's pull-to-refresh. */
    default void finishLoading() {
        onRefreshFinished();
    }

    /** Ends a page load; hasMore keeps load-more on. */
    default void setHasMore(boolean hasMore) {
        onLoadMoreFinished(hasMore);
    }

    default EmptyViewModel getEmptyModel() {
        return getEmptyViewModel();
    }

    default EmptyViewModel createEmptyModel() {
        return getEmptyViewModel();
    }
}
