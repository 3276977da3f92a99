/*
 * A comment as it appears when quoted by a reply. It is built by copying another comment's fields
 * and adds a status code.
 */
package com.d.mobile.gogo.business.discord.feed.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReplyInfo extends ItemCommunityCommentEntity{

    private int status;

    public boolean isDeleted(){
        // Status 2 marks the quoted comment as deleted. Any other value, including the 0 left by
        // the copy constructor, does not.
        return status == 2;
    }
    public ReplyInfo(BaseItemCommentEntity entity) {
        setFeedId(entity.getFeedId());
        setCid(entity.getCid());
        setReplyCount(entity.getReplyCount());
        setBeReplyInfo(entity.getBeReplyInfo());
        setAuthor(entity.getAuthor());
        setContent(entity.getContent());
        setImages(entity.getImages());
        setLike(entity.isLike());
        setLikeNum(entity.getLikeNum());
        setTime(entity.getTime());
    }
}
