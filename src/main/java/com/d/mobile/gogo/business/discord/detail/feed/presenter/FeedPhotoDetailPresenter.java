/*
 * Drives a photo-and-text feed detail page whose list starts with one feed content model, followed
 * by a divider and "comment" title, then level-1 and level-2 comment models.
 * bindFeedDetailInfoModels resets the list and loads the first comment page,
 * bindFeedCommentListData fills it, and later pages come from the load-more listener set up in
 * initFeedDetailRecyclerView. A sent comment is inserted locally and the list scrolls to it.
 * Event-bus messages reload or close the page, and a bottom sheet offers edit, delete and report.
 * initFeedDetailRecyclerView and bindFeedDetailInfoModels must run before send, because send uses
 * the stored recyclerView and feed data.
 */
package com.d.mobile.gogo.business.discord.detail.feed.presenter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.feed.CommentDataHelper;
import com.d.mobile.gogo.business.discord.detail.feed.FeedDetailPageView;
import com.d.mobile.gogo.business.discord.detail.feed.FeedHelper;
import com.d.mobile.gogo.business.discord.detail.feed.entity.CommentEntity;
import com.d.mobile.gogo.business.discord.detail.feed.entity.ItemLevel1Comment;
import com.d.mobile.gogo.business.discord.detail.feed.entity.SendCommentData;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.feed.mvp.model.FeedContentModel;
import com.d.mobile.gogo.business.discord.publish.activity.PublishToolPreviewActivity;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.common.model.CommonCutLineModel;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.ItemPreparePublishData;
import com.d.mobile.gogo.tools.media.ItemPublishState;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FeedPhotoDetailPresenter extends FeedDetailPresenter<FeedDetailPageView> {


    /**
     * Stored by initFeedDetailRecyclerView and used by send to scroll to a newly inserted comment;
     * null until then.
     */
    public CommonRecyclerView recyclerView;

    /**
     * Bundle keys read by the edit page that openEditFeed launches.
     */
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_CONTENT = "content";
    private static final String INTENT_DISCORD_ID = "discordId";
    private static final String INTENT_CHANNEL_ID = "channelId";
    private static final String INTENT_FEED_ID = "feedId";
    private static final String INTENT_IMAGES = "images";

    private static final int RE_EDIT = 1;
    // 图文详情的 feed 信息
    private com.d.mobile.gogo.business.discord.feed.mvp.model.FeedContentModel photoDetailInfoModel;


    /**
     * Returns null until bindFeedDetailInfoModels has run.
     */
    public com.d.mobile.gogo.business.discord.feed.mvp.model.FeedContentModel getPhotoDetailInfoModel() {
        return photoDetailInfoModel;
    }

    /**
     * Recycles the feed content model when the page pauses; does nothing if no feed has been bound
     * yet.
     */
    public void delegatePause() {
        FeedContentModel photoDetailInfoModel = this.photoDetailInfoModel;
        if (photoDetailInfoModel == null) {
            return;
        }
        photoDetailInfoModel.onRecycle();
    }

    @Override
    public void bindFeedDetailInfoModels(ItemCommonFeedEntity data, String feedId) {
        adapter.clearModels();
        setItemFeedData(data);
        photoDetailInfoModel = new com.d.mobile.gogo.business.discord.feed.mvp.model.FeedContentModel(data);
        adapter.addModel(photoDetailInfoModel);
        nextStart = 0;
        loadFeedCommentListData(data.getFeedId(), nextStart);
    }

    @Override
    public void initFeedDetailRecyclerView(CommonRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);

        // Load-more is on and refresh is off, so comments come in only through this paging
        // callback.
        recyclerView.setLoadMoreListener(() -> loadMoreComments(recyclerView));
    }

    /**
     * Skips the request when load-more is turned off or no feed data is bound yet; otherwise it
     * asks for the page starting at nextStart.
     */
    private void loadMoreComments(CommonRecyclerView recyclerView) {
        if (!recyclerView.isLoadMoreEnable()) {
            return;
        }
        if (itemFeedData == null) {
            return;
        }
        loadFeedCommentListData(itemFeedData.getFeedId(), nextStart);
    }

    /**
     * Keeps every FeedContentModel and drops all other models, such as the divider, title,
     * comments and empty view, so a first page can be rebuilt under the feed.
     */
    public void handleClearModelsExceptInfoModel() {
        final Iterator<?> it = adapter.getModels().iterator();
        while (it.hasNext()) {
            CementModel item = (CementModel) it.next();
            if (item instanceof com.d.mobile.gogo.business.discord.feed.mvp.model.FeedContentModel) {
                continue;
            }
            it.remove();
            adapter.removeModel(item);
        }
    }

    @Override
    public boolean commentModelInScreen(){
        return view==null || view.isListAtTop();
    }

    /**
     * Drops the "no comments" placeholder so that a comment inserted at a fixed position lands
     * directly under the comment title.
     */
    public void handleRemoveCommentEmptyViewModel(){
        final Iterator<?> it = adapter.getModels().iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof EmptyViewModel) {
                it.remove();
            }
        }
    }
    @Override
    public void bindFeedCommentListData(boolean isFirstPage, CommentEntity data) {
        if (isFirstPage) {
            //清除非fedd内容的其他model， 代理图文详情、评论、底部的空view空间
            handleClearModelsExceptInfoModel();
            if (!Cu.isNullOrEmpty(data.getList())) {
                addReplyModel();
            }
        }
        if (Cu.isNullOrEmpty(data.getList())) {
            if (isFirstPage) {
                updateCommentNumInPhotoDetail(itemFeedData, 0);
            }
        } else {
            for (ItemLevel1Comment item : data.getList()) {
                bindItemLevel1CommentModel(adapter.getItemCount(), item);
            }
            if(view!=null){
                view.onShowCommentList(isFirstPage);
            }
        }
    }

    //添加一级评论的 模块 标题
    private void addReplyModel() {
        adapter.addModel(
                CommonCutLineModel.create().setHeight(1).setBackgroundColor(R.color.black_4).setTopMargin(24).setLeftMargin(12).setRightMargin(12)
        );
        adapter.addModel(
                CommonTextViewModel.create().setTitle(RR.getString(R.string.text_comment))
                        .setTextColor(R.color.black_40).setTextSize(15).setContentTopMargin(16)
        );
    }

    /**
     * Acts only when the count is 0, by adding the header and an empty-state placeholder; any
     * other count leaves the list unchanged.
     */
    public void updateCommentNumInPhotoDetail(ItemCommonFeedEntity itemFeedData, int commentNum) {
        if (itemFeedData == null) return;
        if (commentNum == 0) {
            addReplyModel();
            adapter.addModel(EmptyViewModel.create().setVisible(true).setSubtitle(RR.getString(R.string.text_none_comment_tip)).setTopMargin(0).setBottomMargin(30));
        }
    }

    /**
     * Wraps the feed's like flag and like count in LikeData with the yyds style before handing it
     * to the shared like binder.
     */
    public void setLikeItem(LinearLayout likeLayout, ImageView likeIcon, TextView likeText, ItemCommonFeedEntity itemFeedData) {
        LikeData data = new LikeData(itemFeedData.isLike(), itemFeedData.getLikeNum());
        data.setYydsStyle(true);
        bindCommentLike(likeLayout, likeIcon, likeText, data);
    }

    /**
     * The empty view has to be removed before the insert. Index 3 then points just below the
     * title: for a feed with no comments the list of feed, divider, title and empty view shrinks
     * to 3 models, and the new comment becomes the fourth.
     */
    public void send(SendCommentData sendCommentData) {
        CommentDataHelper.sendComment(sendCommentData);
        handleRemoveCommentEmptyViewModel();
        handleInsertCommentWhenSubmit(3, recyclerView, sendCommentData);
    }


    public void observe() {
        // 监听整个页面需要刷新的消息
        LiveEventBus.get("feed_modify_success", String.class).observe(this,
                this::reloadFeedDetail);
        LiveEventBus.get("feed_report", String.class).observe(this,
                this::onFeedReported);
    }






    /**
     * The payload is ignored; the detail is reloaded for the stored feedId with an empty second
     * argument.
     */
    private void reloadFeedDetail(String s) {
        loadFeedDetailInfoData(feedId, "");
    }


    /**
     * Posts a delete event so other screens drop the feed, then closes the host activity.
     */
    private void onFeedReported(String s) {
        LiveEventBus.get("feed_delete_success").post("feed_delete_success");
        NavigationUtils.finishActivity(view.getHostActivity());
    }

    // 发布中的 feed 不允许编辑，否则带上当前内容进入编辑页
    private void openEditFeed(Void aVoid) {
        ItemPreparePublishData data = AppTool.getPreferenceProvider().getDraftFeedProvider().findDraft(view.getChannelId());
        if (data != null && ((data.getCurState() == ItemPublishState.sending || data.getCurState() == ItemPublishState.init || data.getCurState() == ItemPublishState.fail))) {
            ToastUtils.show("发布过程中，不支持修改");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_CONTENT, itemFeedData.getContentRemoveImageTag());
        bundle.putString(INTENT_TITLE, itemFeedData.getTitle());
        bundle.putString(INTENT_IMAGES, GsonUtils.toJson(itemFeedData.getImages()));
        bundle.putString(INTENT_DISCORD_ID, itemFeedData.getDiscordId());
        bundle.putString(INTENT_CHANNEL_ID, itemFeedData.getChannelId());
        bundle.putString(INTENT_FEED_ID, itemFeedData.getFeedId());
        NavigationUtils.launchActivityWithBundle(view.getHostActivity(), PublishToolPreviewActivity.class, bundle);
    }

    /**
     * The dialog is dismissed here because the builder turns off auto-dismiss. The page closes
     * only from onFeedDeleted, the success callback.
     */
    private void deleteFeed(CommonAlertDialog dialog, CommonAlertDialog.Action action) {
        dialog.dismiss();

        FeedHelper.getInstance().deleteFeed(this, itemFeedData.getDiscordId(),
                itemFeedData.getChannelId(), itemFeedData.getFeedId(), this::onFeedDeleted);
    }

    private void onFeedDeleted(Object s) {
        ToastUtils.show("已删除");
        NavigationUtils.finishActivity(view.getHostActivity());
    }


    /**
     * Cancel closes the dialog itself, and confirm goes to deleteFeed.
     */
    private void showDeleteConfirmDialog(Void aVoid) {
        final CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(view.getHostActivity(),
                CommonAlertDialog.Type.NORMAL);
        builder.setCancelable2(false);
        builder.setContent("确定要删除吗？");
        builder.disableAutoDismiss();
        builder.setNegativeTextRes(R.string.text_cancel);
        builder.setPositiveTextRes(R.string.text_confirm);
        builder.setHorizontalMargin(37);
        builder.setNegativeCallback((dialog, action) -> dialog.dismiss());
        builder.setPositiveCallback(this::deleteFeed);
        builder.create().show();
    }


    private void openReportPage(Void aVoid) {
        // Opens the report page for this feed in a web activity, with an empty title and a null
        // extra.
        MKWebActivity.start(view.getHostActivity(), Constants.getReportUrl("feed", itemFeedData.getFeedId()), "", null);
    }


    /**
     * feed 操作菜单：编辑、删除、举报
     */
    public void showFeedOptionsDialog(boolean canEdit, boolean canDelete, boolean canReport) {
        // Each flag adds its item independently, so with all three false an empty sheet is still
        // shown. The sheet is attached to the current global activity's fragment manager, not to
        // the view's host.
        CommonSheetDialog dialog = CommonSheetDialog.newInstance();
        if (canEdit) {
            dialog.addItem(RR.getString(R.string.text_edit), this::openEditFeed);
        }
        if (canDelete) {
            dialog.addItem(RR.getString(R.string.text_delete), this::showDeleteConfirmDialog);
        }

        if (canReport) {
            dialog.addIconItem(RR.getString(R.string.text_report), RR.getColor(R.color.report), R.drawable.ic_report, this::openReportPage);
        }
        dialog.show(GlobalConfig.getCurrentActivity().getSupportFragmentManager(), "");
    }

    /**
     * 二级评论的插入位置：被回复的一级评论的下一位
     */
    private int getLevel2CommentInsertPosition(SendCommentData sendCommentData) {
        // A reply goes directly under the level-1 comment it answers, at that comment's list
        // position plus 1.
        int targetLevel1Position = findTargetLevel1CommentPosition(sendCommentData.getBeReplyCid());
        return targetLevel1Position + 1;
    }


    /**
     * Removes the feed entity's exposed comments whose cid is in the given list.
     */
    private void handleFeedOutsideCommentWhenDelete(int index, List<String> cids) {
        List<ItemCommonFeedEntity.FeedOutsideComment> feedOutsideComments = Cu.nullToEmptyList(itemFeedData.getComments());
        for (Iterator<ItemCommonFeedEntity.FeedOutsideComment> iterator = feedOutsideComments.iterator(); iterator.hasNext() && index < 0; ) {
            ItemCommonFeedEntity.FeedOutsideComment item = iterator.next();
            if (cids.contains(item.getCid())) {
                iterator.remove();
            }
        }
    }

    /**
     * 主动添加完品论之后，因为本地刷新列表 ，完成后主动滑动到刚刚评论的位置
     */
    public void handleInsertCommentWhenSubmit(int afterFeedContent, CommonRecyclerView recyclerView, SendCommentData data) {
        // A count of at most 1 means only the feed model is left, so the header is added before
        // the new comment.
        if (adapter.getItemCount() <= 1) {
            addReplyModel();
        }

        // A new level-1 comment is inserted at afterFeedContent and also put at the front of the
        // feed entity's exposed comment list; a null list is replaced by a new one and stored
        // back.
        if (data.getReplyType() == SendCommentData.ReplyType.COMMENT) {
            ItemLevel1Comment itemLevel1Comment = data.getLevel1Comment();
            bindItemLevel1CommentModel(afterFeedContent, itemLevel1Comment);
            // 同步到 feed 的外露评论列表
            List<ItemCommonFeedEntity.FeedOutsideComment> comments = itemFeedData.getComments();
            if (comments == null) comments = new ArrayList<>();
            ItemCommonFeedEntity.FeedOutsideComment itemLevel1Comment1 = new ItemCommonFeedEntity.FeedOutsideComment();
            itemLevel1Comment1.setFeedId(itemFeedData.getFeedId());
            itemLevel1Comment1.setCid(itemLevel1Comment.getCid());
            itemLevel1Comment1.setContent(itemLevel1Comment.getContent());
            itemLevel1Comment1.setAuthor(itemLevel1Comment.getAuthor());
            comments.add(0, itemLevel1Comment1);
            itemFeedData.setComments(comments);
        }

        // A reply goes under its parent comment rather than at the fixed offset.
        if (data.getReplyType() == SendCommentData.ReplyType.REPLY_COMMENT) {
            int index = getLevel2CommentInsertPosition(data);
            bindItemLevel2CommentModel(index, data.getLevel2Comment());
        }
        // Raises the feed's comment count by 1 after either kind of insert. The feed is null when
        // no content model has been built.
        updateCommentCountForUI(photoDetailInfoModel == null ? null : photoDetailInfoModel.getFeed(), 1, Collections.emptyList());
        if (recyclerView != null) {
            // Scrolls by the new comment's cid, since the inserted item's position differs between
            // a comment and a reply.
            smoothScrollToTargetPosition(recyclerView.getRecyclerView(), data.getCid());
        }
    }
}
