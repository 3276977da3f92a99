/*
 * One page of community comments from the server, with the cursor for the next page and a flag
 * telling whether more pages remain.
 */
package com.d.mobile.gogo.business.discord.feed.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommunityCommentEntity implements Serializable {

  private boolean isRemain;           // 是否还有更多
  private List<ItemCommunityCommentEntity> list;    // 评论实体列表
  private String nextStart;     // 拉取下一页List时的nextString
  private int count;
}
