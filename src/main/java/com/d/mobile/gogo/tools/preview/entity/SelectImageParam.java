/*
 * Options for the image picker, built by chaining SelectImageParamBuilder calls and finishing with
 * build. It records where the picker was opened from, the counts and limits the screen needs,
 * whether the simple one-tap style is used, and an optional list of media to pre-select. An unset
 * append list becomes a new empty list, and a zero image limit reads back as MAX_IMAGE_SELECT. The
 * append list and origin-select flag stay mutable after building; every other field is fixed by
 * the constructor.
 */
package com.d.mobile.gogo.tools.preview.entity;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectImageParam {

    /**
     * Used by getMaxCanSelectCount when no image limit is given.
     */
    public static final int MAX_IMAGE_SELECT = 9;
    public static final int MAX_VIDEO_SELECT = 1;
    public static final int SELECTION_INVALID = -2;
    public static final int SELECTION_NO_BOTH = -1;


    /**
     * When true, the album fragment loads appendImageList into its selection on start.
     */
    private boolean fromPublishAppend;
    private boolean fromIM;
    private boolean originSelect;
    private int selectedImageCount;
    private long draftId;
    private List<ItemCommonFeedEntity.ItemMedia> appendImageList;
    private int imageCount;
    /**
     * When true, tapping an item returns its path straight to the caller instead of opening the
     * pager preview.
     */
    private boolean simpleStyle;
    /**
     * Zero means not set; the getter then reports MAX_IMAGE_SELECT.
     */
    private int maxCanSelectCount;
    private int maxCanSelectVideoCount;


    /**
     * A new list on each call, so params built without an append list never share one.
     */
    private static List<ItemCommonFeedEntity.ItemMedia> $default$appendImageList() {
        return new ArrayList<ItemCommonFeedEntity.ItemMedia>();
    }

    public static class SelectImageParamBuilder {
        private boolean fromPublishAppend;
        private boolean fromIM;
        private boolean originSelect;
        private int selectedImageCount;
        private long draftId;
        /**
         * Records whether appendImageList was called at all, so an explicit null passed by the
         * caller is kept and not swapped for the default.
         */
        private boolean appendImageList$set;
        private List<ItemCommonFeedEntity.ItemMedia> appendImageList$value;
        private int imageCount;
        private boolean simpleStyle;
        private int maxCanSelectCount;
        private int maxCanSelectVideoCount;

        /**
         * Every builder setter stores one value and returns this builder for chaining; fields
         * never set keep Java defaults (false, 0, 0L).
         */
        public SelectImageParamBuilder fromPublishAppend(boolean fromPublishAppend) {
            this.fromPublishAppend = fromPublishAppend;
            return this;
        }

        public SelectImageParamBuilder fromIM(boolean fromIM) {
            this.fromIM = fromIM;
            return this;
        }

        public SelectImageParamBuilder originSelect(boolean originSelect) {
            this.originSelect = originSelect;
            return this;
        }

        public SelectImageParamBuilder selectedImageCount(int selectedImageCount) {
            this.selectedImageCount = selectedImageCount;
            return this;
        }

        public SelectImageParamBuilder draftId(long draftId) {
            this.draftId = draftId;
            return this;
        }

        public SelectImageParamBuilder appendImageList(List<ItemCommonFeedEntity.ItemMedia> appendImageList) {
            this.appendImageList$value = appendImageList;
            this.appendImageList$set = true;
            return this;
        }

        public SelectImageParamBuilder imageCount(int imageCount) {
            this.imageCount = imageCount;
            return this;
        }

        public SelectImageParamBuilder simpleStyle(boolean simpleStyle) {
            this.simpleStyle = simpleStyle;
            return this;
        }

        public SelectImageParamBuilder maxCanSelectCount(int maxCanSelectCount) {
            this.maxCanSelectCount = maxCanSelectCount;
            return this;
        }

        public SelectImageParamBuilder maxCanSelectVideoCount(int maxCanSelectVideoCount) {
            this.maxCanSelectVideoCount = maxCanSelectVideoCount;
            return this;
        }

        /**
         * Builds the param; only the append list gets a default, so for example a builder given
         * only simpleStyle(true) yields an empty append list and zero counts, which read back as
         * an image limit of 9 and a video limit of 0.
         */
        public SelectImageParam build() {
            List<ItemCommonFeedEntity.ItemMedia> appendImageList$value = this.appendImageList$value;
            if (!appendImageList$set) {
                appendImageList$value = SelectImageParam.$default$appendImageList();
            }
            return new SelectImageParam(fromPublishAppend, fromIM, originSelect, selectedImageCount, draftId, appendImageList$value, imageCount, simpleStyle, maxCanSelectCount, maxCanSelectVideoCount);
        }

        @Override
        public String toString() {
            return "SelectImageParam.SelectImageParamBuilder(fromPublishAppend=" + this.fromPublishAppend + ", fromIM=" + this.fromIM + ", originSelect=" + this.originSelect + ", selectedImageCount=" + this.selectedImageCount + ", draftId=" + this.draftId + ", appendImageList$value=" + this.appendImageList$value + ", imageCount=" + this.imageCount + ", simpleStyle=" + this.simpleStyle + ", maxCanSelectCount=" + this.maxCanSelectCount + ", maxCanSelectVideoCount=" + this.maxCanSelectVideoCount + ")";
        }
    }

    public SelectImageParam(boolean fromPublishAppend, boolean fromIM, boolean originSelect, int selectedImageCount, long draftId, List<ItemCommonFeedEntity.ItemMedia> appendImageList, int imageCount, boolean simpleStyle, int maxCanSelectCount, int maxCanSelectVideoCount) {
        this.fromPublishAppend = fromPublishAppend;
        this.fromIM = fromIM;
        this.originSelect = originSelect;
        this.selectedImageCount = selectedImageCount;
        this.draftId = draftId;
        this.appendImageList = appendImageList;
        this.imageCount = imageCount;
        this.simpleStyle = simpleStyle;
        this.maxCanSelectCount = maxCanSelectCount;
        this.maxCanSelectVideoCount = maxCanSelectVideoCount;
    }

    public static SelectImageParamBuilder builder() {
        return new SelectImageParamBuilder();
    }

    public List<ItemCommonFeedEntity.ItemMedia> getAppendImageList() {
        return this.appendImageList;
    }

    public long getDraftId() {
        return this.draftId;
    }

    public int getImageCount() {
        return this.imageCount;
    }

    /**
     * For example, 0 gives 9 and 4 gives 4; any nonzero value, negative ones included, is returned
     * as stored.
     */
    public int getMaxCanSelectCount() {
        return this.maxCanSelectCount == 0 ? MAX_IMAGE_SELECT : this.maxCanSelectCount;
    }

    /**
     * No fallback here: an unset video limit reads as 0.
     */
    public int getMaxCanSelectVideoCount() {
        return this.maxCanSelectVideoCount;
    }

    public int getSelectedImageCount() {
        return this.selectedImageCount;
    }

    public boolean isFromIM() {
        return this.fromIM;
    }

    public boolean isFromPublishAppend() {
        return this.fromPublishAppend;
    }

    public boolean isOriginSelect() {
        return this.originSelect;
    }

    public boolean isSimpleStyle() {
        return this.simpleStyle;
    }

    /**
     * Replaces the list given at build time; the album fragment filters it by mime type when it
     * loads.
     */
    public void setAppendImageList(List<ItemCommonFeedEntity.ItemMedia> appendImageList) {
        this.appendImageList = appendImageList;
    }

    public void setOriginSelect(boolean originSelect) {
        this.originSelect = originSelect;
    }
}
