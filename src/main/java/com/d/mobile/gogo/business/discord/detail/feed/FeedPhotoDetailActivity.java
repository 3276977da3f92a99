/*
 * Shows one feed post with its comments, and lets the user like, comment, reply, share, or join
 * the post's discord when not yet a member. Callers go through startWithOptions, which packs ids
 * and flags into the intent bundle and sets the static keyboard flag. onCreate reads these back,
 * gives the presenter the recycler view and ends with loadFeedDetail; the presenter then calls
 * back through FeedDetailPageView into bindFeedEntity, onReply, updateLoadMoreState and
 * onShowCommentList. commentData holds the pending draft: onReply replaces it and each send resets
 * it to a top-level comment. Membership picks which bottom bar shows, and a successful join
 * relaunches the page as a member.
 */
package com.d.mobile.gogo.business.discord.detail.feed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.diff.UserMainPageActivity;
import com.d.mobile.gogo.business.discord.detail.feed.entity.SendCommentData;
import com.d.mobile.gogo.business.discord.detail.feed.presenter.FeedPhotoDetailPresenter;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.event.DiscordJoinEvent;
import com.d.mobile.gogo.business.discord.feed.entity.ReplyInfo;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.live.api.FetchAllChannelInDiscordApi;
import com.d.mobile.gogo.business.discord.live.data.FetchedChannelData;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.business.user.UserRelationUtils;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityFeedPhotoDetailBinding;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.hepler.SoftKeyboardStateHelper;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.text.MessageFormat;
import java.util.Arrays;

public class FeedPhotoDetailActivity extends BaseMVPCheckActivity<FeedPhotoDetailPresenter, ActivityFeedPhotoDetailBinding> implements FeedDetailPageView {

