/*
 * One page of level-one comments, with the marker for requesting the next page and the remain
 * flag.
 */
package com.d.mobile.gogo.business.discord.detail.feed.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommentEntity implements Serializable {
    // 是否还有数据
    private boolean isRemain;
    // 评论列表
    private List<ItemLevel1Comment> list;
    // 下一页起始标记
    private int nextStart;
    private int count;


}
