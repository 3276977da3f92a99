/*
 * Drives a feed detail page: it loads the feed itself, pages through its comments and keeps one
 * flat adapter list in which each level-1 comment model is followed by its level-2 reply models
 * and at most one unfold-tip model. loadFeedDetailInfoData stores feedId, which the like, delete
 * and unfold-tip code reads later. Subclasses build the feed models in bindFeedDetailInfoModels
 * and receive comment pages in bindFeedCommentListData. Reply clicks from every comment model go
 * through clickItemCallback to the view. Like buttons share a LikeData object between the click
 * handler and the redraw code.
 */
package com.d.mobile.gogo.business.discord.detail.feed.presenter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.feed.CommentDataHelper;
import com.d.mobile.gogo.business.discord.detail.feed.FeedDetailPageView;
import com.d.mobile.gogo.business.discord.detail.feed.FeedHelper;
import com.d.mobile.gogo.business.discord.detail.feed.api.FeedDetailInfoApi;
import com.d.mobile.gogo.business.discord.detail.feed.api.ObtainReplyCommentApi;
import com.d.mobile.gogo.business.discord.detail.feed.entity.CommentActionSheetData;
import com.d.mobile.gogo.business.discord.detail.feed.entity.CommentEntity;
import com.d.mobile.gogo.business.discord.detail.feed.entity.ItemLevel1Comment;
import com.d.mobile.gogo.business.discord.detail.feed.entity.ItemLevel2Comment;
import com.d.mobile.gogo.business.discord.detail.feed.model.ItemCommentLevel1Model;
import com.d.mobile.gogo.business.discord.detail.feed.model.ItemCommentLevel2Model;
import com.d.mobile.gogo.business.discord.detail.feed.model.ItemUnfoldCommentTipModel;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.feed.entity.ReplyInfo;
import com.d.mobile.gogo.common.entity.AppConfigInitEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.utils.Cu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.Callback3;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.FormatUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * Feed详情页 Presenter
 */
public abstract class FeedDetailPresenter<View extends FeedDetailPageView> extends BasePresenter<View> {
  /**
   * Set by loadFeedDetailInfoData before its request is sent. The like and delete calls and the
   * unfold-tip data read it, and an empty value makes clickCommentLikeButton do nothing.
   */
  public String feedId;

  /**
   * When null, getFeedOwnerUid returns an empty string.
   */
  public ItemCommonFeedEntity itemFeedData;

  /**
   * Overwritten from every non-null comment page result, even when the view is detached.
   */
  public int nextStart;

  /**
   * Holds the single ordered list that all insert, append and search methods below work on.
   */
  public RecyclerViewAdapter adapter = new RecyclerViewAdapter();

  /**
   * Given to every comment model, so reply taps end in dispatchReplyClick.
   */
  public Callback3<String, String, ReplyInfo> clickItemCallback = (cid, targetCid, replyInfo) -> dispatchReplyClick(cid, targetCid, replyInfo);

  public RecyclerViewAdapter getAdapter() {
    return adapter;
  }


  public ItemCommonFeedEntity getItemFeedData() {
    return itemFeedData;
  }

  public void setItemFeedData(ItemCommonFeedEntity itemFeedData) {
    this.itemFeedData = itemFeedData;
  }

  public abstract void initFeedDetailRecyclerView(CommonRecyclerView recyclerView);


  /**
   * On failure the view stops load-more and shows its empty state. A success with no data returns
   * without touching the view. Otherwise load-more is enabled, the view gets the entity, and then
   * the subclass builds its models.
   */
  public void loadFeedDetailInfoData(String feedId, String transmitId) {
    setFeedId(feedId);
    PostRequest request = Https.post(this);
    request.api(FeedDetailInfoApi.builder()
        .feedId(feedId)
        .discordId(view.getDiscordId())
        .channelId(view.getChannelId())
        .build());
    request.request(new HttpCallback<ResponseData<ItemCommonFeedEntity>>(true) {
      @Override
      public void onFail(Exception e) {
        super.onFail(e);
        view.updateLoadMoreState(false);
        view.onDataEmpty();
      }

      @Override
      public void onSucceed(ResponseData<ItemCommonFeedEntity> feedInfo) {
        if (feedInfo == null || feedInfo.getData() == null) {
          return;
        }
        view.updateLoadMoreState(true);
        view.bindFeedEntity(feedInfo.getData());
        bindFeedDetailInfoModels(feedInfo.getData(), transmitId);
      }
    });
  }

