/*
 * A level-one comment: the base comment fields plus one page of its replies, all counted in
 * equality.
 */
package com.d.mobile.gogo.business.discord.detail.feed.entity;

import com.d.mobile.gogo.business.discord.feed.entity.BaseItemCommentEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 一级评论
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ItemLevel1Comment extends BaseItemCommentEntity {
    private ItemLevel2Comment replyList;
}
