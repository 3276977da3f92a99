package com.d.mobile.gogo.business.discord.detail.feed.entity;

import com.d.mobile.gogo.business.discord.feed.entity.BaseItemCommentEntity;

import lombok.Data;

/**
 * 一级评论
 */
@Data
public class ItemLevel1Comment extends BaseItemCommentEntity {
    /**
     * Replies come as one paged object with its own remain flag and next start, not as a plain
     * list.
     */
    private ItemLevel2Comment replyList;
}