  /**
   * 加载Feed的评论列表数据
   * 评论列表分页请求，start 表示请求下一页的开始位置
   */
  public void loadFeedCommentListData(String feedId, int start) {
    // An empty id returns before any request, so the view's load-more state is left as it was.
    if (TextUtils.isEmpty(feedId)) {
      return;
    }
    // start is captured so the result handler can tell a refresh from a later page.
    CommentUtils.requestCommentList(this, feedId, view.getDiscordId(), view.getChannelId(), start, commentEntity -> handleCommentListResult(start, commentEntity));
  }

  /**
   * A null result only turns off load-more. A non-null result sets load-more from isRemain, stores
   * the next start and hands the page to the subclass.
   */
  private void handleCommentListResult(int start, CommentEntity commentEntity) {
    if (commentEntity == null) {
      if (view != null) {
        view.updateLoadMoreState(false);
      }
      return;
    }
    if (view != null) {
      view.updateLoadMoreState(commentEntity.isRemain());
    }
      FeedDetailPresenter.this.nextStart = commentEntity.getNextStart();
      bindFeedCommentListData(isRefresh(start), commentEntity);
  }

  /**
   * Hook that does nothing by default.
   */
  public void bindFeedCommentListData(boolean isRefresh, CommentEntity commentEntity) {
    // 子类按需实现
  }

  /**
   * Inserts the comment at position. Its replies are then appended with addModel at the end of the
   * adapter, so they sit under the comment only when position is the end of the list. Example: 3
   * replies, isRemain true, count 5, nextStart 3: only the third reply gets remain, adding a tip
   * with remainCount 4 and hasMore true.
   */
  public void bindItemLevel1CommentModel(int position, ItemLevel1Comment itemLevel1Comment) {
    ItemCommentLevel1Model model = new ItemCommentLevel1Model(itemLevel1Comment);
    model.setPresenter(this);
    model.setReplyListener(clickItemCallback);
    adapter.insertModel(position, model);

    ItemLevel2Comment replyList = itemLevel1Comment.getReplyList();
    // Each reply is bound with the reply list's count and nextStart; only the last one carries its
    // remain, so a single unfold tip follows the replies.
    if (replyList == null || Cu.isNullOrEmpty(replyList.getList())) {
      return;
    }
    List<ItemLevel2Comment.ItemData> replies = replyList.getList();
    for (int i = 0; i < replies.size(); i++) {
      boolean isLast = i == replies.size() - 1;
      bindItemLevel2CommentModel(itemLevel1Comment.getCid(), replies.get(i), isLast && replyList.isRemain(), replyList.getCount(), replyList.getNextStart());
    }
   }

  /**
   * The parent cid is taken from the reply's own beReplyCid.
   */
  public void bindItemLevel2CommentModel(int position, ItemLevel2Comment.ItemData data) {
    adapter.insertModel(position, getItemCommentLevel2Model(data.getBeReplyCid(), data));
  }

