/*
 * Holds the fields common to a comment on a feed, filled by Gson and exposed through Lombok
 * accessors. It also turns its text into a styled span for display.
 */
package com.d.mobile.gogo.business.discord.feed.entity;

import android.text.SpannableStringBuilder;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public abstract class BaseItemCommentEntity implements Serializable {

  /**
   * Gson maps the JSON key feedid onto this field.
   */
  @SerializedName("feedid")
  private String feedId;

  private SimpleUserInfo author;

  private String cid;//评论id

  //评论内容
  private String content;

  //本条评论发布时间戳
  private long time;

  private boolean isLike;

  /**
   * 点赞数
   */
  private int likeNum;

  //图片
  private List<ItemCommonFeedEntity.ItemMedia> images;

  //被回复的信息
  private ReplyInfo beReplyInfo;

  // 回复数量
  private int replyCount;

  /**
   * Builds a new span from content through CommentUtils.parseAtText on every call. Nothing is
   * stored.
   */
  public SpannableStringBuilder getContentSpan() {
    return CommentUtils.parseAtText(content);
  }
}
