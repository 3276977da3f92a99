/*
 * Lays out feed media thumbnails in a GridLayout and computes the sizes that layout uses.
 * bindMediaGrid clears the grid, sizes it with computeGridSize, then adds one FrameLayout cell per
 * item. Each cell holds an image, an optional GIF or video overlay, and tap and long-press
 * callbacks. computeGridSize derives its dimensions from computeItemSize and
 * computeAvailableWidth, which subtract horizontal padding in dp from the parent width.
 */
package com.d.mobile.gogo.tools.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gif.GifUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import java.util.List;

//社群类通用工具
public class CommunityUtils {

    /**
     * Rebuilds grid with one cell per media item. A single video fills the computed size, four
     * items form a 2x2 grid, and any other count is placed three per row. callback receives taps
     * and longClickCallback long presses; either may be null.
     */
    @SuppressLint({"SetTextI18n"})
    public static void bindMediaGrid(GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> multiMediaList, int horizontalDip, int totalWidth, ImageBucket imageBucket, Callback<ItemCommonFeedEntity.ItemMedia> callback, Callback<ItemCommonFeedEntity.ItemMedia> longClickCallback) {
        // Old cells are cleared first so that rebinding never stacks views. A null or empty list
        // hides the grid.
        grid.removeAllViews();
        // VdsAgent is told of the visibility change alongside setVisibility.
        int visibility = Cu.isNullOrEmpty(multiMediaList) ? View.GONE : View.VISIBLE;
        grid.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(grid, visibility);
        // Grid width and height come from computeGridSize; for an empty list both are 0.
        int[] computeGridSize = computeGridSize(multiMediaList, horizontalDip, totalWidth);
        ViewGroup.LayoutParams layoutParams = grid.getLayoutParams();
        layoutParams.width = computeGridSize[0];
        layoutParams.height = computeGridSize[1];
        grid.setLayoutParams(layoutParams);
        int index = 0;
        // nullToEmptyList keeps a null list from failing here, so the loop runs zero times.
        while (index < Cu.nullToEmptyList(multiMediaList).size()) {
            ItemCommonFeedEntity.ItemMedia itemMedia = multiMediaList.get(index);
            FrameLayout frameLayout = new FrameLayout(GlobalConfig.getAppContext());
            ImageView imageView = new ImageView(GlobalConfig.getAppContext());
            // The image is added first so any badge or play icon added later draws above it.
            frameLayout.addView(imageView);
            ClickUtils.onClick(frameLayout, v -> {
                if (callback != null) {
                    callback.onResult(itemMedia);
                }
            });
            ClickUtils.onLongClick(frameLayout, v -> {
                if (longClickCallback != null) {
                    longClickCallback.onResult(itemMedia);
                }
            });
            // GIF cells get 1dp padding and an extra wrap-content view in the top end corner.
            // Video cells get a 60dp play icon centered.
            if (GifUtils.isGif(itemMedia.getExt())) {
                int padding = Metrics.DP_1;
                imageView.setPadding(padding, padding, padding, padding);
                ImageView gifBadge = new ImageView(GlobalConfig.getAppContext());
                FrameLayout.LayoutParams gifBadgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                gifBadgeParams.gravity = Gravity.END;
                gifBadge.setLayoutParams(gifBadgeParams);
                frameLayout.addView(gifBadge);
            } else if (VideoUtils.isVideo(itemMedia)) {
                ImageView playIcon = new ImageView(GlobalConfig.getAppContext());
                int iconSize = Metrics.DP_60;
                FrameLayout.LayoutParams playIconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                playIconParams.gravity = Gravity.CENTER;
                playIcon.setLayoutParams(playIconParams);
                playIcon.setImageResource(R.drawable.ic_publish_video_pause_btn);
                frameLayout.addView(playIcon);
            }
            // Uses the cover when it is set, otherwise the guid, as the image source.
            GlideUtils.loadCenterCropDefault(6, imageView, AppTool.getImageUrl(!TextUtils.isEmpty(itemMedia.getCover()) ? itemMedia.getCover() : itemMedia.getGuid(), imageBucket));
            // A lone video fills the computed grid size. A lone non-video item falls to the last
            // branch and lands in row 0, column 0.
            if (multiMediaList.size() == 1 && VideoUtils.isVideo(itemMedia)) {
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(computeGridSize[0], computeGridSize[1]));
                grid.addView(frameLayout);
            } else if (multiMediaList.size() == 4) {
                // Weight 1 with zero width and height lets the cells share the grid size evenly.
                // Row and column come from index, so index 3 gives row 1, column 1.
                GridLayout.Spec rowSpec = GridLayout.spec(index / 2, 1.0f);
                GridLayout.Spec columnSpec = GridLayout.spec(index % 2, 1.0f);
                GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                cellParams.width = 0;
                cellParams.height = 0;
                // The right-hand column gets 4dp horizontal margins and the second row vertical
                // ones, so index 3 gets all four margins and index 0 none.
                if (index % 2 == 1) {
                    int margin = Metrics.DP_4;
                    cellParams.leftMargin = margin;
                    cellParams.rightMargin = margin;
                }
                if (index / 2 == 1) {
                    int margin = Metrics.DP_4;
                    cellParams.topMargin = margin;
                    cellParams.bottomMargin = margin;
                }
                grid.addView(frameLayout, cellParams);
            } else {
                // Three per row: index 4 lands in row 1, column 1 and gets margins on all sides.
                // Only the middle column gets horizontal margins and only row 1 gets vertical
                // margins, so rows 0, 2 and later have none.
                GridLayout.Spec rowSpec = GridLayout.spec(index / 3, 1.0f);
                GridLayout.Spec columnSpec = GridLayout.spec(index % 3, 1.0f);
                GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                cellParams.width = 0;
                cellParams.height = 0;
                if (index % 3 == 1) {
                    int margin = Metrics.DP_4;
                    cellParams.leftMargin = margin;
                    cellParams.rightMargin = margin;
                }
                if (index / 3 == 1) {
                    int margin = Metrics.DP_4;
                    cellParams.topMargin = margin;
                    cellParams.bottomMargin = margin;
                }
                grid.addView(frameLayout, cellParams);
            }
            index++;
        }
    }

    /**
     * Binds using the screen width as the total width and with no long-press callback.
     */
    public static void bindMediaGridDefaultWidth(GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> list, int horizontalDip, ImageBucket imageBucket, Callback<ItemCommonFeedEntity.ItemMedia> callback) {
        bindMediaGrid(grid, list, horizontalDip, ViewUtils.getScreenWidth(), imageBucket, callback, null);
    }

    /**
     * Returns {width, height} in pixels; an empty list gives {0, 0}.
     */
    public static int[] computeGridSize(List<ItemCommonFeedEntity.ItemMedia> multiMediaList, int dp, int parentWidth) {
        int[] gridSize = new int[2];
        if (Cu.isNullOrEmpty(multiMediaList)) {
            return gridSize;
        }
        if (multiMediaList.size() == 1) {
            ItemCommonFeedEntity.ItemMedia itemMedia = multiMediaList.get(0);
            // Despite its name, height holds the media's width-to-height ratio, floored at 0.75 so
            // tall media are drawn no taller than 3:4.
            float height = Math.max(itemMedia.getWidth() * 1.0f / itemMedia.getHeight(), 0.75f);
            // Landscape or square media get at least 48% of the parent width; portrait media get
            // at most 48%. Example with parent 1080 and available width 1000: 1200x900 gives width
            // 1000 and height 750. For 600x1200, the ratio 0.5 is raised to 0.75, giving width 518
            // and height 690.
            if (itemMedia.getWidth() >= itemMedia.getHeight()) {
                gridSize[0] = (int) Math.max(parentWidth * 0.48f, Math.min(itemMedia.getWidth(), computeAvailableWidth(dp, parentWidth)));
            } else {
                gridSize[0] = (int) Math.min(parentWidth * 0.48f, Math.min(itemMedia.getWidth(), computeAvailableWidth(dp, parentWidth)));
            }
            int scaledHeight = (int) (gridSize[0] / height);
            // A zero media height makes the ratio infinite and the scaled height 0, so the cell
            // falls back to a square.
            if (scaledHeight == 0) {
                gridSize[1] = gridSize[0];
            } else {
                gridSize[1] = scaledHeight;
            }
        } else {
            // Item size uses a fixed 40dp horizontal padding, not dp.
            int computeItemSize = computeItemSize(40, parentWidth);
            // Two or three items sit in one row with 6dp gaps, so three items give a width of
            // 3*item + 12dp and a height of one item.
            if (multiMediaList.size() <= 3) {
                gridSize[0] = (multiMediaList.size() * computeItemSize) + ViewUtils.dpToPx((multiMediaList.size() - 1) * 6);
                gridSize[1] = computeItemSize;
            } else if (multiMediaList.size() == 4) {
                gridSize[0] = (computeItemSize * 2) + Metrics.DP_6;
                gridSize[1] = computeItemSize * 2;
            } else {
                // Five or more items use three columns and ceil(n/3) rows with 2dp row gaps.
                // Example: seven items give 3 rows and a height of 3*item + 4dp.
                int remainder = multiMediaList.size() % 3;
                int rowCount = multiMediaList.size() / 3;
                if (remainder != 0) {
                    rowCount++;
                }
                gridSize[0] = (computeItemSize * 3) + Metrics.DP_12;
                int gapCount = rowCount - 1;
                gridSize[1] = (computeItemSize * rowCount) + ViewUtils.dpToPx(gapCount * 2);
            }
        }
        return gridSize;
    }

    /**
     * Splits the available width into three columns after a 4dp allowance; integer division drops
     * the remainder.
     */
    public static int computeItemSize(int horizontalDip, int parentWidth) {
        return (computeAvailableWidth(horizontalDip, parentWidth) - Metrics.DP_4) / 3;
    }

    public static int computeAvailableWidth(int horizontalDip, int parentWidth) {
        return parentWidth - ViewUtils.dpToPx(horizontalDip);
    }
}
