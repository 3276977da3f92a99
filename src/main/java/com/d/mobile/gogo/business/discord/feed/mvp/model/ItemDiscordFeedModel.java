/*
 * Binds one feed row in a discord channel list: the author, relative time, title, body, images,
 * likes and comment count, and routes taps to the detail page. useFeedContentLayout chooses
 * between a three-line expandable text with an image grid and a nested FeedContentModel bound into
 * the feedContent sub-layout. A tap on the comment icon or count sets the expanded flag and then
 * fires the row click, which reads and clears the flag to decide whether the detail page opens at
 * the comments. Like handling comes from ItemFeedModel and reaches FeedHelper through
 * onLikeChanged.
 */
package com.d.mobile.gogo.business.discord.feed.mvp.model;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.diff.UserMainPageActivity;
import com.d.mobile.gogo.business.discord.detail.feed.FeedHelper;
import com.d.mobile.gogo.business.discord.detail.feed.FeedPhotoDetailActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.event.UpdateSingleFeedEvent;
import com.d.mobile.gogo.business.discord.feed.mvp.presenter.DiscordFeedListPresenter;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.databinding.ItemCommentNewStyleBinding;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.mobile.gogo.tools.utils.CommunityUtils;
import com.d.mobile.gogo.tools.utils.ImagePreviewUtils;
import com.d.utils.Cu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.stat.EventType;
import com.pelrotia.zhiqiu.common.stat.StatUtil;
import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.FormatUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.TimeConvertUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import java.util.Arrays;

public class ItemDiscordFeedModel extends ItemFeedModel<DiscordFeedListPresenter, ItemDiscordFeedModel.ViewHolder> {

    /**
     * Set by a tap on the comment icon or count so that the following item click opens the detail
     * page at the comments. The item click resets it once read.
     */
    public boolean expanded = false;


    /**
     * Kept from the last bind until the row is recycled. previewImage uses it, so bindData must
     * have run before it is called; onFeedUpdated refreshes the row through it while it is drawn.
     */
    public ItemCommentNewStyleBinding binding;
    /**
     * The entity read on every bind; toggleLike and onFeedUpdated change its like state in place.
     */
    public ItemCommonFeedEntity feed;
    /**
     * Passed to like requests, the user panel and the detail page, and used to fetch the discord
     * info before the detail page opens.
     */
    public String discordId;
    /**
     * The list's channel id, used for like requests and the image-click stat; the detail page gets
     * the feed's own channel id instead.
     */
    public String channelId;
    /**
     * When true, the nested full-body layout replaces the content text and image grid.
     */
    public boolean useFeedContentLayout;
    /**
     * When true, the comment label shows the plain comment text instead of the count.
     */
    public boolean hideCommentCount;

    public ItemDiscordFeedModel(ItemCommonFeedEntity feed, String discordId, String channelId) {
        this.feed = feed;
        this.discordId = discordId;
        this.channelId = channelId;
    }

