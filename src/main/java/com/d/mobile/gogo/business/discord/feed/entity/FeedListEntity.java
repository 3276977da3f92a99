/*
 * One page of feed items, with a flag for remaining pages and the cursor for the next request.
 */
package com.d.mobile.gogo.business.discord.feed.entity;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FeedListEntity implements Serializable {

  private boolean isRemain;
  private List<ItemCommonFeedEntity> list;
  private String nextString;

}
