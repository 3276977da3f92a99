/*
 * Generic paged-search presenter that owns one adapter, sets up a recycler with load-more but no
 * pull-to-refresh, and requests pages from a stored cursor. Subclasses supply the layout, the
 * request through generateApi and the response handling through responseDataHttpCallback. The
 * defaults return null and a no-op callback, so loadSearchData sends nothing until generateApi is
 * overridden. Each load-more requests again with nextStart, so responses must advance that field
 * for paging to move forward.
 */
package com.d.mobile.gogo.tools.search.mvp.presenter;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.tools.search.mvp.view.SearchBaseView;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import java.io.Serializable;

public abstract class BaseSearchPresenter<V extends SearchBaseView, E extends Serializable, NEXT> extends BasePresenter<V> {

    public RecyclerViewAdapter adapter = new RecyclerViewAdapter();

    /**
     * Paging cursor of type NEXT. A null cursor makes loadSearchData return early, so setting it
     * to null ends paging.
     */
    public NEXT nextStart;

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);
        // The subclass hook runs before the adapter is attached, so its layout manager and
        // decorations are in place first.
        initRecyclerViewLayout(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(this::loadNextPage);
    }


    public abstract void initRecyclerViewLayout(CommonRecyclerView recyclerView);

    private void loadNextPage() {
        loadSearchData(nextStart);
    }

    public void doClear() {
        adapter.clearModels();
        view.finishLoading();
    }

    /**
     * Failure path: stops the loading indicator and turns off further load-more.
     */
    public void doFail(){
        view.finishLoading();
        view.setHasMore(false);
    }

    /**
     * Returns without any request when the view is detached, the cursor is null or generateApi
     * gives null.
     */
    public void loadSearchData(NEXT next) {
        if (view == null || next == null){
            return;
        }
        IRequestApi api = generateApi(next);
        if (api == null){
            return;
        }
        PostRequest request = Https.post(this);
        request.api(api);
        request.request(responseDataHttpCallback(next));
    }


    public HttpCallback<ResponseData<E>> responseDataHttpCallback(NEXT next) {
        return new HttpCallback<ResponseData<E>>() {
            @Override
            public void onSucceed(@Nullable ResponseData<E> data) {

            }
        };
    }

    public IRequestApi generateApi(NEXT next) {
        return null;
    }

}