    /**
     * Static, so a start call can set it before the next instance is created; onCreate reads it.
     * It keeps its value until another start call or prepareRelaunch changes it.
     */
    public static boolean shouldShowKeyboard;
    /**
     * Draft for the next send: a top-level comment on the feed (null reply info, empty target uid
     * and name) until onReply swaps in a reply draft.
     */
    public SendCommentData commentData;
    /**
     * Set from the loaded entity in bindFeedEntity; with canDelete and canReport it decides
     * whether the options icon shows, and all three are passed to the options dialog.
     */
    public boolean canEdit;
    public boolean canDelete;
    public String discordId;
    public String channelId;
    public String feedId;
    public boolean canReport;
    /**
     * onCreate also defaults the intent extra to true, so a launch without the extra counts as a
     * member.
     */
    public boolean isJoinedInDiscord = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_photo_detail;
    }

    @Override
    public boolean usesSystemBarImmersion() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public static void start(Activity activity, String discordId, String channelId, String feedId, SimpleUserInfo userInfo, boolean shouldShowKeyboard) {
        // Opens with an empty target comment id, without forcing the comment list into view, and
        // as a discord member.
        startWithOptions(activity, discordId, channelId, feedId, "", false, userInfo, shouldShowKeyboard, true);
    }

    public static void startWithOptions(
            Activity activity,
            String discordId,
            String channelId,
            String feedId,
            String targetCid,
            boolean isShowCommentList,
            SimpleUserInfo userInfo,
            boolean shouldShowKeyboard,
            boolean isJoinInDiscord
    ) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        bundle.putString("key_target_cid", targetCid);
        bundle.putString("key_discord_id", discordId);
        bundle.putString("key_channel_id", channelId);
        bundle.putBoolean("key_show_comment_list_in_screen", isShowCommentList);
        bundle.putBoolean("key_is_join_in_discord", isJoinInDiscord);
        // Kept in the static field rather than the bundle, so it applies to whichever instance
        // onCreate runs for next.
        FeedPhotoDetailActivity.shouldShowKeyboard = shouldShowKeyboard;
        // Serialized only when present; when the extra is missing, bindFeedEntity binds the author
        // from the loaded feed instead.
        if (userInfo != null) {
            bundle.putString("key_feed_user_info", GsonUtils.toJson(userInfo));
        }
        NavigationUtils.launchActivityWithBundle(activity, FeedPhotoDetailActivity.class, bundle);
    }

    @Override
    public void loadFeedDetail() {
        String targetCid = getIntent().getStringExtra("key_target_cid");
        // The target comment id is used once: the extra is blanked, so any later call to
        // loadFeedDetail passes an empty id and does not jump to the same comment again.
        getIntent().putExtra("key_target_cid", "");
        presenter.loadFeedDetailInfoData(feedId, targetCid);
    }

    @Override
    public void updateLoadMoreState(boolean isCanLoadMore) {
        // Both the refresh and the load-more indicators are ended before setting whether another
        // page can be loaded.
        binding.recyclerView.refreshComplete();
        binding.recyclerView.loadMoreComplete();
        binding.recyclerView.setCanLoadMore(isCanLoadMore);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        discordId = getIntent().getStringExtra("key_discord_id");
        channelId = getIntent().getStringExtra("key_channel_id");
        feedId = getIntent().getStringExtra("key_feed_id");
        isJoinedInDiscord = getIntent().getBooleanExtra("key_is_join_in_discord", true);
        // The initial draft is a plain comment on the feed, not a reply.
        commentData = CommentDataHelper.createSendCommentData(feedId, discordId, channelId, null, "", "");
        String userInfoJson = getIntent().getStringExtra("key_feed_user_info");

        // The presenter gets the recycler view before loadFeedDetail runs at the end of onCreate.
        presenter.initFeedDetailRecyclerView(binding.recyclerView);

        // Author info supplied by the launcher is shown at once, before the feed detail arrives.
        DiscordMemberListEntity.DiscordUserInfo userInfo = GsonUtils.fromJson(userInfoJson, DiscordMemberListEntity.DiscordUserInfo.class);
        if (userInfo != null) {
            bindUserInfo(userInfo);
        }

        binding.titleBar.setBackClickListener(this::onBackClick);
        ClickUtils.setClickListener(binding.imageOptions, this::onMoreClick);
        binding.bottomButtonBinding.sendButton.setVisibility(View.GONE);
        // Every setVisibility in this file is followed by a VdsAgent call with the same view and
        // value, which reports the change to the GrowingIO SDK.
        VdsAgent.onSetViewVisibility(binding.bottomButtonBinding.sendButton, View.GONE);
        // The send button starts hidden; the keyboard listener shows it only while the keyboard is
        // open.
        bindKeyboardListener(binding.bottomButtonBinding.actionContainer, binding.bottomButtonBinding.sendButton);

        ClickUtils.setClickListener(binding.bottomButtonBinding.sendButton, this::onSendComment);

        presenter.observe();
        if (shouldShowKeyboard) {
            // Focus moves to the input first, so the soft keyboard opens for that field.
            binding.bottomButtonBinding.inputEditText.requestFocus();
            SoftInputUtils.showSoftInput(binding.bottomButtonBinding.inputEditText);
        }

        ClickUtils.setClickListener(binding.iconShare, this::onShareClick);
        ClickUtils.setClickListener(binding.bottomButtonContainer, this::onJoinClick);

        // Members get the toolbar and bottom comment bar; non-members get only the join container,
        // whose click runs onJoinClick.
        binding.toolbar.setVisibility(isJoinedInDiscord ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(binding.toolbar, isJoinedInDiscord ? View.VISIBLE : View.GONE);
        binding.bottomButtonContainer.setVisibility(isJoinedInDiscord ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.bottomButtonContainer, isJoinedInDiscord ? View.GONE : View.VISIBLE);
        binding.bottomBar.setVisibility(isJoinedInDiscord ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(binding.bottomBar, isJoinedInDiscord ? View.VISIBLE : View.GONE);

        loadFeedDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.delegatePause();
    }

    public final void bindUserInfo(DiscordMemberListEntity.DiscordUserInfo userInfo) {
        if (userInfo == null) return;
        binding.userNickNameText.setText(userInfo.getNickname());
        GlideUtils.loadImage(userInfo.getAvatar(), binding.userAvatar, ImageLevel.S);

        // Both the avatar and the nickname open the user's main page for the same uid.
        ClickUtils.setClickListeners(Arrays.asList(binding.userAvatar, binding.userNickNameText), view -> UserMainPageActivity.open(userInfo.getUid()));
    }

    @Override
    public void bindFeedEntity(ItemCommonFeedEntity entity) {
        SimpleUserInfo userInfo = entity.getUserInfo();

        // The author from the loaded feed is bound only when the launcher supplied no user info,
        // so launcher-provided info is not overwritten.
        DiscordMemberListEntity.DiscordUserInfo userInfo2 = GsonUtils.fromJson(getIntent().getStringExtra("key_feed_user_info"), DiscordMemberListEntity.DiscordUserInfo.class);
        if (userInfo2 == null && entity.getUserInfo() != null) {
            bindUserInfo(entity.getUserInfo());
        }

        // The description prefers the author's last emo content, then the author's desc, else
        // empty; for example, no last emo and desc "hi" shows "hi", while an empty result hides
        // the view.
        String simpleDescText = "";
        if (userInfo != null && userInfo.getLastEmo() != null) {
            simpleDescText = userInfo.getLastEmo().getContent();
        } else if (userInfo != null) {
            simpleDescText = userInfo.getDesc();
        }

        binding.simpleDescText.setVisibility(TextUtils.isEmpty(simpleDescText) ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.simpleDescText, TextUtils.isEmpty(simpleDescText) ? View.GONE : View.VISIBLE);
        binding.simpleDescText.setText(TextUtils.isEmpty(simpleDescText) ? "" : simpleDescText);

        // Like state is bound into the action container that the keyboard listener hides while
        // typing.
        presenter.setLikeItem(binding.bottomButtonBinding.actionContainer, binding.bottomButtonBinding.likeIcon, binding.bottomButtonBinding.likeCountText, entity);

        canEdit = entity.isCanEdit();
        canDelete = entity.isCanDelete();

        // Reporting is offered on every feed not known to be the user's own.
        canReport = userInfo == null || !UserRelationUtils.isCurrentUser(userInfo.getUid());
        // The options icon hides only when all three flags are false, as for the user's own feed
        // that allows neither edit nor delete.
        binding.imageOptions.setVisibility(canEdit || canDelete || canReport ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReply(String targetUid, String targetName, ReplyInfo replyInfo) {
        // The reply draft carries the reply info and target user; the hint shows the content being
        // replied to.
        commentData = CommentDataHelper.createSendCommentData(feedId, discordId, channelId, replyInfo, targetUid, targetName);
        binding.bottomButtonBinding.replyHintText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.bottomButtonBinding.replyHintText, View.VISIBLE);
        binding.bottomButtonBinding.replyHintText.setText(MessageFormat.format("回复：{0}", replyInfo.getContentSpan()));
        binding.bottomButtonBinding.inputEditText.requestFocus();
        // Unlike onCreate, the keyboard opens after a 200 ms delay.
        SoftInputUtils.showSoftInputDelayed(binding.bottomButtonBinding.inputEditText, 200);
    }

    public final void bindKeyboardListener(LinearLayout actionContainer, TextView sendButton) {
        // The helper watches keyboard state through the input field; while the keyboard is open,
        // the send button takes the place of the action container.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(binding.bottomButtonBinding.inputEditText);
        softKeyboardStateHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeightInPx) {
                actionContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(actionContainer, View.GONE);
                sendButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(sendButton, View.VISIBLE);
            }

            @Override
            public void onKeyboardClosed() {
                actionContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(actionContainer, View.VISIBLE);
                sendButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(sendButton, View.GONE);
            }
        });
    }

    private void onSendComment(View view) {
        // Null or empty input sends nothing, and the current draft, reply target included, stays
        // in place.
        if (binding.bottomButtonBinding.inputEditText.getText() == null) return;
        String comment = binding.bottomButtonBinding.inputEditText.getText().toString();
        if (TextUtils.isEmpty(comment)) return;
        commentData.setContent(comment);
        // Discord and channel ids come from the presenter's loaded feed item, replacing the ids
        // taken from the launch extras.
        commentData.setDiscordId(presenter.getItemFeedData().getDiscordId());
        commentData.setChannelId(presenter.getItemFeedData().getChannelId());
        presenter.send(commentData);
        binding.bottomButtonBinding.replyHintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.bottomButtonBinding.replyHintText, View.GONE);
        // After sending, the draft goes back to a top-level comment so the next message is not a
        // reply; the hint is hidden, the keyboard closed and the input cleared.
        commentData = CommentDataHelper.createSendCommentData(feedId, discordId, channelId, null, "", "");
        SoftInputUtils.hideSoftInput(binding.bottomButtonBinding.inputEditText);
        binding.bottomButtonBinding.inputEditText.clearText();
    }

    @Override
    public boolean isListAtTop() {
        // Returns whatever CommentUtils reports after scrolling the list by its first item.
        return CommentUtils.smoothScrollByFirstItem(binding.recyclerView.getRecyclerView());
    }

    @Override
    public void onShowCommentList(boolean isScrollTop) {
        // Runs only when the launch asked for the comment list; the flag is then cleared, so later
        // calls do nothing.
        if (!getIntent().getBooleanExtra("key_show_comment_list_in_screen", false)) return;
        getIntent().putExtra("key_show_comment_list_in_screen", false);
        isListAtTop();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public String getDiscordId() {
        return discordId;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the edit text closes the keyboard, but the event is still dispatched, so
        // the tap also reaches whatever it landed on.
        boolean isTouchOutSideEdit = CommentUtils.isTouchOutsideEditText(FeedPhotoDetailActivity.this, ev);
        if (isTouchOutSideEdit) {
            SoftInputUtils.hideSoftInput(binding.bottomButtonBinding.inputEditText);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onShareClick(View unused) {
        showShareDialog();
    }

    public void showShareDialog() {
        // Fetches the channels of the feed's discord, with the request tied to this activity's
        // lifecycle. On success the share layout is inflated and FeedShare is built, and its
        // constructor shows the sheet; a response without data shows nothing.
        PostRequest request = Https.post(FeedPhotoDetailActivity.this);
        request.api(new FetchAllChannelInDiscordApi(presenter.getItemFeedData().getDiscordId()));
        request.request(new HttpCallback<ResponseData<FetchedChannelData>>() {
            @Override
            public void onFail(Exception e) {
                ToastUtils.show("获取群聊列表失败:" + e.getMessage());
            }

            @Override
            public void onSucceed(ResponseData<FetchedChannelData> responseData) {
                if (responseData.getData() == null) return;
                View view = ViewUtils.inflate(R.layout.layout_feed_share_view);
                new FeedShare(presenter.getItemFeedData(), view, responseData.getData().getList());
            }
        });
    }

    /**
     * The page reopens because of a join, not a reply tap, so it comes back without the keyboard.
     */
    private void prepareRelaunch() {
        shouldShowKeyboard = false;
    }

    private void onJoinDiscordSuccess(DiscordInfoEntity entity) {
        // Written into the intent that the relaunch reuses, so the new onCreate reads member as
        // true.
        getIntent().putExtra("key_is_join_in_discord", true);

        // The home fragment is told about the feed's discord.
        HomeDiscordMainFragment.notifyDiscordUpdate(presenter.getItemFeedData().getDiscordId());

        // 发起一个EventBus
        LiveEventBus.get(DiscordJoinEvent.class.getSimpleName())
                .post(new DiscordJoinEvent(discordId, channelId));

        prepareRelaunch();

        // Reopen this page with the updated intent, now as a member
        NavigationUtils.startActivityWithIntent(FeedPhotoDetailActivity.this, FeedPhotoDetailActivity.class, getIntent());
        // Finishing after the start leaves only the relaunched page.
        finish();
    }

    private void onJoinClick(View unused) {
        // Joins the loaded feed's discord; onJoinDiscordSuccess runs with the result on success.
        DiscordHelper.getInstance()
                .joinDiscordDirect(
                        presenter.getItemFeedData().getDiscordId(),
                        this::onJoinDiscordSuccess);
    }

    private void onBackClick(View unused) {
        NavigationUtils.finishActivity(FeedPhotoDetailActivity.this);
    }

    private void onMoreClick(View unused) {
        // Before bindFeedEntity has run, all three flags are still false.
        presenter.showFeedOptionsDialog(canEdit, canDelete, canReport);
    }

}
