/*
 * One page of replies under a level-one comment, with a paging marker and remain flag; each reply
 * can name what it answers.
 */
package com.d.mobile.gogo.business.discord.detail.feed.entity;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.feed.entity.BaseItemCommentEntity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 二级评论列表
 */
@Data
public class ItemLevel2Comment implements Serializable {
    private List<ItemData> list;
    // 是否还有数据
    private boolean isRemain;
    // 下一页起始标记
    private int nextStart;
    private int count;

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class ItemData extends BaseItemCommentEntity {
        // 被回复用户信息
        private SimpleUserInfo beReplyAuthor;

        private String beReplyCid;

        private String beReplyReplyId;

        /**
         * True only when beReplyReplyId is neither null nor empty.
         */
        public boolean isReplyLevel2() {
            return !TextUtils.isEmpty(beReplyReplyId);
        }
    }
}
