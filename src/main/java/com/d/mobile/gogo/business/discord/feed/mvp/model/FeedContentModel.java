/*
 * Builds a feed's full body into one vertical container for a list row. bindData clears the
 * container, then adds the title, body and relative time as separate text views, and finally an
 * image grid. addRichText splits each text at bracketed image tags that carry the "#&%|" marker,
 * so each stretch of text between tags becomes its own view and the tags themselves disappear; all
 * the images appear in the grid added last. Tapping a grid image reports a click stat and opens
 * the preview. The model holds only the feed entity, so it can be built and bound to any holder of
 * this layout.
 */
package com.d.mobile.gogo.business.discord.feed.mvp.model;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.diff.UserMainPageActivity;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordDetailPresenter;
import com.d.mobile.gogo.databinding.ItemFeedContentBinding;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.mobile.gogo.tools.utils.CommunityUtils;
import com.d.mobile.gogo.tools.utils.ImagePreviewUtils;
import com.d.mobile.gogo.widget.ItemCommentTextView;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.stat.EventType;
import com.pelrotia.zhiqiu.common.stat.StatUtil;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.TimeConvertUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedContentModel extends BaseCellModel<HomeDiscordDetailPresenter, FeedContentModel.ViewHolder> {

    /**
     * The entity every bind reads; the constructor sets it and getFeed returns it.
     */
    public ItemCommonFeedEntity feed;


    public FeedContentModel(ItemCommonFeedEntity feed) {
        this.feed = feed;
    }

    /**
     * Nothing to release here, because bindData rebuilds every child view from scratch.
     */
    public void onRecycle() {
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);

        String content = feed.getContent();
        String title = feed.getTitle();
        // The stored time is multiplied by 1000 before relative formatting, so it is treated as
        // seconds and turned into milliseconds.
        String time = TimeConvertUtils.getRelativeTimeFromNow(feed.getTime() * 1000L);


        // Clearing first matters because every bind appends new child views; without it a reused
        // holder would stack the previous feed's text and grid above the new ones.
        holder.binding.contentLayout.removeAllViews();
        // The call order is the on-screen order: title, body, time, then images.
        addRichText(holder, title, "title");
        addRichText(holder, content, "content");
        addRichText(holder, time, "timeLabel");
        addImages(holder);
    }


    /**
     * Reports the tap with the feed id, the feed's own channel id and the image guid, then passes
     * this grid to the preview as its source view.
     */
    private void previewImage(GridLayout container, ItemCommonFeedEntity.ItemMedia media) {
        StatUtil.reportWithParams("feedDetail",
                "image",
                EventType.MC, Cu.newHashMapOf(
                        "feedid", feed.getFeedId(),
                        "channelId", feed.getChannelId(),
                        "guid", media.getGuid()));

        ImagePreviewUtils.previewMedia(container, feed, media);
    }

    /**
     * Does nothing for null or empty text; every piece it produces is added through addTextView
     * with the same style.
     */
    public void addRichText(ViewHolder holder, String sourceText, String style) {

        if (TextUtils.isEmpty(sourceText)) {
            return;
        }
        //获取需要截取的字符串所在的位置
        Pattern pattern = Pattern.compile("\\[([^\\[\\]]*)\\]");
        // Matches one bracketed run with no brackets inside, e.g. "[x#&%|g1]" in "ab[x#&%|g1]cd".
        Matcher matcher = pattern.matcher(sourceText);
        while (matcher.find()) {
            String result = matcher.group();
            // Only runs that contain the marker count as image tags; other bracketed runs are not
            // consumed here and stay in the text added later.
            if (result.contains("#&%|")) {
                String[] strings = TextUtils.split(result, "#&%\\|");
                StringBuffer stringBuffer = new StringBuffer();
                // appendReplacement into a fresh buffer copies just the text from the end of the
                // previous tag to the start of this one, then moves the append position past the
                // tag, so the tag is dropped; for "ab[x#&%|g1]cd" this yields "ab".
                matcher.appendReplacement(stringBuffer, "");
                addTextView(holder, stringBuffer.toString(), style);
                if (strings.length >= 2) {
                    // The part after the marker, with its brackets stripped, is the guid; for
                    // "[x#&%|g1]" the split gives "[x" and "g1]", so guid is "g1".
                    String guid = strings[1].replace("[", "").replace("]", "");
                    ItemCommonFeedEntity.ItemMedia media = findImageByGuid(guid);
                    if (media != null) {
                        matcher.appendTail(stringBuffer);
                    }
                }
            }
        }
        // After the loop, the text from the last dropped tag to the end becomes the final view, or
        // the whole text if no tag was found; for "ab[x#&%|g1]cd" that is "cd".
        StringBuffer stringBuffer = new StringBuffer();
        matcher.appendTail(stringBuffer);
        addTextView(holder, stringBuffer.toString(), style);

    }

    public final void addImages(@NonNull ViewHolder holder) {

        // The grid gets the same 6dp top gap as each text view.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ViewUtils.dp2px(6f);

        // Built with the application context and added to the container before its media are
        // bound.
        GridLayout gridLayout = new GridLayout(GlobalConfig.getAppContext());
        holder.binding.contentLayout.addView(gridLayout, layoutParams);
        // The order of feed.getImages() sets the grid order; each tap passes its media to
        // previewImage together with this grid.
        CommunityUtils.bindMediaGridDefaultWidth(gridLayout, feed.getImages(), 38, ImageBucket.FEED, media -> {
            previewImage(gridLayout, media);
        });
    }

    /**
     * Empty pieces, such as the text between two adjacent tags, are skipped so no blank view is
     * added.
     */
    public final void addTextView(@NonNull ViewHolder holder, String sourceText, String style) {
        if (TextUtils.isEmpty(sourceText)) {
            return;
        }
        ItemCommentTextView textView = new ItemCommentTextView(GlobalConfig.getAppContext());

        // Mentions become clickable spans; only spans whose bean reports isAt open that user's
        // main page.
        textView.setText(CommentUtils.parseAtSpans(sourceText, bean -> {
            textView.setLinkClickSpan(true);
            if (bean.isAt()) {
                UserMainPageActivity.open(bean.id);
            }
        }));
        // Without this movement method the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ViewUtils.dp2px(6f);
        layoutParams.rightMargin = ViewUtils.dp2px(12f);
        // black_80 is the default color; the timeLabel case below overrides it, and a style
        // outside the three names keeps this color and the view's default size.
        textView.setTextColor(RR.getColor(R.color.black_80));
        switch (style) {
            case "title":
                textView.setTextSize(16f);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "content":
                textView.setTextSize(15f);
                break;
            case "timeLabel":
                textView.setTextColor(RR.getColor(R.color.black_30));
                textView.setTextSize(12f);
                break;
        }
        // The text can be selected, for example to copy it.
        textView.setTextIsSelectable(true);
        holder.binding.contentLayout.addView(textView, layoutParams);
    }


    /**
     * Returns the first non-null item whose guid equals the given one, or null when the list is
     * null, empty or has no match; a null item guid is compared as an empty string.
     */
    public final ItemCommonFeedEntity.ItemMedia findImageByGuid(String guid) {
        List<ItemCommonFeedEntity.ItemMedia> images = feed.getImages();
        if (Cu.isNullOrEmpty(images)) {
            return null;
        }
        for (ItemCommonFeedEntity.ItemMedia item : images) {
            if (item != null) {
                String picId = RR.toStringOrEmpty(item.getGuid());
                if (picId.equals(guid)) {
                    return item;
                }
            }
        }

        return null;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        // ItemDiscordFeedModel also uses this creator to wrap a view that is already inflated.
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_feed_content;
    }

    public ItemCommonFeedEntity getFeed() {
        return feed;
    }

    /**
     * Exposes the generated binding for item_feed_content; bindData reaches contentLayout through
     * it.
     */
    public static class ViewHolder extends BaseViewHolder<ItemFeedContentBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
