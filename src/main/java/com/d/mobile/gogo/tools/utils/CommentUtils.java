/*
 * Builds and edits the comment section of a feed detail list, plus the rich text shown in
 * comments. The header helper and the deletion helper both work on a RecyclerViewAdapter's model
 * list. Deletion calls resetCommentHeader once no comment rows remain. encodeMentions turns typed
 * "@name " and "#name " text into bracketed tokens that carry ids, and parseAtSpans turns those
 * tokens back into display text with clickable, colored spans. Other helpers prepend a clickable
 * reply prefix, fetch comments over HTTP, nudge a list past its first row and test whether a touch
 * lies above the focused EditText.
 */
package com.d.mobile.gogo.tools.utils;

import android.app.Activity;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.feed.api.CommentListApi;
import com.d.mobile.gogo.business.discord.detail.feed.entity.CommentEntity;
import com.d.mobile.gogo.business.discord.detail.feed.model.ItemCommentLevel1Model;
import com.d.mobile.gogo.business.discord.detail.feed.model.ItemCommentLevel2Model;
import com.d.mobile.gogo.business.discord.detail.feed.model.ItemUnfoldCommentTipModel;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.feed.entity.BaseItemCommentEntity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.entity.AtBean;
import com.d.mobile.gogo.common.model.CommonCutLineModel;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentUtils {

    // 重置评论头部：移除旧的分割线和标题，重新添加分割线、评论标题和无评论提示
    public static void resetCommentHeader(RecyclerViewAdapter recyclerViewAdapter) {

        // Matches are gathered first and removed in a second loop, so the adapter's list is not
        // changed while it is being indexed. Every CommonTextViewModel and CommonCutLineModel in
        // the adapter is removed, not only those of the header.
        List<CementModel<?>> deleteList = new ArrayList<>();

        for (int i = 0; i < recyclerViewAdapter.getModels().size(); i++) {
            CementModel<?> model = recyclerViewAdapter.getModels().get(i);
            if (model instanceof CommonTextViewModel ||  model instanceof CommonCutLineModel)
                deleteList.add(model);
        }

        for (CementModel<?> cementModel : deleteList)
            recyclerViewAdapter.removeModel(cementModel);

        // 分割线 评论 无评论 tip
        CommonCutLineModel model = CommonCutLineModel.create();
        model.setHeight(1);
        model.setBackgroundColor(R.color.black_4);
        model.setTopMargin(24);
        model.setLeftMargin(12);
        model.setRightMargin(12);

        // The three rows are appended at the end of the adapter in this order: divider, comment
        // title, then the empty tip marked visible.
        recyclerViewAdapter.addModel(model);

        CommonTextViewModel commonTextViewModel = CommonTextViewModel.create();
        commonTextViewModel.setTitle(RR.getString(R.string.text_comment));
        commonTextViewModel.setTextColor(R.color.black_40);
        commonTextViewModel.setTextSize(15);
        commonTextViewModel.setContentTopMargin(16);

        recyclerViewAdapter.addModel(commonTextViewModel);

        EmptyViewModel emptyViewModel = EmptyViewModel.create();
        emptyViewModel.setVisible(true);
        emptyViewModel.setSubtitle(RR.getString(R.string.text_none_comment_tip));
        emptyViewModel.setTopMargin(0);
        emptyViewModel.setBottomMargin(30);
        recyclerViewAdapter.addModel(emptyViewModel);
    }

    /**
     * Scrolls down by the height of the item at position 0 only when that item is laid out and
     * neither the first nor the last completely visible position is above 0. Returns false when it
     * scrolled and true in every other case: a missing layout manager, a layout manager that is
     * not a LinearLayoutManager (the cast throws and is caught), or any other exception.
     */
    public static boolean smoothScrollByFirstItem(RecyclerView recyclerView) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return true;
            }

            View view = layoutManager.findViewByPosition(0);
            if (view == null) {
                return true;
            }

            int distanceY = view.getHeight();

            int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

            // These finders return RecyclerView.NO_POSITION (-1) when no item is fully shown, so
            // -1 and 0 both let the scroll go ahead. Example: a first item taller than the screen
            // gives -1 and -1, so the list scrolls by that item's height.
            if (firstPosition > 0 || lastPosition > 0) {
                return true;
            }

            recyclerView.smoothScrollBy(0, distanceY);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Same as parseAtSpans with no click callback, so the spans are styled but clicks do nothing.
     */
    public static SpannableStringBuilder parseAtText(String mentionText) {
        return parseAtSpans(mentionText,null);
    }

    public static SpannableStringBuilder parseAtSpans(String mentionText, Callback<AtBean> callback) {

        if (TextUtils.isEmpty(mentionText))
            return new SpannableStringBuilder("");

        CharSequence charSequence = mentionText;
		Pattern pattern = Pattern.compile("\\[([^\\[\\]]*)\\]");
		Matcher matcher = pattern.matcher(charSequence);
		List<AtBean> atBeanList = new ArrayList<>();

		String content = mentionText;

		// diff is how much shorter the rewritten text is than the original up to the current
		// match, so matcher.start() - diff maps a position in mentionText to the same place in
		// content. Example: "hi [Tom|#%&|42] x" matches at 3 with 12 chars and becomes "@Tom " of
		// 5 chars. diff grows by 7, so a later token found at 20 starts at 13 in content.
		int diff = 0;
		while (matcher.find()) {

			String item = matcher.group();
            //  @ 指定人@
			if (item.contains("|#%&|")) {
				// TextUtils.split takes a regex, hence the escaped pipes. "[Tom|#%&|42]" splits
				// into "[Tom" and "42]", and the bracket removal below leaves "Tom" and "42".
				String[] parts = TextUtils.split(item, "\\|#%&\\|");
				if (parts.length < 2) continue;

                String name = parts[0].replace("[", "").replace("]", "");
                String uid = parts[1].replace("[", "").replace("]", "");

                int start = matcher.start() - diff;
                // 替换原文
                name = name + " ";
                atBeanList.add(new AtBean(start, name, uid, AtBean.SpecialType.at));
                // String.replace changes every equal token at once. A repeated token found later
                // still gets the right start, because the earlier copy's shrink is already counted
                // in diff.
                content = content.replace(item, "@" + name);
				int itemLen = matcher.group().length();
				int newLen = ("@" + name).length();
				diff += (itemLen - newLen);  //每次循环改变原字符串的长度
            } else if (item.contains("|#%#|")) {
                String[] parts = TextUtils.split(item, "\\|#%#\\|");
				if (parts.length < 2) continue;

                String name = parts[0].replace("[", "").replace("]", "");
                String uid = parts[1].replace("[", "").replace("]", "");

                int start = matcher.start() - diff;
                // 替换原文
                name = name + " ";
                atBeanList.add(new AtBean(start, name, uid, AtBean.SpecialType.channel));
                content = content.replace(item, "#" + name);
                int itemLen = matcher.group().length();
                int newLen = ("#" + name).length();
                diff += (itemLen - newLen);  //每次循环改变原字符串的长度
            } else if (item.contains("|#%!|")) {
                String[] parts = TextUtils.split(item, "\\|#%!\\|");
                if (parts.length < 2)
                    continue;

                String name = parts[0].replace("[", "").replace("]", "");
                String uid = parts[1].replace("[", "").replace("]", "");

                int start = matcher.start() - diff;
                // 替换原文
                name = name + " ";
                atBeanList.add(new AtBean(start, name, uid, AtBean.SpecialType.notice));
                // Notice tokens get no prefix, so the new length is that of the name alone.
                content = content.replace(item, name);
                int itemLen = matcher.group().length();
                int newLen = name.length();
                diff += (itemLen - newLen);  //每次循环改变原字符串的长度

            } else if (item.contains("|#%^|")) {

                String[] parts = TextUtils.split(item, "\\|#%\\^\\|");
                if (parts.length < 2)
                    continue;

                String name = parts[0].replace("[", "").replace("]", "");
                String feedId = parts[1].replace("[", "").replace("]", "");

                int start = matcher.start() - diff;
                // 替换原文
                name = name + " ";
                atBeanList.add(new AtBean(start, name, feedId, AtBean.SpecialType.feed));
                content = content.replace(item, "#" + name);
                int itemLen = matcher.group().length();
                int newLen = ("#" + name).length();
                diff += (itemLen - newLen);  //每次循环改变原字符串的长度

            } else if (item.contains("|#%?|")) {
                String[] parts = TextUtils.split(item, "\\|#%\\?\\|");
                if (parts.length < 2)
                    continue;

                String name = parts[0].replace("[", "").replace("]", "");
                String channelId = parts[1].replace("[", "").replace("]", "");

                int start = matcher.start() - diff;
                // 替换原文
                name = name + " ";
                atBeanList.add(new AtBean(start, name, channelId, AtBean.SpecialType.childChannel));
                content = content.replace(item, "#" + name);
                int itemLen = matcher.group().length();
                int newLen = ("#" + name).length();
                diff += (itemLen - newLen);  //每次循环改变原字符串的长度
            }

		}
		
		// 2. 处理原始数据
		SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
		for (AtBean bean : atBeanList) {
			ClickableSpan span = new ClickableSpan() {
				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					// FILL_AND_STROKE with a 0.5 stroke thickens the glyphs slightly. Notice, feed
					// and child channel entries use color_main_1; users and channels use color_at.
					ds.setStyle(Paint.Style.FILL_AND_STROKE);
                    ds.setStrokeWidth(0.5f);
                    if (bean.type == AtBean.SpecialType.notice || bean.type == AtBean.SpecialType.feed|| bean.type == AtBean.SpecialType.childChannel)
                    {
                        ds.setColor(RR.getColor(R.color.color_main_1));
                    }
                    else
                        ds.setColor(RR.getColor(R.color.color_at));

                    ds.setUnderlineText(false);
				}
				@Override
				@Instrumented
				public void onClick(@NonNull View widget) {
                    VdsAgent.onClick(this, widget);
                    if (callback != null) {
                        callback.onResult(bean);
                    }
				}
			};

            // The span covers name.length() characters from the start, and name carries the added
            // trailing space. For "@Tom " that covers "@Tom"; for a notice "Tom " it covers the
            // whole text including the space.
            spannableBuilder.setSpan(span, bean.startPosition, bean.startPosition + bean.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return spannableBuilder;
	}

	public static StringBuilder encodeMentions(String content, List<SimpleUserInfo> atUsers, List<DiscordChannelEntity> atChannels) {

        if (Cu.isNullOrEmpty(atUsers) && Cu.isNullOrEmpty(atChannels))
            return new StringBuilder(RR.toStringOrEmpty(content));

        String sourceText = content;
        if (Cu.hasNonEmptyFirstItem(atUsers)) {
            for (SimpleUserInfo userEntity : atUsers) {
                String atText = "@" + userEntity.getNickname() + " ";
                if (sourceText.contains(atText)) {
                    // "%%" in the format yields a single literal "%", producing the separator
                    // "|#%&|".
                    String replaceText = String.format("[%s|#%%&|%s]", userEntity.getNickname(), userEntity.getUid());
                    sourceText = sourceText.replace(atText, replaceText);
                }
            }
        }

        if (Cu.hasNonEmptyFirstItem(atChannels)) {
            for (DiscordChannelEntity channelEntity : atChannels) {
                String atText = "#" + channelEntity.getChannelName() + " ";
                String atText2 = "＃" + channelEntity.getChannelName() + " ";
                if (sourceText.contains(atText)) {
                    String replaceText = String.format("[%s|#%%#|%s]", channelEntity.getChannelName(), channelEntity.getChannelId());
                    sourceText = sourceText.replace(atText, replaceText);
                }

                if (sourceText.contains(atText2)) {
                    String replaceText = String.format("[%s|#%%#|%s]", channelEntity.getChannelName(), channelEntity.getChannelId());
                    sourceText = sourceText.replace(atText2, replaceText);
                }
            }
        }

        StringBuilder stringBuilder = new StringBuilder(sourceText);

		return stringBuilder;
	}

    /**
     * Removes the rows tied to deleteTargetCid: the unfold tip whose level1Cid matches, each
     * level-2 reply whose own cid or parent level-1 cid matches, and the level-1 comment itself.
     * Returns the cids of removed level-1 and level-2 rows but not of tips, so deleting a parent
     * with two replies returns three ids.
     */
    public static List<String> removeCommentItems(RecyclerViewAdapter recyclerViewAdapter, String deleteTargetCid) {

        List<CementModel> allList = recyclerViewAdapter.getModels();
        List<CementModel<?>> deleteList = new ArrayList<>();
        List<String> deleteCidList = new ArrayList<>();

        for (int i = 0; i < allList.size(); i++) {
            CementModel<?> model = allList.get(i);
            boolean isOk = false;

            // 删除收起评论的 tip
            if (model instanceof ItemUnfoldCommentTipModel) {
                ItemUnfoldCommentTipModel tipModel = (ItemUnfoldCommentTipModel) model;
                if (TextUtils.equals(tipModel.getUnfoldData().level1Cid, deleteTargetCid)) {
                    deleteList.add(model);
                    isOk = true;
                }
            }

            // A model already taken as a tip skips the comment checks.
            if (!isOk) {
                //　删除一级评论下的二级评论
                if (model instanceof ItemCommentLevel2Model) {
                    ItemCommentLevel2Model levelModel = (ItemCommentLevel2Model) model;
                    BaseItemCommentEntity entity = levelModel.getComment();
                    String cid = levelModel.getLevel1Cid();

                    if (TextUtils.equals(entity.getCid(), deleteTargetCid) || TextUtils.equals(cid, deleteTargetCid)) {
                        deleteList.add(model);
                        deleteCidList.add(entity.getCid());
                        // continue skips the level-1 check for a model already queued.
                        continue;
                    }
                }

                // 删除一级评论
                if (model instanceof ItemCommentLevel1Model) {
                    ItemCommentLevel1Model levelModel = (ItemCommentLevel1Model) model;
                    String commentCid = levelModel.getCommentCid();
                    if (TextUtils.equals(commentCid, deleteTargetCid)) {
                        deleteList.add(model);
                        deleteCidList.add(commentCid);
                    }
                }
            }
        }

        for (CementModel<?> cementModel : deleteList)
            recyclerViewAdapter.removeModel(cementModel);

        // 判断要不要删除空头部
        boolean resetHeader = true;
        // resetHeader stays true only when this scan of allList finds no tip, level-1 or level-2
        // model. In that case the header is rebuilt, ending with the visible no-comment tip.
        for (int i = 0; i < allList.size(); i++) {
            CementModel<?> model = allList.get(i);
            if (model instanceof ItemUnfoldCommentTipModel
            || model instanceof ItemCommentLevel2Model
            || model instanceof ItemCommentLevel1Model) {
                resetHeader = false;
            }
        }

        if (resetHeader) {
            resetCommentHeader(recyclerViewAdapter);
        }

        return deleteCidList;
    }

    /**
     * When simpleUserInfo is non-null, inserts "<reply text> nickname " at the front of content
     * and makes the nickname clickable, reporting the uid. The given builder is changed in place
     * and returned, and empty content is returned untouched. Example: with a reply string "Reply"
     * and nickname "Tom", the header is "Reply Tom " and the span covers indices 6 to 9.
     */
    public static SpannableStringBuilder prependReplySpan(SpannableStringBuilder content, SimpleUserInfo simpleUserInfo, Callback<String> callback) {
        if (TextUtils.isEmpty(content.toString())) {
            return content;
        }
        String replyHeader1 = (simpleUserInfo == null ? "" : RR.getString(R.string.text_reply) + " ");
        String replyHeader2 = (simpleUserInfo == null ? "" : simpleUserInfo.getNickname());
        String replyHeader3 = (simpleUserInfo == null ? "" : " ");
        String replyHeader = replyHeader1 + replyHeader2 + replyHeader3;
        if (!TextUtils.isEmpty(replyHeader)) {
            content.insert(0, replyHeader);
        }

        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the nickname join the span,
        // while text inserted at its start does not.
        if (simpleUserInfo != null)
            content.setSpan(
                    new ClickableSpan() {
                        @Override
                        @Instrumented
                        public void onClick(@NonNull View widget) {
                            VdsAgent.onClick(this, widget);
                            if (callback != null) {
                                callback.onResult(simpleUserInfo.getUid());
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(RR.getColor(R.color.black_20));
                            ds.setUnderlineText(false);
                        }
                    }, replyHeader1.length(), replyHeader1.length() + replyHeader2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return content;
    }

    /**
     * Posts a comment list request for one feed with the given start, and sends nothing when
     * feedId is empty. On failure callback receives null. On success it receives the entity only
     * when the response and its data are non-null, so otherwise it is never called. callback is
     * used without a null check and must be set.
     */
    public static void requestCommentList(LifecycleOwner owner, String feedId, String discordId, String channelId, int start, Callback<CommentEntity> callback) {
        if (TextUtils.isEmpty(feedId))
            return;

        PostRequest request = Https.post(owner);

        CommentListApi.CommentListApiBuilder builder = CommentListApi.builder().feedId(feedId).discordId(discordId).channelId(channelId);

        builder.start(start);

        request.api(builder.build());
        request.request(new HttpCallback<ResponseData<CommentEntity>>() {
                    @Override
                    public void onFail(Exception e) {
                        callback.onResult(null);
                    }

                    @Override
                    public void onSucceed(ResponseData<CommentEntity> data) {
                        if (data != null && data.getData() != null) {
                            CommentEntity entity = data.getData();
                            callback.onResult(entity);
                        }
                    }
                });
    }

    /**
     * Returns true only when the focused view is an EditText and the touch's y lies more than
     * Metrics.DP_20 above its top in window coordinates; the x position and touches below that
     * line are ignored. Example: with the field's top at y 1000 and an offset of 60, a touch at y
     * 900 counts as outside and one at 950 does not.
     */
    public static boolean isTouchOutsideEditText(Activity activity, MotionEvent event) {
        View v = activity.getCurrentFocus();
        boolean outside = false;
        int offset = Metrics.DP_20;

        if (v instanceof EditText) {
            int[] scrCoordinates = new int[2];
            v.getLocationInWindow(scrCoordinates);
            float touchY = event.getY();
            int topY = scrCoordinates[1] - offset;

            if (touchY < topY) {
                outside = true;
            }
        }
        return outside;
    }

    //评论reply
    public static class ReplyUserSpan extends ClickableSpan {
        /**
         * The caller sets both fields. onClick reports simpleUserInfo's uid, so simpleUserInfo
         * must be non-null whenever callback is set. The text is drawn in black_40 without
         * underline.
         */
        public SimpleUserInfo simpleUserInfo;
        public Callback callback;
        @Override
        @Instrumented
        public void onClick(@NonNull View widget) {
            VdsAgent.onClick(this, widget);
            if (callback != null) {
                callback.onResult(simpleUserInfo.getUid());
            }
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(RR.getColor(R.color.black_40));
            ds.setUnderlineText(false);
        }
    }
}
