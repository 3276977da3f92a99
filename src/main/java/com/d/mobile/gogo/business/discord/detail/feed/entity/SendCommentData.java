/*
 * Holds a comment being sent and turns it into local comment objects of three shapes: community
 * comment, level-one comment and level-two reply. Each shape takes its author from the current
 * user through getCommentAuthor and stamps the time when it is built. The builders set neither
 * discordId, channelId nor replyType on the objects they make. replyType starts as COMMENT until a
 * caller changes it.
 */
package com.d.mobile.gogo.business.discord.detail.feed.entity;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.feed.entity.ItemCommunityCommentEntity;
import com.d.mobile.gogo.business.discord.feed.entity.ReplyInfo;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.tools.AppTool;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 发布讨论评论请求 实体
 */
@Data
public class SendCommentData implements Serializable {
    public enum ReplyType {
        /**
         * 评论
         */
        COMMENT,
        /**
         * 回复他人(回复的回复)
         */
        REPLY_COMMENT
    }

    private String cid;
    private String feedId;
    private String discordId;
    private String channelId;
    private String content;
    private ReplyInfo replyInfo;
    private String beReplyCid;
    /**
     * Public unlike the other fields, so callers can assign it directly as well as through the
     * Lombok setter.
     */
    public String beReplyReplyId;
    private List<ItemCommonFeedEntity.ItemMedia> images;

    private ReplyType replyType = ReplyType.COMMENT;

    /**
     * 获取评论人作者信息
     *
     * @return 用户信息
     */
    private SimpleUserInfo getCommentAuthor() {
        // Copies only avatar, nickname and uid into a new object. A null result from getUserInfo
        // throws here.
        SimpleUserInfo author = new SimpleUserInfo();
        SimpleUserInfo userInfo = AppTool.getUserInfo();
        author.setAvatar(userInfo.getAvatar());
        author.setNickname(userInfo.getNickname());
        author.setUid(userInfo.getUid());
        return author;
    }

    /**
     * replyInfo is passed on unchanged as beReplyInfo, null included, and beReplyCid is not
     * carried over.
     */
    public ItemCommunityCommentEntity getItemCommunityComment() {
        ItemCommunityCommentEntity entity = new ItemCommunityCommentEntity();
        entity.setAuthor(getCommentAuthor());
        entity.setFeedId(feedId);
        entity.setBeReplyInfo(replyInfo);
        entity.setCid(cid);
        entity.setContent(content);
        entity.setImages(images);
        // Seconds, not milliseconds: integer division drops the remainder, so 12345678 ms becomes
        // 12345.
        entity.setTime(System.currentTimeMillis() / 1000);

        return entity;
    }


    /**
     * No feed id or reply fields are set on this shape, only author, cid, content, images and
     * time.
     */
    public ItemLevel1Comment getLevel1Comment() {
        ItemLevel1Comment comment = new ItemLevel1Comment();
        comment.setAuthor(getCommentAuthor());
        comment.setCid(cid);
        comment.setContent(content);
        comment.setImages(images);
        comment.setTime(System.currentTimeMillis() / 1000);

        return comment;
    }

    public ItemLevel2Comment.ItemData getLevel2Comment() {
        ItemLevel2Comment.ItemData comment = new ItemLevel2Comment.ItemData();
        comment.setAuthor(getCommentAuthor());
        // A null replyInfo gives a null beReplyAuthor instead of throwing.
        comment.setBeReplyAuthor(replyInfo == null ? null : replyInfo.getAuthor());
        comment.setBeReplyCid(beReplyCid);
        comment.setCid(cid);
        comment.setContent(content);
        comment.setImages(images);
        // This id decides isReplyLevel2 on the result, so leaving it null marks the item as a
        // reply to the level-one comment.
        comment.setBeReplyReplyId(beReplyReplyId);
        comment.setTime(System.currentTimeMillis() / 1000);

        return comment;
    }
}
