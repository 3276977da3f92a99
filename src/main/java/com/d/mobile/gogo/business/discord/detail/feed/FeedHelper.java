/*
 * Runs feed-level requests: liking, publishing, editing and deleting a feed, through one lazily
 * created shared instance. Each method builds its request, posts it, and reports the outcome
 * through bus keys, a Callback, or both. Liking uses the lifecycle from GlobalConfig, while the
 * other three tie the request to the LifecycleOwner passed in. Publishing and editing report false
 * on failure; deleting reports only on success.
 */
package com.d.mobile.gogo.business.discord.detail.feed;

import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.business.discord.detail.feed.api.FeedDeleteApi;
import com.d.mobile.gogo.business.discord.event.UpdateSingleFeedEvent;
import com.d.mobile.gogo.business.discord.feed.api.FeedLikeApi;
import com.d.mobile.gogo.business.discord.publish.PublishResultEntity;
import com.d.mobile.gogo.business.discord.publish.api.FeedModifyApi;
import com.d.mobile.gogo.business.discord.publish.api.FeedPublishApi;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

public class FeedHelper {

    /**
     * Holds the shared instance; it stays null until getInstance first runs.
     */
    public static FeedHelper feedHelper;

    public static FeedHelper getInstance(){
        if(feedHelper == null){
            // The second null check inside the lock stops a thread that waited for the lock from
            // replacing the instance the first thread just made.
            synchronized(FeedHelper.class){
                if(feedHelper == null){
                    feedHelper = new FeedHelper();
                }
            }
        }
        return feedHelper;
    }

    /**
     * likeNum (the count after this like) is only passed through to UpdateSingleFeedEvent so
     * listeners can update the feed's rows. When updateFeed is false, success posts nothing.
     */
    public void likeFeed(boolean isAssist, int likeNum, String feedId, String discordId, String channelId, boolean updateFeed){
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        FeedLikeApi api = FeedLikeApi.builder()
                .setFeedId(feedId)
                .setChannelId(channelId)
                .setDiscordId(discordId)
                .setLike(isAssist)
                .build();
        request.api(api);
        // The response body is ignored; only the success signal matters here.
        request.request(new HttpCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                if(updateFeed){
                    // Posts on the same feed_list_refresh key that CommentDataHelper posts a plain
                    // string on, so a listener of that key can receive either type.
                    LiveEventBus.get("feed_list_refresh",UpdateSingleFeedEvent.class)
                            .post(new UpdateSingleFeedEvent(feedId,isAssist,likeNum));
                }
            }
        });

    }

    /**
     * parms is sent as the images field; callback gets true on success and false on failure, and
     * may be null.
     */
    public void publishFeed(LifecycleOwner owner, String title, String content, String discordId, String channelId, String parms, Callback<Boolean> callback){
        PostRequest request = Https.post(owner);
        FeedPublishApi api = FeedPublishApi.builder()
                .title(title)
                .content(content)
                .discordId(discordId)
                .channelId(channelId)
                .images(parms)
                .build();
        request.api(api);
        request.request(new HttpCallback<ResponseData<PublishResultEntity>>() {
            @Override
            public void onSucceed(ResponseData<PublishResultEntity> data) {
                if(callback!= null){
                    callback.onResult(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(callback!= null){
                    callback.onResult(false);
                }
            }
        });

    }

    /**
     * Sends parms as the feed's new params; success posts feed_modify_success before calling back
     * true, so bus listeners hear of it first.
     */
    public void modifyFeed(LifecycleOwner owner, String discordId, String channelId, String feedId, String parms, Callback<Boolean> callback){
        PostRequest request = Https.post(owner);
        FeedModifyApi api = FeedModifyApi.builder()
                .discordId(discordId)
                .channelId(channelId)
                .feedid(feedId)
                .params(parms)
                .build();
        request.api(api);
        request.request(new HttpCallback<ResponseData<PublishResultEntity>>() {
            @Override
            public void onSucceed(ResponseData<PublishResultEntity> data) {
                LiveEventBus.get("feed_modify_success").post("feed_modify_success");
                if(callback!= null){
                    callback.onResult(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                // super.onFail runs first so the base callback's default failure handling still
                // happens before the caller learns of the failure.
                super.onFail(e);
                if(callback!= null){
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * No failure override here, so the callback is never called when deletion fails; on success it
     * receives the data field of the response after feed_delete_success is posted.
     */
    public void deleteFeed(LifecycleOwner owner, String dId, String cId, String fId, Callback<Object> callback){
        PostRequest request = Https.post(owner);
        FeedDeleteApi api = FeedDeleteApi.builder()
                .discordId(dId)
                .channelId(cId)
                .feedid(fId)
                .build();
        request.api(api);
        request.request(new HttpCallback<ResponseData<Object>>() {
            @Override
            public void onSucceed(ResponseData<Object> data) {
                LiveEventBus.get("feed_delete_success").post("feed_delete_success");
                if(callback != null){
                    callback.onResult(data.getData());
                }
            }
        });
    }
}
