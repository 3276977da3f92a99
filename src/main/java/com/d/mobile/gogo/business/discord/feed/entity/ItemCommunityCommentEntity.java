package com.d.mobile.gogo.business.discord.feed.entity;

import lombok.Data;

/**
 * Concrete comment type; every field and getContentSpan come from BaseItemCommentEntity.
 */
@Data
public class ItemCommunityCommentEntity extends BaseItemCommentEntity {
}
