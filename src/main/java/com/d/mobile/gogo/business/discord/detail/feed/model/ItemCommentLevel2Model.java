/*
 * Binds one reply under a top-level comment, reusing the ItemCommentModel helpers like the level-1
 * row but carrying the parent's cid. The parent cid is the root cid for replies, likes and the
 * action sheet, while the reply's own cid becomes the reply cid, so the sheet targets this reply.
 * bindData must set author and replyAuthor before bindAuthor and bindContent, which read them, and
 * it also fixes a bottom margin on the row.
 */
package com.d.mobile.gogo.business.discord.detail.feed.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.feed.entity.ItemLevel2Comment;
import com.d.mobile.gogo.business.discord.detail.feed.presenter.FeedDetailPresenter;
import com.d.mobile.gogo.databinding.ItemLevel2CommentBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.TimeConvertUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class ItemCommentLevel2Model extends ItemCommentModel<FeedDetailPresenter<?>, ItemCommentLevel2Model.ViewHolder> {

    public ItemLevel2Comment.ItemData comment;
    /**
     * Cid of the top-level comment this reply belongs to.
     */
    public String level1Cid;

    public ItemCommentLevel2Model(String level1Cid, ItemLevel2Comment.ItemData data) {
        this.level1Cid = level1Cid;
        this.comment = data;
    }

    private boolean onTextLongClick(View view) {
        // Passing the reply's own cid as rootReplyCid makes the sheet target this reply and mark
        // the long click as one on a reply comment.
        showCommentActions(level1Cid, comment.getCid(), comment);
        return true;
    }

    private boolean onItemLongClick(View view) {
        showCommentActions(level1Cid, comment.getCid(), comment);
        return true;
    }

    @Override
    public void onLikeClick(boolean liked) {
        if (null != presenter && comment != null) {
            // Both cids are sent so the presenter can locate the reply under its parent.
            presenter.clickCommentLikeButton(liked, comment.getCid(), level1Cid);
        }
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_level_2_comment;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemLevel2CommentBinding viewBinding = holder.binding;

        // Same join check as the level-1 row; a missing extra defaults to true and keeps the like
        // area visible.
        boolean isJoinedDiscord = GlobalConfig.getCurrentActivity().getIntent()
                .getBooleanExtra("key_is_join_in_discord", true);
        // 只有加入 discord 才可以点赞
        viewBinding.likeLayout.setVisibility(isJoinedDiscord ? View.VISIBLE : View.GONE);

        // 底部有Margin
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) viewBinding.rootLayout.getLayoutParams();
        layoutParams.bottomMargin = ViewUtils.dpToPx(16.0F);
        viewBinding.rootLayout.setLayoutParams(layoutParams);

        String time = TimeConvertUtils.getRelativeTimeFromNow(comment.getTime() * 1000L);
        viewBinding.timeText.setText(time);
        // 评论二级作者
        this.author = comment.getAuthor();
        // 仅当回复的是二级评论时记录被回复者
        this.replyAuthor = TextUtils.isEmpty(comment.getBeReplyReplyId()) ? null : comment.getBeReplyAuthor();

        bindAuthor(viewBinding.avatarImage, viewBinding.nickNameText);
        bindContent(viewBinding.rootLayout, viewBinding.contentText, comment.getContent());
        bindLike(viewBinding.likeLayout, viewBinding.likeImage, viewBinding.likeCountText, new CommentLikeData(comment.isLike(), comment.getLikeNum()));
        // Tapping the row or its text starts a reply with the parent as root and this reply's cid.
        bindReplyTarget(holder.itemView, viewBinding.contentText, level1Cid, comment.getCid(), comment);
        holder.itemView.setOnLongClickListener(this::onItemLongClick);
        viewBinding.contentText.setOnLongClickListener(this::onTextLongClick);
    }


    public ItemLevel2Comment.ItemData getComment() {
        return comment;
    }

    public String getLevel1Cid() {
        return level1Cid;
    }

    public static class ViewHolder extends BaseViewHolder<ItemLevel2CommentBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
