/*
 * Builds and sends comment requests for a feed: deleting, liking, and posting either a top-level
 * comment or a reply. createSendCommentData prepares a SendCommentData with a client-made id and a
 * reply type. The caller fills in the content, and sendComment checks it and routes it to
 * submitComment or submitReplyComment by that type. Every request goes through the lifecycle from
 * GlobalConfig, and each success posts the string on the feed_list_refresh bus key so listeners
 * reload; failures post nothing.
 */
package com.d.mobile.gogo.business.discord.detail.feed;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.detail.feed.api.CommentLikeApi;
import com.d.mobile.gogo.business.discord.detail.feed.api.DeleteCommentApi;
import com.d.mobile.gogo.business.discord.detail.feed.api.SubmitCommentApi;
import com.d.mobile.gogo.business.discord.detail.feed.api.SubmitReplyCommentApi;
import com.d.mobile.gogo.business.discord.detail.feed.entity.SendCommentData;
import com.d.mobile.gogo.business.discord.feed.entity.BaseItemCommentEntity;
import com.d.mobile.gogo.business.discord.feed.entity.ReplyInfo;
import com.d.utils.Cu;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MD5Utils;

import java.util.UUID;

public class CommentDataHelper {
    /**
     * Deletes a comment, or a nested one when isReplyComment is true; replyId is sent as the id of
     * the comment being replied to.
     */
    public static void deleteComment(boolean isReplyComment, String feedId, String commentCid, String replyId, String discrod, String channel) {
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        DeleteCommentApi api = DeleteCommentApi.builder()
                .deleteReplyComment(isReplyComment)
                .feedId(feedId)
                .cid(commentCid)
                .beReplyCid(replyId)
                .discordId(discrod)
                .channelId(channel)
                .build();
        request.api(api);
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                // Only success triggers the refresh, so after a failure the list keeps showing the
                // comment.
                LiveEventBus.get("feed_list_refresh").post("feed_list_refresh");
            }
        });
    }

    /**
     * isAssist chooses like or unlike; nestCommentId is sent as the replied-to comment id
     * alongside commentId.
     */
    public static void likeComment(boolean isAssist, String feedId, String commentId, String dis, String channel, String nestCommentId) {
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        CommentLikeApi api = CommentLikeApi.builder()
                .isLike(isAssist)
                .feedId(feedId)
                .cid(commentId)
                .discordId(dis)
                .channelId(channel)
                .beReplyCid(nestCommentId)
                .build();
        request.api(api);
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                LiveEventBus.get("feed_list_refresh").post("feed_list_refresh");
            }
        });
    }

    /**
     * Fills the ids and reply data only; content is left for the caller to set before sendComment
     * reads it.
     */
    public static SendCommentData createSendCommentData(String feedId,String disId,String channelId ,ReplyInfo replyInfo, String beReplyId, String replyCommentId) {
        SendCommentData commentData = new SendCommentData();
        // The id is made on the client: a random UUID with its dashes removed is MD5-hashed, and
        // characters 8 to 23 of the digest, 16 in all, become the cid, so the digest string must
        // be at least 24 characters long.
        String cid = MD5Utils.md5(UUID.randomUUID().toString().replaceAll("-",""));
        commentData.setCid(cid.substring(8, 24));
        commentData.setFeedId(feedId);
        commentData.setDiscordId(disId);
        commentData.setChannelId(channelId);
        commentData.setReplyInfo(replyInfo);
        commentData.setBeReplyCid(beReplyId);
        commentData.setBeReplyReplyId(replyCommentId);
        // An empty or null beReplyId marks a top-level comment; for example "" gives COMMENT and
        // "abc" gives REPLY_COMMENT, which decides the request sendComment sends.
        commentData.setReplyType(TextUtils.isEmpty(beReplyId) ? SendCommentData.ReplyType.COMMENT : SendCommentData.ReplyType.REPLY_COMMENT);
        return commentData;
    }

    /**
     * Sends the client-made cid as the replyId; the replied-to author's uid comes from replyInfo
     * and is sent as null when replyInfo is absent.
     */
    public static void submitReplyComment(SendCommentData commentData){
        BaseItemCommentEntity commentEntity = commentData.getReplyInfo();
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        SubmitReplyCommentApi api = SubmitReplyCommentApi.builder()
                .feedId(commentData.getFeedId())
                .replyId(commentData.getCid())
                .beReplyCid(commentData.getBeReplyCid())
                .beReplyUid(commentEntity == null ? null : commentEntity.getAuthor().getUid())
                .beReplyReplyId(commentData.getBeReplyReplyId())
                .content(commentData.getContent())
                .discordId(commentData.getDiscordId())
                .channelId(commentData.getChannelId())
                .build();
        request.api(api);
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>(true) {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                LiveEventBus.get("feed_list_refresh").post("feed_list_refresh");
            }
        });
    }
    /**
     * Sends only the feed, discord and channel ids, the client cid and the text content.
     */
    public static void submitComment(SendCommentData commentData){
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        SubmitCommentApi api = SubmitCommentApi.builder()
                .feedId(commentData.getFeedId())
                .cid(commentData.getCid())
                .content(commentData.getContent())
                .discordId(commentData.getDiscordId())
                .channelId(commentData.getChannelId())
                .build();

        request.api(api);
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>(true) {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                LiveEventBus.get("feed_list_refresh").post("feed_list_refresh");
            }
        });
    }

    /**
     * Returns true once a request has been started, not when it succeeds; the real outcome arrives
     * later only as the refresh event.
     */
    public static boolean sendComment(SendCommentData commentData){
        // A comment needs a cid and either text that is not blank after trimming or at least one
        // image; for example content "  " with no images returns false, while "  " with one image
        // passes.
        if (!TextUtils.isEmpty(commentData.getCid()) && (!TextUtils.isEmpty(commentData.getContent().trim()) || !Cu.isNullOrEmpty(commentData.getImages()))) {
            if(commentData.getReplyType() == SendCommentData.ReplyType.COMMENT){
                submitComment(commentData);
                return true;
            }else if(commentData.getReplyType() == SendCommentData.ReplyType.REPLY_COMMENT){
                submitReplyComment(commentData);
                return true;
            }
        }
        // Also reached when the reply type is neither value, such as null, so nothing is sent.
        return false;
    }

}