  /**
   * Walks forward from the parent's index past the run of level-2 models whose beReplyCid matches
   * the parent. It returns the first index that breaks the run, such as an unfold tip or the next
   * comment. Example: [L1 a, L2 a, L2 a, tip], startIndex 0 gives 3. If the run reaches the end of
   * the list it returns -1, and nothing is inserted.
   */
  private int findUnfoldDataInsertPosition(int startIndex, String cidLevel1Comment) {
    List<CementModel> cementModelList = adapter.getModels();

    for (int i = startIndex + 1; i < cementModelList.size(); i++) {
      CementModel cell = cementModelList.get(i);
      if (!(cell instanceof ItemCommentLevel2Model)) {
        return i;
      }
      if (!TextUtils.equals(((ItemCommentLevel2Model)cell).getComment().getBeReplyCid(), cidLevel1Comment)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * startIndex is the server-side reply offset sent as the API start, not an adapter index. With a
   * null sonCallback the result is neither reported nor bound.
   */
  public void loadUnfoldCommentData(final String feedId, final String cidLevel1Comment, int startIndex,
      final Callback<ItemLevel2Comment> sonCallback) {
    PostRequest request = Https.post(this);
    ObtainReplyCommentApi api = new ObtainReplyCommentApi()
        .setFeedId(feedId)
        .setCid(cidLevel1Comment)
       .setStart(startIndex);

    request.api(api);
    request.request(new HttpCallback<ResponseData<ItemLevel2Comment>>() {
      @Override
      public void onSucceed(ResponseData<ItemLevel2Comment> result) {
        if (sonCallback != null && result != null && result.getData() != null) {
          sonCallback.onResult(result.getData());
          bindReplyCommentDataModel(cidLevel1Comment, result.getData());
        }
      }
    });
  }

  /**
   * findTargetLevel1CommentPosition gives 0 when the cid is absent, so the search then starts at
   * the top of the list. Replies are inserted at consecutive indices, which keeps their server
   * order ahead of the tip.
   */
  private void bindReplyCommentDataModel(String cidLevel1Comment, final ItemLevel2Comment level2Comment) {
    int indexStart = findTargetLevel1CommentPosition(cidLevel1Comment);
    int startIndex = findUnfoldDataInsertPosition(indexStart, cidLevel1Comment);
    List<ItemLevel2Comment.ItemData> list = level2Comment.getList();
    if (startIndex < 0 || Cu.isNullOrEmpty(list)) {
      return;
    }
    for (int i = 0; i < list.size(); i++) {
      ItemLevel2Comment.ItemData data = list.get(i);
      adapter.insertModel(startIndex + i, getItemCommentLevel2Model(cidLevel1Comment, data));
    }
  }

  /**
   * Sends nothing unless both the feed id and the comment cid are non-empty.
   */
  public void clickCommentLikeButton(boolean like, String targetCid, String fromPage) { // 点赞
    if (TextUtils.isEmpty(feedId) || TextUtils.isEmpty(targetCid)) {
      return;
    }
    CommentDataHelper.likeComment(like, feedId, targetCid, view.getDiscordId(), view.getChannelId(), fromPage);
  }

  /**
   * Removes the rows from the adapter first and then passes the negative count of removed cids to
   * the UI hook. The level-1 cid is sent only for a long-clicked reply, and an empty string
   * otherwise.
   */
  public void deleteItemCommentByCid(String targetCid, CommentActionSheetData data) {
    List<String> removeCids = CommentUtils.removeCommentItems(adapter, targetCid);
    updateCommentCountForUI(itemFeedData, -removeCids.size(), removeCids);
    CommentDataHelper.deleteComment(data.longClickReplyComment, feedId, data.clickItemCid, data.longClickReplyComment ? data.level1Cid : "",
        view.getDiscordId(), view.getChannelId());
  }

  /**
   * Sends a feed-level like through FeedHelper with the already updated count.
   */
  private void clickCommentLikeButton(boolean like, int likeCount) { // Feed点赞
    FeedHelper.getInstance().likeFeed(like, likeCount, feedId, view.getDiscordId(), view.getChannelId(), true);
  }

  public String getFeedOwnerUid() {
    return itemFeedData == null ? "" : itemFeedData.getUserInfo().getUid();
  }

  /**
   * Appends to the end of the adapter. The tip's hasMore is count > 0 and remainCount is count -
   * 1. Example: count 1 gives hasMore true and remainCount 0, while count 0 gives hasMore false
   * and remainCount -1.
   */
  public void bindItemLevel2CommentModel(final String cidLevel1Comment, final ItemLevel2Comment.ItemData itemData, boolean remain, int count, int nexStart) {
    adapter.addModel(getItemCommentLevel2Model(cidLevel1Comment, itemData));
    if (remain) {
      ItemUnfoldCommentTipModel.UnfoldModelData unfoldData = new ItemUnfoldCommentTipModel.UnfoldModelData();
      unfoldData.nextStart = nexStart;
      unfoldData.hasMore = count > 0;
      unfoldData.remainCount = count - 1;
      unfoldData.feedId = feedId;
      unfoldData.level1Cid = cidLevel1Comment;
      BaseCellModel cell = new ItemUnfoldCommentTipModel(unfoldData);
      cell.setPresenter(this);
      adapter.addModel(cell);
    }
  }

  /**
   * Returns 0 when nothing matches, which is the same as a real match at index 0.
   */
  public int findTargetLevel1CommentPosition(String commentCid) {
    List<CementModel> cementModelList = adapter.getModels();
    for (int i = 0; i < cementModelList.size(); i++) {
      CementModel cell = cementModelList.get(i);
      if (cell instanceof ItemCommentLevel1Model && TextUtils.equals(((ItemCommentLevel1Model) cell).getCommentCid(), commentCid)) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Hook that does nothing by default. Callers pass a negative count for deletions.
   */
  public void updateCommentCountForUI(ItemCommonFeedEntity itemFeedData, int count, List<String> removeCids) {

  }

  public void setFeedId(String feedId) {
    this.feedId = feedId;
  }

  /**
   * Always reports true here.
   */
  public boolean commentModelInScreen() {
    return true;
  }

  /**
   * Wires the presenter and the shared reply callback into each new reply model.
   */
  private ItemCommentLevel2Model getItemCommentLevel2Model(final String cidLevel1Comment, final ItemLevel2Comment.ItemData itemData) {
    ItemCommentLevel2Model model = new ItemCommentLevel2Model(cidLevel1Comment, itemData);
    model.setPresenter(this);
    model.setReplyListener(clickItemCallback);
    return model;
  }

  /**
   * 绑定详情数据模型
   */
  public abstract void bindFeedDetailInfoModels(ItemCommonFeedEntity model, String transmitId);

  /**
   * Ignored once the view is detached.
   */
  private void dispatchReplyClick(String cidLevel1Comment, String beReplyCid, ReplyInfo replyInfo) {
    if (view == null) {
      return;
    }
    view.onReply(cidLevel1Comment, beReplyCid, replyInfo);

  }

  /**
   * Mutable like state shared by the click lambda and updateCommentLikeUI. Toggling changes this
   * object in place, so later redraws see the new value.
   */
  public static class LikeData {

    public boolean liked;
    public int likeCount;
    public boolean yydsStyle;

    public LikeData(boolean liked, int likeCount) {
      this.liked = liked;
      this.likeCount = likeCount;
    }

    public void setYydsStyle(boolean yydsStyle) {
      this.yydsStyle = yydsStyle;
    }

  }

  /**
   * Example: liked false with count 9 becomes liked true with count 10. The row is redrawn before
   * the feed like request is sent.
   */
  private void toggleCommentLike(LikeData likeData, ImageView likeIcon, TextView likeCountView, android.view.View v) {
    likeData.liked = !likeData.liked;
    likeData.likeCount += likeData.liked ? 1 : -1;
    updateCommentLikeUI(likeIcon, likeCountView, likeData);
    clickCommentLikeButton(likeData.liked, likeData.likeCount);
  }

  /**
   * Draws the current state, then installs a click listener that closes over this same likeData.
   */
  public void bindCommentLike(LinearLayout likeLayout, ImageView likeIcon, TextView likeCountView, LikeData likeData) {
    updateCommentLikeUI(likeIcon, likeCountView, likeData);
    ClickUtils.setOnClickListener(likeLayout,
        v -> toggleCommentLike(likeData, likeIcon, likeCountView, v));
  }



  /**
   * The yyds style first sets the local drawable, then loads the configured remote icon through
   * Glide, light when liked and dark otherwise. A missing config icon is replaced by an empty
   * LikeIcon, and a zero count shows a text tip. The plain style hides the count with INVISIBLE,
   * which keeps its space, whenever it is 0 or less, and reports that visibility change to
   * VdsAgent.
   */
  private void updateCommentLikeUI(ImageView likeIcon, TextView likeCountView, LikeData likeData) {
    if (likeData.yydsStyle) {
      AppConfigInitEntity config = AppTool.getPreferenceProvider().getAppConfigProvider().getAppConfigInfo();
      AppConfigInitEntity.LikeIcon yydsIcon = config.getYydsIcon() == null ? new AppConfigInitEntity.LikeIcon() : config.getYydsIcon();
      likeIcon.setImageResource(likeData.liked ? R.drawable.icon_small_like_clicked : R.drawable.icon_small_like);
      GlideUtils.loadImage(likeData.liked ? yydsIcon.getLight() : yydsIcon.getDark(), likeIcon);
      int likeCount = likeData.likeCount;
      likeCountView.setText(likeCount == 0 ? RR.getString(R.string.text_like_tip) : FormatUtils.formatCount(likeCount));
    } else {
      likeIcon.setImageResource(likeData.liked ? R.drawable.icon_small_like_clicked : R.drawable.icon_small_like);
      likeCountView.setText(String.format(Locale.CHINA, "%s", FormatUtils.formatCount(likeData.likeCount)));
      int visibility = likeData.likeCount > 0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
      likeCountView.setVisibility(visibility);
      VdsAgent.onSetViewVisibility(likeCountView, visibility);
    }
  }

  /**
   * Returns when the cid is not found or is out of range. The scroll is posted so that it runs
   * after any pending layout.
   */
  public void smoothScrollToTargetPosition(RecyclerView rvCommon, String cid) {
    int position = findPositionByCid(cid);
    if (position < 0 || position > adapter.getItemCount() - 1) {
      return;
    }
    rvCommon.post(() -> {
      rvCommon.smoothScrollToPosition(position);
    });
  }

  /**
   * Matches level-1 models by their comment cid and level-2 models by their own cid, not the
   * parent's. The first match wins, and the result is -1 if none matches.
   */
  private int findPositionByCid(String cid) {
    List<CementModel> models = adapter.getModels();
    int position = -1;
    for (int i = 0; i < models.size(); i++) {
      CementModel model = models.get(i);
      if (model instanceof ItemCommentLevel1Model && TextUtils.equals(((ItemCommentLevel1Model) model).getCommentCid(), cid)) {
        position = i;
        break;
      }
      if (model instanceof ItemCommentLevel2Model && TextUtils.equals(((ItemCommentLevel2Model) model).getComment().getCid(), cid)) {
        position = i;
        break;
      }
    }
    return position;
  }

}
