/*
 * Shared base for comment rows: it turns author, text, like state and reply targets into bound
 * views and click handlers, and builds the long-press action sheet. Subclasses set author and
 * replyAuthor and then call bindAuthor, bindContent, bindLike and bindReplyTarget from bindData.
 * Likes update the row locally first and then report to the subclass through onLikeClick. Replies
 * flow out through replyListener, and deletes go to the presenter with the cid chosen in
 * showCommentActions.
 */
package com.d.mobile.gogo.business.discord.detail.feed.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.diff.UserMainPageActivity;
import com.d.mobile.gogo.business.discord.detail.feed.entity.CommentActionSheetData;
import com.d.mobile.gogo.business.discord.detail.feed.presenter.FeedDetailPresenter;
import com.d.mobile.gogo.business.discord.feed.entity.BaseItemCommentEntity;
import com.d.mobile.gogo.business.discord.feed.entity.ReplyInfo;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.business.user.UserRelationUtils;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.common.entity.AppConfigInitEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.emoji.EmojiHelper;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.mobile.gogo.widget.ItemCommentLinearLayout;
import com.d.mobile.gogo.widget.ItemCommentTextView;
import com.talvetra.framework.cement.CementViewHolder;
import com.pelrotia.zhiqiu.common.Callback3;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseSimpleCellModel;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ClipboardUtils;
import com.pelrotia.zhiqiu.common.utils.FormatUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.Arrays;
import java.util.Locale;

