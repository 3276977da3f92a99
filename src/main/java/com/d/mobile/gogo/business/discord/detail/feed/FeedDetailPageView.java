package com.d.mobile.gogo.business.discord.detail.feed;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.feed.entity.ReplyInfo;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

/**
 * The feed detail screen as its presenters see it: the ids it was opened with, the loaded post,
 * the comment list state and the reply target.
 */
public interface FeedDetailPageView extends BaseView {

    String getDiscordId();

    String getChannelId();

    void loadFeedDetail();

    void bindFeedEntity(ItemCommonFeedEntity entity);

    void updateLoadMoreState(boolean isCanLoadMore);

    void onReply(String beReplyCid, String beReplyReplyId, ReplyInfo replyInfo);

    boolean isListAtTop();

    void onShowCommentList(boolean isScrollTop);

    void onDataEmpty();
}
