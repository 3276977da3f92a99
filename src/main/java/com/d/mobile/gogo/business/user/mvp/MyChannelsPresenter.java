/*
 * Loads a paged list of channel entries through MyChannelsApi and turns each one into a clickable
 * row showing its title and avatar. The base list presenter sends the request, using getApi and
 * the callback from responseDataHttpCallback. On success the paging cursor and load-more state are
 * updated before the rows are added. Tapping a row hands its id to MainActivity and closes the
 * page.
 */
package com.d.mobile.gogo.business.user.mvp;

import android.widget.ImageView;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordListEntity;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.user.api.MyChannelsApi;
import com.d.mobile.gogo.common.model.CommonItemCellModel;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.util.List;

/**
 * 选择Discord
 */
public class MyChannelsPresenter extends BaseSimpleListPresenter<SimpleListPageView, DiscordListEntity, String> {


    /**
     * A null or empty page adds nothing. Otherwise one row per entry is appended in list order,
     * after any rows already in the adapter.
     */
    private void bindFeedCardModel(List<DiscordInfoEntity> dataList) {
        if (Cu.isNullOrEmpty(dataList)) {
            return;
        }

        for (DiscordInfoEntity discordInfoEntity : dataList) {
            adapter.addModel(
                    CommonItemCellModel.create()
                            .setTitle(discordInfoEntity.getTitle())
                            .setImage(discordInfoEntity.getAvatar(), 46, 10)
                            .setContentHeight(20)
                            .setMarginLeft(Metrics.DP_20)
                            .setItemClickCallback((view) -> onChannelClick(discordInfoEntity, view))
            );
        }
    }

    private void onChannelClick(DiscordInfoEntity discordInfoEntity, ImageView imageView) {
        // The id is passed through a static call on MainActivity before backing out, so it is set
        // before the current screen closes.
        MainActivity.setPendingJumpTarget(discordInfoEntity.getDiscordId());
        view.getActivity().onBackPressed();
    }

    public void onRequestSuccess(DiscordListEntity discordListEntity) {
        // The response cursor is stored in the inherited nextStart field. finishLoadMore receives
        // isRemain, which ends or keeps the load-more state.
        nextStart = discordListEntity.getNextStart();
        view.finishLoadMore(discordListEntity.isRemain());
        bindFeedCardModel(discordListEntity.getList());
    }


    @Override
    public IRequestApi getApi(String param) {
        return new MyChannelsApi();
    }

    @Override
    public HttpCallback<ResponseData<DiscordListEntity>> responseDataHttpCallback(String param) {
        return new HttpCallback<ResponseData<DiscordListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<DiscordListEntity> data) {
                // A missing body or payload is dropped silently: there is no refresh, no failure
                // handling and no rows.
                if (data == null || data.getData() == null) {
                    return;
                }
                // On a refresh request the inherited refresh() runs before the view check and
                // before the new rows are bound.
                if (isRefresh(param)) {
                    refresh();
                }

                // The view may already be gone when the response arrives; in that case nothing is
                // bound.
                if (view == null) {
                    return;
                }
                onRequestSuccess(data.getData());
            }
        };
    }
}