public abstract class ItemCommentModel<P extends FeedDetailPresenter<?>, T extends CementViewHolder>
        extends BaseSimpleCellModel<P, T> {

    /**
     * Set by subclasses in bindData; bindAuthor, openUserPage and both reply dispatchers use it,
     * and when it is null author binding and replies are skipped.
     */
    public SimpleUserInfo author;
    /**
     * Passed to prependReplySpan in bindContent; subclasses leave it null when there is no reply
     * target to show.
     */
    public SimpleUserInfo replyAuthor;


    /**
     * Receives (root cid, reply cid, ReplyInfo) when the user picks reply; while it is null, reply
     * taps do nothing.
     */
    public Callback3<String, String, ReplyInfo> replyListener;

    /**
     * Flips the like and moves the count by one, e.g. unliked with 5 becomes liked with 6, then
     * redraws and reports through onLikeClick. Only this CommentLikeData changes, not the comment
     * entity, and subclasses rebuild the data from the entity on each bind.
     */
    private void toggleLike(CommentLikeData data, ImageView likeImage, TextView likeText, View view){
        data.liked = !data.liked;
        int increment = data.liked ? 1 : -1;
        data.likeNum += increment;

        bindLikeState(likeImage, likeText, data);
        onLikeClick(data.liked);
    }

    private void openUserPage(View view){
        UserMainPageActivity.open(author.getUid());
    }

    /**
     * Click-listener form of dispatchReply; the View parameter only fits the listener signature.
     */
    private void dispatchReplyFromView(BaseItemCommentEntity data, String rootCid, String rootReplyCid, View view){
        if (replyListener != null && author != null) {
            ReplyInfo replyInfo = new ReplyInfo(data);
            replyListener.onResult(rootCid, rootReplyCid, replyInfo);
        }
    }

    /**
     * Sheet-item form; both forms skip the call when no listener or no author is set.
     */
    private void dispatchReply(BaseItemCommentEntity data, String rootCid, String rootReplyCid, Void parameter){
        if (replyListener != null && author != null) {
            ReplyInfo replyInfo = new ReplyInfo(data);
            replyListener.onResult(rootCid, rootReplyCid, replyInfo);
        }
    }

    private void onDeleteClick(CommentActionSheetData data, Void parameter){
        // clickItemCid is the reply's cid for a reply row and the root cid otherwise, so that
        // comment is what gets deleted.
        presenter.deleteItemCommentByCid(data.clickItemCid, data);
    }

    public void bindContent(ItemCommentLinearLayout containerLayout, ItemCommentTextView textView, String content){
        // 16dp converted to pixels, passed to addEmojiSpans as its size argument.
        int measuredWidth = ViewUtils.dpToPx(16.0F);

        // At-mention spans are parsed first, the reply prefix is prepended next, and emoji spans
        // are applied last over the combined text. Any clicked span sets the link flag on both the
        // text view and its container, but only at-mentions open a user page.
        SpannableStringBuilder ssb = CommentUtils.parseAtSpans(content, info -> {
            textView.setLinkClickSpan(true);
            containerLayout.setLinkClickSpan(true);
            if (info.isAt()) {
                UserMainPageActivity.open(info.id);
            }
        });

        CommentUtils.prependReplySpan(ssb, replyAuthor, uid -> {
            textView.setLinkClickSpan(true);
            containerLayout.setLinkClickSpan(true);
            UserMainPageActivity.open(uid);
        });
        EmojiHelper.getInstance().addEmojiSpans(ssb, measuredWidth);
        textView.setText(ssb);
        // Clickable spans only receive taps with LinkMovementMethod set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bindLike(LinearLayout likeLayout, ImageView likeImage, TextView likeText, CommentLikeData data){
        bindLikeState(likeImage, likeText, data);
        // The listener keeps this data instance, so repeated taps toggle the same state until the
        // row is bound again.
        ClickUtils.setClickListener(likeLayout, view -> toggleLike(data, likeImage, likeText, view));
    }

    public void bindAuthor(ImageView avatarImage, TextView nickText){
        // When author is null the views are left untouched and keep whatever an earlier bind set.
        if (author == null) {
            return;
        }

        GlideUtils.loadCircleCached(author.getAvatar(), avatarImage, ImageLevel.S);
        nickText.setText(author.getNickname());
        ClickUtils.setClickListeners(Arrays.asList(avatarImage, nickText), this::openUserPage);
    }

    public void bindReplyTarget(View rootImage, TextView cmtText, String rootCid, String replyCid, BaseItemCommentEntity data){
        // Both the row root and the comment text start a reply with the given cids.
        ClickUtils.setClickListeners(Arrays.asList(rootImage, cmtText), view -> dispatchReplyFromView(data, rootCid, replyCid, view));
    }

    public abstract void onLikeClick(boolean liked);


    public void setReplyListener(Callback3<String, String, ReplyInfo> replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Shows copy and reply, plus delete only when the comment's author is the current user. An
     * empty rootReplyCid marks a top-level comment: clickItemCid falls back to rootCid and
     * longClickReplyComment is false. A null author or presenter yields "" for the matching uid.
     */
    public void showCommentActions(String rootCid, String rootReplyCid, BaseItemCommentEntity data){
        CommentActionSheetData commentSheet = CommentActionSheetData.builder()
                .activity(GlobalConfig.getCurrentActivity())
                .level1Cid(rootCid)
                .clickItemCid(!TextUtils.isEmpty(rootReplyCid) ? rootReplyCid : rootCid)
                .authorUid(author != null ? author.getUid() : "")
                .feedOwnerUid(presenter == null ? "" : presenter.getFeedOwnerUid())
                .commentContent(data.getContent())
                .longClickReplyComment(!TextUtils.isEmpty(rootReplyCid))
                .build();

        CommonSheetDialog actionSheet = CommonSheetDialog.newInstance();
        actionSheet.addItem(RR.getString(R.string.text_copy), s -> {
            ClipboardUtils.copyText("comment", data.getContent());
            ToastUtils.showToast(R.string.text_cooy_to_clip_board_tip);
        });
        actionSheet.addItem(RR.getString(R.string.text_reply), param -> dispatchReply(data, rootCid, rootReplyCid, param));

        if (UserRelationUtils.isCurrentUser(data.getAuthor().getUid())) {
            actionSheet.addItem(RR.getString(R.string.text_delete), s -> onDeleteClick(commentSheet, s));
        }

        // With no current activity the sheet is built but never shown.
        if (GlobalConfig.getCurrentActivity() == null) {
            return;
        }

        actionSheet.show(GlobalConfig.getCurrentActivity().getSupportFragmentManager(), "");
    }

    public final void bindLikeState(ImageView likeImage, TextView likeText, CommentLikeData data) {
        // Config style: icons come from the app config, with an empty LikeIcon when none is
        // configured, and a count of 0 shows a tip text instead of a number.
        if (data.useYydsStyle) {
            AppConfigInitEntity initData = AppTool.getPreferenceProvider().getAppConfigProvider().getAppConfigInfo();
            AppConfigInitEntity.LikeIcon likeIcon = initData.getYydsIcon() == null ? new AppConfigInitEntity.LikeIcon() : initData.getYydsIcon();
            GlideUtils.loadImage(data.liked ? likeIcon.getLight() : likeIcon.getDark(), likeImage);
            int likeCount = data.likeNum;
            likeText.setText(likeCount == 0 ? RR.getString(R.string.text_like_tip) : FormatUtils.formatCount(likeCount));
        } else {
            // Default style: the text and icon follow the liked state, and a count of zero or less
            // is hidden with INVISIBLE, which keeps its space in the layout.
            likeText.setTextColor(RR.getColor(data.liked ? R.color.color_ff9 : R.color.black_20));
            likeImage.setImageResource(data.liked ? R.drawable.icon_small_like_clicked : R.drawable.icon_small_like);
            likeText.setText(String.format(Locale.CHINA, "%s", FormatUtils.formatCount(data.likeNum)));
            int show = data.likeNum > 0 ? View.VISIBLE : View.INVISIBLE;
            likeText.setVisibility(show);
        }
    }

    /**
     * Mutable like state for one bound row; useYydsStyle stays false unless set, which selects the
     * default style in bindLikeState.
     */
    public static class CommentLikeData {
        public boolean liked;
        public boolean useYydsStyle;
        public int likeNum;

        public CommentLikeData(boolean liked, int likeNum) {
            this.liked = liked;
            this.likeNum = likeNum;
        }
    }

}