    @Override
    public void onLikeChanged(boolean isLike, int likeNum) {
        if (presenter == null) return;
        FeedHelper.getInstance().likeFeed(isLike, likeNum, feed.getFeedId(), discordId, channelId, false);
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {

        // Saved for previewImage and onFeedUpdated, which run after this bind returns.
        binding = holder.binding;
        // Set before bindUser, which does nothing when userInfo is null.
        userInfo = feed.getUserInfo();
        bindUser(binding.avatar, binding.nickname);

        String time = TimeConvertUtils.getRelativeTimeFromNow(feed.getTime() * 1000L);
        binding.timeText.setText(time);

        // Captured at bind time and used later by the click and expand callbacks.
        FragmentActivity currentActivity = GlobalConfig.getCurrentActivity();

        // The content text shows only when the feed has text left after its image tags are removed
        // and the nested layout is off.
        binding.contentText.setVisibility(TextUtils.isEmpty(feed.getContentRemoveImageTag()) || useFeedContentLayout ? View.GONE : View.VISIBLE);
        // Each visibility change is also passed to the GrowingIO VdsAgent.
        VdsAgent.onSetViewVisibility(binding.contentText, binding.contentText.getVisibility());

        binding.imageGrid.setVisibility(useFeedContentLayout ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.imageGrid, binding.imageGrid.getVisibility());

        binding.feedContent.getRoot().setVisibility(useFeedContentLayout ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(binding.feedContent.getRoot(), binding.feedContent.getRoot().getVisibility());

        binding.titleText.setText(feed.getTitle());//帖子标题

        binding.contentText.setCloseSuffixColor(RR.getColor(R.color.color_main_1));
        binding.contentText.setOpenSuffixColor(RR.getColor(R.color.black_40));
        binding.contentText.setCloseSuffix("");
        // Collapsed to three lines; the open suffix does not expand the text in place but calls
        // onOpen, which opens the detail page without jumping to the comments.
        binding.contentText.setMaxLines(3);
        binding.contentText.setOpenSuffix(RR.getString(R.string.text_all_content));
        binding.contentText.setNeedRealExecute(false);
        binding.contentText.setOpenCloseCallback(new CustomExpandableTextView.SimpleOpenAndCloseCallback() {
            @Override
            public void onOpen() {
                openFeedDetail(currentActivity, false);
            }
        });

        // Mentions in the tag-free content become spans that open the user's page; null content is
        // read as an empty string.
        SpannableStringBuilder spannableStringBuilder = CommentUtils.parseAtSpans(RR.toStringOrEmpty(feed.getContentRemoveImageTag()), bean -> {
            if (bean.isAt()) {
                UserMainPageActivity.open(bean.id);
            }
        });
        binding.contentText.setOriginalText(spannableStringBuilder);
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());


        if (useFeedContentLayout) {
            // A fresh model is bound straight to the sub-layout's root on each bind; it is not
            // added to any adapter or kept.
            FeedContentModel feedContentModel = new FeedContentModel(feed);
            feedContentModel.bindData(feedContentModel.getViewHolderCreator().create(binding.feedContent.getRoot()));
        } else {
            CommunityUtils.bindMediaGridDefaultWidth(binding.imageGrid, feed.getImages(), 113, ImageBucket.FEED, media -> {
                previewImage(media);
            });
            // Overrides the visibility set above, so the grid hides when the feed has no images.
            binding.imageGrid.setVisibility(Cu.isNullOrEmpty(feed.getImages()) ? View.GONE : View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.imageGrid, binding.imageGrid.getVisibility());
        }
        // This local DiscordUserInfo, not the inherited userInfo field, is what the avatar tap
        // passes to the user panel.
        DiscordMemberListEntity.DiscordUserInfo userInfo = feed.getUserInfo();

        bindLikeButton(binding.likeLayout, binding.likeIcon, binding.likeCount, feed);


        // A count of 0, or hideCommentCount set, shows the text_comment string; any other count is
        // formatted by FormatUtils.formatCount.
        binding.commentCount.setText(feed.getCommentNum() == 0 || hideCommentCount ? RR.getString(R.string.text_comment) : FormatUtils.formatCount(feed.getCommentNum()));


        // Sets expanded and then fires the row's own click, so the listener below reads true,
        // opens the detail at the comments and resets the flag.
        ClickUtils.onClicks(Arrays.asList(binding.commentIcon, binding.commentCount), v -> {
            expanded = true;
            holder.itemView.performClick();
        });
        // Reads and clears expanded before opening, so a later plain tap on the row or the content
        // opens the detail at the top.
        ClickUtils.onClicks(Cu.newArrayListOf(new View[]{holder.itemView, binding.contentText}), v -> {
            boolean openComment = expanded;
            expanded = false;
            openFeedDetail(currentActivity, openComment);
        });

        // Opens the discord user panel for the feed author.
        ClickUtils.onClick(holder.binding.avatar, v -> {
            DiscordHelper.getInstance().showUserPanel(discordId, userInfo);
        });
    }

    /**
     * Fetches the discord info for discordId and starts the detail page once the callback delivers
     * it, so the page can be told whether the user has joined.
     */
    public final void openFeedDetail(Activity currentActivity, boolean openComment) {
        DiscordHelper.getInstance().getDiscordDetail(discordId, discordInfo -> {
            startPhotoDetail(currentActivity, openComment, discordInfo);
        });
    }

    private void startPhotoDetail(Activity currentActivity, boolean openComment, DiscordInfoEntity discordInfoEntity) {
        // Passes the feed's own channel id rather than the channelId field.
        FeedPhotoDetailActivity.startWithOptions(currentActivity, discordId, feed.getChannelId(),
                feed.getFeedId(), null, false, feed.getUserInfo(), openComment, discordInfoEntity.hasJoinDiscord());
    }

    /**
     * Copies only the like state and count from the event; a row not drawn yet shows them when bound.
     */
    public void onFeedUpdated(UpdateSingleFeedEvent updateSingleFeedEvent) {
        feed.setLike(updateSingleFeedEvent.isLike());
        feed.setLikeNum(updateSingleFeedEvent.getLikeNum());
        if (binding != null) refreshLike(binding.likeIcon, binding.likeCount, feed);
    }

    @Override
    public void unbind(@NonNull ViewHolder holder) {
        // The recycled holder may next show another feed, so this row no longer refreshes it.
        binding = null;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_comment_new_style;
    }

    public ItemCommonFeedEntity getFeed() {
        return feed;
    }

    /**
     * Needs the binding saved by bindData; reports the tap under feedList with the list's
     * channelId, then previews from the image grid.
     */
    private void previewImage(ItemCommonFeedEntity.ItemMedia media) {
        StatUtil.reportWithParams("feedList",
                "image",
                EventType.MC, Cu.newHashMapOf(
                        "feedid", feed.getFeedId(),
                        "channelId", channelId,
                        "guid", media.getGuid()));

        ImagePreviewUtils.previewMedia(binding.imageGrid, feed, media);
    }


    /**
     * Holder over the item_comment_new_style binding, which holds both the simple views and the
     * nested feedContent layout.
     */
    public static class ViewHolder extends BaseViewHolder<ItemCommentNewStyleBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
