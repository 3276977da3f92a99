package com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * Fills a paged list: loadData(param) requests getApi(param) and hands the reply to
 * responseDataHttpCallback(param), which binds rows into adapter. E is the page entity, R the page
 * parameter (a page number or a cursor); nextStart is the parameter of the next page, set by the
 * subclass while there are more.
 */
public abstract class BaseSimpleListPresenter<V extends SimpleListPageView, E, R> extends BasePresenter<V> {

    public final RecyclerViewAdapter adapter = new RecyclerViewAdapter();

    public R nextStart;

    public abstract IRequestApi getApi(R param);

    public abstract HttpCallback<ResponseData<E>> responseDataHttpCallback(R param);

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /** Requests one page. */
    public void loadData(R param) {
        Https.post(this).api(getApi(param)).request(responseDataHttpCallback(param));
    }

    /** The first page arrived: the rows of the old pages go, and the pull-to-refresh ends. */
    public void refresh() {
        adapter.clearModels();
        if (view != null) {
            view.showLoading();
        }
    }

    /** A page failed: refreshing and loading more end, and loading more may be tried again. */
    public void doFail() {
        if (view != null) {
            view.showLoading();
            view.finishLoadMore(true);
        }
    }

    /**
     * Puts the adapter on the list (vertical unless the page set a layout manager), pads its top
     * by the view's inset, loads the next page when the list nears its end and reloads on pull.
     */
    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        if (recyclerView.getRecyclerView().getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setRecyclerPadding(0, ViewUtils.dpToPx(view.getTopInset()), 0, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(() -> {
            if (nextStart != null) {
                loadData(nextStart);
            } else {
                recyclerView.loadMoreComplete();
            }
        });
        recyclerView.setPullRefreshListener(() -> {
            if (view != null) {
                view.reload();
            }
        });
    }
}
