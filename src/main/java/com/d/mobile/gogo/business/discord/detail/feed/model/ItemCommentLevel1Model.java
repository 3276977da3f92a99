/*
 * Binds one top-level comment into its row layout, using the shared ItemCommentModel helpers for
 * author, text, like and reply wiring. bindData sets the inherited author field before bindAuthor
 * reads it, then registers long-click handlers that open the copy/reply/delete sheet. The reply
 * cid passed around is always the empty string, so the sheet targets the comment's own cid and
 * like clicks reach the presenter with no parent cid.
 */
package com.d.mobile.gogo.business.discord.detail.feed.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.feed.entity.ItemLevel1Comment;
import com.d.mobile.gogo.business.discord.detail.feed.presenter.FeedDetailPresenter;
import com.d.mobile.gogo.databinding.ItemLevel1CommentBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.TimeConvertUtils;

public class ItemCommentLevel1Model extends ItemCommentModel<FeedDetailPresenter<?>, ItemCommentLevel1Model.ViewHolder> {

    /**
     * Source entity read by every bind and action; the constructor stores it without checks.
     */
    public ItemLevel1Comment comment;

    public ItemCommentLevel1Model(ItemLevel1Comment data) {
        this.comment = data;
    }

    private boolean onTextLongClick(View view) {
        showCommentActions(getCommentCid(), "", comment);
        return true;
    }

    private boolean onItemLongClick(View view) {
        showCommentActions(getCommentCid(), "", comment);
        return true;
    }

    @Override
    public void onLikeClick(boolean liked) {
        if (null != presenter && comment != null) {
            // Passes null as the parent cid, whereas the reply row passes its top-level cid.
            presenter.clickCommentLikeButton(liked, comment.getCid(), null);
        }
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_level_1_comment;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemLevel1CommentBinding viewBinding = holder.binding;

        // Read from the current activity's intent on every bind; a missing extra defaults to true,
        // so the like area shows.
        boolean isJoinedDiscord = GlobalConfig.getCurrentActivity().getIntent()
                .getBooleanExtra("key_is_join_in_discord", true);
        // 只有加入 discord 才可以点赞
        viewBinding.contentLayout.setVisibility(isJoinedDiscord ? View.VISIBLE : View.GONE);

        // 评论一级作者
        this.author = comment.getAuthor();
        // 时间
        String time = TimeConvertUtils.getRelativeTimeFromNow(comment.getTime() * 1000L);
        // The stored time is multiplied by 1000L before formatting, e.g. 90 becomes 90000; the
        // long literal makes the product long-valued.
        viewBinding.replyText.setText(time);
        bindAuthor(viewBinding.badgeImage, viewBinding.timeText);
        bindContent(viewBinding.commentLayout, viewBinding.commentText, comment.getContent());
        bindLike(viewBinding.contentLayout, viewBinding.avatarImage, viewBinding.nameText, new CommentLikeData(comment.isLike(), comment.getLikeNum()));
        bindReplyTarget(holder.itemView, viewBinding.commentText, getCommentCid(), "", comment);
        holder.itemView.setOnLongClickListener(this::onItemLongClick);
        viewBinding.commentText.setOnLongClickListener(this::onTextLongClick);
    }


    /**
     * Returns "" for a null comment so the action sheet gets a string for its cid.
     */
    public String getCommentCid() {
        if (comment == null) {
            return "";
        }
        return comment.getCid();
    }

    public static class ViewHolder extends BaseViewHolder<ItemLevel1CommentBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
