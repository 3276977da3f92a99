/*
 * Backs a media picker grid whose selection state lives in a draft held by DraftFeedDataProvider
 * and looked up by curChannelId, so setCurChannelId must be called before clicks are handled. Grid
 * rows are ItemAlbumCursorModel entries whose inMediaMap flag mirrors the draft. A click toggles
 * the media in the draft, patches the affected rows and reports to the view.
 * updatePictureSelectStatusWhenPageChange resyncs every flag from the latest draft, and
 * checkShouldShowMask marks video rows while the draft has media. On back press, draft entries
 * whose paths are not on a flagged row are deleted. bindItemCursorMediaModel is an empty hook that
 * subclasses fill in.
 */
package com.d.mobile.gogo.tools.preview.mvp.presenter;

import android.database.Cursor;
import android.text.TextUtils;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.ItemPreparePublishData;
import com.d.mobile.gogo.tools.media.MediaKey;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.persistence.provider.DraftFeedDataProvider;
import com.d.mobile.gogo.tools.preview.mvp.model.ItemAlbumCursorModel;
import com.d.mobile.gogo.tools.preview.mvp.view.MediaSelectPageView;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaSelectPresenter extends BasePresenter<MediaSelectPageView> {
    /**
     * Public and mutable with a default of 9; in this class it only feeds the toast text, while
     * the limit itself is enforced by the draft's isFull.
     */
    public int MAX_SELECT_COUNT = 9;
    private RecyclerViewAdapter adapter = new RecyclerViewAdapter();
    private RecyclerViewAdapter folderAdapter = new RecyclerViewAdapter();
    /**
     * Key passed to findDraft; it stays null until setCurChannelId is called.
     */
    private String curChannelId;
    //保存草稿的样本数据
    private DraftFeedDataProvider draftFeedDataProvider = AppTool.getPreferenceProvider().getDraftFeedProvider();

    public MediaSelectPresenter() {}

    /**
     * Empty here; subclasses override it to turn a cursor row into a grid model.
     */
    public void bindItemCursorMediaModel(Cursor cursor, int position){

    }

    /**
     * Membership is tested by media path through AppTool.findMediaKey, not by MediaKey equality.
     */
    private boolean hasAppend(LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> draftMediaList, String mediaPath) {
        return AppTool.findMediaKey(draftMediaList, mediaPath) != null;
    }

    /**
     * 更新状态
     */
    private void handleClickItemPhotoMedia(ItemCommonFeedEntity.ItemMedia media) {
        ItemPreparePublishData itemPreparePublishData = draftFeedDataProvider.findDraft(curChannelId);
        boolean hasAppend = hasAppend(itemPreparePublishData.getMediaMap(), media.getMediaPath());

        // A full draft only blocks additions; with 9 of 9 selected, clicking an already selected
        // item still goes on and toggles it out.
        if (itemPreparePublishData.isFull() && !hasAppend) {
            ToastUtils.showToast(RR.getFormattedString(R.string.text_max_select_photo_tip, MAX_SELECT_COUNT));
            return;
        }
        // The result of toggleDraftMedia is forwarded unchanged to the view.
        boolean ret = draftFeedDataProvider.toggleDraftMedia(media, curChannelId);
        updateClickItemPhotoUI(media);
        if (view != null) {
            view.onMediaChecked(media, ret);
        }
    }

    /**
     * A non-video row is refreshed only when its path matches the clicked one, and its flag is
     * flipped; every video row is refreshed with its flag left unchanged.
     */
    private void updateClickItemPhotoUI(ItemCommonFeedEntity.ItemMedia mediaC) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel<?> model = adapter.getModel(i);
            if (!(model instanceof ItemAlbumCursorModel)) {
                continue;
            }
            ItemAlbumCursorModel selectItemModel = (ItemAlbumCursorModel) model;
            ItemCommonFeedEntity.ItemMedia media = selectItemModel.getMedia();
            if (media == null) {
                continue;
            }
            if (unableMultipleMediaType(media)) {
                if (!TextUtils.equals(media.getMediaPath(), mediaC.getMediaPath())) {
                    continue;
                }
                // The flag is flipped rather than re-read from the draft, so it must already match
                // the draft before the click.
                selectItemModel.setInMediaMap(!selectItemModel.isInMediaMap());
            }
            adapter.notifyItemChanged(i);
        }
    }

    private boolean unableMultipleMediaType(ItemCommonFeedEntity.ItemMedia media) {
        // True for every type other than VIDEO.
        return media.getMediaType() != MediaType.VIDEO;
    }

    /**
     * 已有选中媒体时给视频条目加遮罩
     */
    public void checkShouldShowMask() {
        // True when the latest draft has any media; every video row receives this value and is
        // refreshed even if the value is unchanged.
        boolean isSelectedFor = Cu.isMapNotEmpty(draftFeedDataProvider.getLatestDraftMediaMap());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel<?> model = adapter.getModel(i);
            if (!(model instanceof ItemAlbumCursorModel)) {
                continue;
            }
            ItemAlbumCursorModel selectItemModel = (ItemAlbumCursorModel) model;
            ItemCommonFeedEntity.ItemMedia media = selectItemModel.getMedia();
            if (media == null) {
                continue;
            }
            if (media.getMediaType() == MediaType.VIDEO) {
                selectItemModel.setOnlyVideoSelected(isSelectedFor);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Synchronized on the presenter. Every draft entry whose path is not on a row flagged
     * inMediaMap is deleted, including media whose rows are not loaded: with draft {a, b} and only
     * a flagged, b is removed.
     */
    public synchronized void clearMediaWhenTriggerBackPressed() {
        try {
            ItemPreparePublishData preparePublishData = getDraftFeedProvider().findDraft(curChannelId);
            // With no draft or an empty media map there is nothing to prune.
            if (preparePublishData == null || !Cu.isMapNotEmpty(preparePublishData.getMediaMap())) {
                return;
            }
            List<String> currentMediaPathList = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                CementModel<?> model = adapter.getModel(i);
                if (!(model instanceof ItemAlbumCursorModel)) {
                    continue;
                }
                ItemAlbumCursorModel item = (ItemAlbumCursorModel) model;
                if (!item.isInMediaMap() || item.getMedia() == null) {
                    continue;
                }
                currentMediaPathList.add(item.getMedia().getMediaPath());
            }
            // The entries are copied first so deleteItemMedia can change the map without
            // disturbing the loop, which would otherwise risk ConcurrentModificationException.
            List<Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia>> entrySet = new ArrayList<>(preparePublishData.getMediaMap().entrySet());
            for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> entry : entrySet) {
                ItemCommonFeedEntity.ItemMedia item = entry.getValue();
                if (item == null || currentMediaPathList.contains(item.getMediaPath())) {
                    continue;
                }
                preparePublishData.deleteItemMedia(item.getMediaPath());
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, so the draft may be left partly pruned.
            e.printStackTrace();
        }
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public String getCurChannelId() {
        return curChannelId;
    }

    public DraftFeedDataProvider getDraftFeedProvider() {
        return draftFeedDataProvider;
    }

    public RecyclerViewAdapter getFolderAdapter() {
        return folderAdapter;
    }

    public int getMAX_SELECT_COUNT() {
        return MAX_SELECT_COUNT;
    }

    public void setCurChannelId(String channelId) {
        curChannelId = channelId;
    }

    public void setMAX_SELECT_COUNT(int MAX_SELECT_COUNT) {
        this.MAX_SELECT_COUNT = MAX_SELECT_COUNT;
    }

    /**
     * 更新展示图片的选择状态
     */
    public void updatePictureSelectStatusWhenPageChange() {
        // Each flag is reset from the latest draft by path, with null media counting as
        // unselected, and only rows whose flag actually changed are refreshed.
        if (adapter != null && !Cu.isNullOrEmpty(adapter.getModels())) {
            LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> chooiseMap = draftFeedDataProvider.getLatestDraftMediaMap();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                CementModel<?> model = adapter.getModel(i);
                if (!(model instanceof ItemAlbumCursorModel)) {
                    continue;
                }
                ItemAlbumCursorModel selectItemModel = (ItemAlbumCursorModel) model;
                ItemCommonFeedEntity.ItemMedia media = selectItemModel.getMedia();
                boolean isSelect = selectItemModel.isInMediaMap();
                selectItemModel.setInMediaMap(media != null && AppTool.findMediaKey(chooiseMap, media.getMediaPath()) != null);

                if (isSelect != selectItemModel.isInMediaMap()) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
