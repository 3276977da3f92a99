/*
 * Loads one page of a channel's feed at a time and turns each feed item into a list row. getApi
 * builds the request from the view's discord id, channel id and sort value plus the page cursor.
 * The callback from responseDataHttpCallback runs refresh() for a first-page cursor, appends the
 * rows, picks the empty or content state from the row count, and then either keeps the next cursor
 * in nextStart or appends the view's no-more row. startRefreshSingleFeed later walks the rows to
 * push one feed's update into matching items.
 */
package com.d.mobile.gogo.business.discord.feed.mvp.presenter;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.event.UpdateSingleFeedEvent;
import com.d.mobile.gogo.business.discord.feed.api.FeedListApi;
import com.d.mobile.gogo.business.discord.feed.entity.FeedListEntity;
import com.d.mobile.gogo.business.discord.feed.mvp.model.ItemDiscordFeedModel;
import com.d.mobile.gogo.business.discord.feed.mvp.view.DiscordFeedListPageView;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseSimpleCellModel;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

public class DiscordFeedListPresenter extends BaseSimpleListPresenter<DiscordFeedListPageView, FeedListEntity, String> {

    @Override
    public IRequestApi getApi(String nextString) {
        // The ids and sort are read from the view when the request is built, so a refreshWithIds
        // before this call changes what is fetched; nextString is passed through unchanged as the
        // page cursor.
        return FeedListApi.builder()
                .setDiscordId(view.getDiscordId())
                .setChannelId(view.getChannelId())
                .setSort(view.getSortValue())
                .setNextString(nextString)
                .build();
    }

    @Override
    public HttpCallback<ResponseData<FeedListEntity>> responseDataHttpCallback(final String nextString) {
        return new HttpCallback<ResponseData<FeedListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
                // The error state is shown only when there are no rows yet, so a failed load-more
                // keeps the rows already on screen.
                if (adapter.getItemCount() <= 0) {
                    view.showError();
                }
            }

            @Override
            public void onSucceed(ResponseData<FeedListEntity> responseData) {
                // A null body or null data counts as no result: the empty state shows only if the
                // list has no rows, and neither the cursor nor the load-more state is touched.
                if (responseData == null || null == responseData.getData()) {
                    if (adapter.getItemCount() <= 0) {
                        view.showEmpty();
                    }
                    return;
                }
                if (null == view) {
                    return;
                }
                // refresh() runs before binding, so whatever it does to the existing rows happens
                // before the new page is appended.
                if (isRefresh(nextString)) {
                    refresh();
                }
                bindCommentListDataModels(responseData.getData());

                // This is checked after binding, so a page with an empty list and no earlier rows
                // shows the empty state.
                if (adapter.getItemCount() <= 0) {
                    view.showEmpty();
                } else {
                    view.showContent();
                }

                // When more pages remain, the server's cursor is kept in nextStart for the next
                // load; otherwise the no-more row goes after the last row, e.g. with 20 rows it is
                // inserted at position 20.
                boolean remain = responseData.getData().isRemain();
                if (remain) {
                    nextStart = responseData.getData().getNextString();
                } else {
                    adapter.insertModel(adapter.getItemCount(), view.getNoMoreModel());
                }
                view.finishLoadMore(remain);
            }
        };
    }

    private void bindCommentListDataModels(FeedListEntity feedCommentListEntity) {
        if (Cu.isNullOrEmpty(feedCommentListEntity.getList())) {
            return;
        }
        // Each item is inserted at the current row count, so the items are appended in the
        // server's order.
        for (ItemCommonFeedEntity item : feedCommentListEntity.getList()) {
            bindItemCommunityCommentModel(adapter.getItemCount(), item);
        }
    }

    private void bindItemCommunityCommentModel(int startPosition, ItemCommonFeedEntity item) {
        BaseSimpleCellModel<DiscordFeedListPresenter, ItemDiscordFeedModel.ViewHolder> cell =
                new ItemDiscordFeedModel(
                        item,
                        view.getDiscordId(),
                        view.getChannelId());
        // Each cell gets this presenter before it is inserted, and it keeps the ids as they were
        // at bind time.
        adapter.insertModel(startPosition, cell.setPresenter(this));
    }

    /**
     * Every feed model whose feed id matches is updated, so repeated entries of one feed all
     * change; other rows (the no-more row) are skipped.
     */
    public void startRefreshSingleFeed(UpdateSingleFeedEvent event) {
        for (CementModel<?> model : adapter.getModels()) {
            if (model instanceof ItemDiscordFeedModel && ((ItemDiscordFeedModel) model).getFeed().getFeedId().equals(event.getFeedId())) {
                ((ItemDiscordFeedModel) model).onFeedUpdated(event);
            }
        }
    }
}
