/*
 * Shared base for search result pages: it hands the subclass's recycler view to the presenter and
 * maps the refresh and load-more callbacks onto that list. The current keyword lives in content
 * and the search settings in searchParam. Subclasses override setContent to start a load, so
 * storing a keyword is also what triggers fetching, and refresh reuses that path. New keywords go
 * through setSearchContent to a SearchActivity host, or straight to setContent with any other
 * host. onSearchSubmitted returns the typed text to the caller as an activity result.
 */
package com.d.mobile.gogo.tools.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.tools.search.Search;
import com.d.mobile.gogo.tools.search.activity.SearchActivity;
import com.d.mobile.gogo.tools.search.mvp.view.SearchBaseView;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.RR;

public abstract class BaseSearchFragment<P extends BasePresenter, Binding extends ViewDataBinding> extends BaseMVPFragment<P, Binding> implements SearchBaseView {
    public void onLoadResult(boolean isRefresh, String message) {

    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // The presenter receives the list before the scroll listener is added; getRecyclerView is
        // abstract, so the subclass binding must already be inflated here.
        presenter.initRecyclerView(getRecyclerView());
        getRecyclerView().addScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a user drag resets the host's search input; idle and settling
                // states are ignored, and a host other than SearchActivity gets nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    FragmentActivity fragmentActivity = getHostActivity();
                    if (fragmentActivity instanceof SearchActivity) {
                        ((SearchActivity) fragmentActivity).resetSearchInput();
                    }
                }
            }
        });
    }


    @Override
    public void onRefreshFinished() {
        getRecyclerView().refreshComplete();
    }

    @Override
    public void onLoadMoreFinished(boolean isCanLoadMore) {
        getRecyclerView().loadMoreComplete();
        // With isCanLoadMore false, further load-more stays off for this list until it is set true
        // again.
        getRecyclerView().setCanLoadMore(isCanLoadMore);
    }

    /** The title bar's right button was tapped. */
    public void onRetryClick() {

    }

    public void onKeyboardStateChanged(boolean isShown, String key) {

    }

    /** Loads the page again for the current keyword. */
    public void refresh() {
        // Subclasses override setContent to load data, so passing back the stored keyword reloads
        // without changing it; before any keyword is set, this passes null.
        setContent(content);
    }

    /** Puts the keyword into the host's search bar, which passes it on to every page. */
    @Override
    public void setSearchContent(String content) {
        FragmentActivity activity = getHostActivity();
        if (activity instanceof SearchActivity) {
            ((SearchActivity) activity).onSearch(content);
        } else {
            // Without a SearchActivity host, the keyword goes straight to this page's own
            // setContent.
            setContent(content);
        }
    }

    /**
     * Set through setSearchParam; subclasses dereference it in their lifecycle methods, so it has
     * to be set before those run.
     */
    public Search.SearchParam searchParam;
    /**
     * Current keyword, null until setContent first runs.
     */
    public String content;


    @Override
    public String getContent() {
        return content;
    }

    public abstract CommonRecyclerView getRecyclerView();

    public String getTitle() {
        // Resolves the id from getTitleResId, so subclasses change the title by overriding only
        // that id.
        return RR.getString(getTitleResId());
    }

    public int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    public void onSearchSubmitted(String searchInput) {
        // Hands the submitted text back under key_data with RESULT_OK and closes the host; with no
        // host attached, the input is dropped.
        Intent intent = new Intent();
        intent.putExtra("key_data", searchInput);
        Activity activity = getHostActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public Search.SearchParam getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(Search.SearchParam searchParam) {
        this.searchParam = searchParam;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public EmptyViewModel getEmptyViewModel() {
        // A fresh empty-state model with the default empty subtitle is built on each call.
        EmptyViewModel vm = EmptyViewModel.create();
        vm.setSubtitle(getString(R.string.empty_default));
        return vm;
    }
}
