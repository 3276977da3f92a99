/*
 * Presenter for a page that shows two discord listings through one adapter and one cursor: a
 * browse list fetched with FindDiscordApi, and a keyword search through SearchDiscordApi using the
 * view's text. Whichever flow loaded last points the recycler's load-more listener at itself, so
 * scrolling continues the same kind of listing. Both flows clear the adapter when isRefresh holds
 * for the request cursor, store the response's nextStart, append one ItemDiscordSearchMode per
 * result and pass isRemain to the view. Tapping a result notifies the home fragment of the discord
 * id and clears the search text.
 */
package com.d.mobile.gogo.tools.search.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordListEntity;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.tools.search.api.FindDiscordApi;
import com.d.mobile.gogo.tools.search.api.SearchDiscordApi;
import com.d.mobile.gogo.tools.search.mvp.model.ItemDiscordSearchMode;
import com.d.mobile.gogo.tools.search.mvp.view.SearchAndFindDiscordPageView;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonDividerItemDecoration;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.List;

public class SearchAndFindDiscordPresenter extends BaseSearchPresenter<SearchAndFindDiscordPageView, DiscordListEntity, String> {


    /**
     * Saved from initRecyclerViewLayout so the two flows can swap the load-more listener. It stays
     * null until initRecyclerView has run, so loadFindDiscordList must come after it.
     */
    private CommonRecyclerView recyclerView;

    /**
     * A null or empty page adds the view's empty model only when nothing is shown yet. Example: an
     * empty first page on 0 items shows one empty model, while an empty page after 10 results
     * leaves those 10 rows as they are.
     */
    private void bindFeedCardModel(List<DiscordInfoEntity> list) {
        if (Cu.isNullOrEmpty(list)) {
            if (adapter.getItemCount() == 0) {
                adapter.addModel(view.createEmptyModel());
            }
            return;
        }
        for (DiscordInfoEntity info : list) {
            adapter.addModel(new ItemDiscordSearchMode(info, this::openDiscord));
        }
    }

    /**
     * Result callback for each cell: announces the chosen discord id to the home fragment, then
     * clears the search box.
     */
    private void openDiscord(DiscordInfoEntity info){
        HomeDiscordMainFragment.notifyDiscordUpdate(info.getDiscordId());
        view.setSearchContent("");
    }

    private void loadNextFindPage(){
        loadFindDiscordList(nextStart);
    }

    private void loadNextSearchPage(){
        loadSearchData(nextStart);
    }

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.getRecyclerView().addItemDecoration(new CommonDividerItemDecoration(RecyclerView.VERTICAL, ViewUtils.dp2px(17.0F)));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * Find flow: it switches load-more to the find pager before requesting, so later pages also
     * use FindDiscordApi.
     */
    public void loadFindDiscordList(String nextStart) {
        if (view == null){
            return;
        }
        recyclerView.setLoadMoreListener(this::loadNextFindPage);
        PostRequest request = Https.post(this);
        request.api(new FindDiscordApi(nextStart));
        request.request(new HttpCallback<ResponseData<DiscordListEntity>>() {
                    @Override
                    public void onFail(@NonNull Exception e) {
                        super.onFail(e);
                        view.finishLoading();
                    }

                    @Override
                    public void onSucceed(@Nullable ResponseData<DiscordListEntity> data) {
                        // A response without data is ignored, so the list and cursor keep their
                        // previous values.
                        if (data == null || data.getData() == null){
                            return;
                        }
                        // Clearing comes before binding, so a first page replaces old rows instead
                        // of adding to them.
                        if (isRefresh(nextStart)) {
                            doClear();
                        }
                        DiscordListEntity listEntity = data.getData();
                        SearchAndFindDiscordPresenter.this.nextStart = listEntity.getNextStart();
                        bindFeedCardModel(listEntity.getList());
                        view.setHasMore(listEntity.isRemain());
                    }
                });
    }

    /**
     * Search-flow success: stores the new cursor, reports whether more remain, appends rows, then
     * points load-more at the search pager so the next scroll calls loadSearchData with this
     * cursor.
     */
    public void onRequestSuccess(DiscordListEntity listEntity){
        nextStart = listEntity.getNextStart();
        view.setHasMore(listEntity.isRemain());
        bindFeedCardModel(listEntity.getList());
        recyclerView.setLoadMoreListener(this::loadNextSearchPage);
    }

    @Override
    public IRequestApi generateApi(String nextStart) {
        return new SearchDiscordApi(view.getContent(), nextStart);
    }


    @Override
    public HttpCallback<ResponseData<DiscordListEntity>> responseDataHttpCallback(String nextStart) {
        return new HttpCallback<ResponseData<DiscordListEntity>>() {
            @Override
            public void onFail(@NonNull Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(@Nullable ResponseData<DiscordListEntity> data) {
                if (data == null || data.getData() == null){
                    return;
                }
                if (isRefresh(nextStart)) {
                    doClear();
                }
                // The view may have detached while the request ran, and then nothing is bound.
                if (view == null){
                    return;
                }
                onRequestSuccess(data.getData());
            }
        };
    }

}
