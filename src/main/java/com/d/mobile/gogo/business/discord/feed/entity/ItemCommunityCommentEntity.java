/*
 * Concrete comment type that adds no fields to the shared comment base.
 */
package com.d.mobile.gogo.business.discord.feed.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ItemCommunityCommentEntity extends BaseItemCommentEntity {
}
