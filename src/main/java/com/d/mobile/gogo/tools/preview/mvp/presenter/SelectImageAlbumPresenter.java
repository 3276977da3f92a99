/*
 * Picker variant for chat images that keeps its own ordered selectList instead of using the draft.
 * Each row is built lazily from the cursor as an ItemIMChatAlbumModel, and its media is also
 * appended to SelectImageAlbumActivity.mediaCache under the view's type. A single shared listener
 * routes a row's select, deselect and preview actions to this presenter. Selecting or deselecting
 * reports the new count to the view and redraws the whole grid. setSelectImageParam sets the row
 * style and overwrites the inherited selection limit.
 */
package com.d.mobile.gogo.tools.preview.mvp.presenter;

import android.database.Cursor;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.media.MediaSizeInfo;
import com.d.mobile.gogo.tools.preview.SelectImageAlbumActivity;
import com.d.mobile.gogo.tools.preview.entity.SelectImageParam;
import com.d.mobile.gogo.tools.preview.mvp.model.ItemIMChatAlbumModel;
import com.d.mobile.gogo.tools.utils.AlbumPhotoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectImageAlbumPresenter extends MediaSelectPresenter {
    /**
     * Selected media in click order; setSelectList replaces it with the caller's list object.
     */
    private List<ItemCommonFeedEntity.ItemMedia> selectList = new ArrayList<>();
    private SelectImageParam selectImageParam;

    /**
     * A single instance shared by every row model.
     */
    private ItemIMChatAlbumModel.OnItemClickListener itemClickListener = new ItemIMChatAlbumModel.OnItemClickListener() {
        @Override
        public void onSelected(ItemCommonFeedEntity.ItemMedia media) {
            select(media);
        }

        @Override
        public void onDeselected(ItemCommonFeedEntity.ItemMedia media) {
            unselect(media);
        }

        @Override
        public void onPreview(ItemCommonFeedEntity.ItemMedia media) {
            // Missing media is never sent to the view for preview.
            if (AlbumPhotoUtils.isMissingMedia(media)) {
                return;
            }
            view.onMediaPreview(media);
        }
    };

    @Override
    public void bindItemCursorMediaModel(Cursor cursor, int position) {
        // Nothing is bound when moveToPosition fails, e.g. when position is out of range.
        if (cursor.moveToPosition(position)) {
            ItemCommonFeedEntity.ItemMedia media = ItemCommonFeedEntity.ItemMedia.fromCursor(cursor);
            media.setPosInGroup(position);
            // The cache needs a list already present for view.type(); every bind appends, so
            // binding the same position twice adds that media twice.
            SelectImageAlbumActivity.mediaCache.get(view.type()).add(media);
            ItemIMChatAlbumModel albumModel = new ItemIMChatAlbumModel(media);
            albumModel.setPresenter(this);
            // With no param, the checkbox is shown and the reserved count is 0; only a
            // simple-style param hides the checkbox.
            albumModel.setShowCheckbox(selectImageParam==null || !selectImageParam.isSimpleStyle());
            albumModel.setReservedCount(selectImageParam != null ? selectImageParam.getSelectedImageCount() : 0);
            albumModel.setListener(itemClickListener);
            getAdapter().addModel(albumModel);
        }
    }

    public List<ItemCommonFeedEntity.ItemMedia> getSelectList() {
        return selectList;
    }

    public void setSelectImageParam(SelectImageParam selectImageParam, int selectImageCount) {
        this.selectImageParam = selectImageParam;
        // Overwrites the inherited MAX_SELECT_COUNT.
        this.MAX_SELECT_COUNT = selectImageCount;
    }

    public void setSelectList(List<ItemCommonFeedEntity.ItemMedia> selectList) {
        this.selectList = selectList;
    }

    private void select(ItemCommonFeedEntity.ItemMedia media) {
        // Uses equals to reject duplicates, so reselecting only refreshes; media with a zero width
        // or height, such as 0x1080, first has its real size read from the file.
        if (!selectList.contains(media)) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                MediaSizeInfo info = AlbumPhotoUtils.getMediaSizeInfo(media.getMediaPath(), media.getMediaType());
                media.updateSizeInfo(info.getWidth(), info.getHeight());
            }
            selectList.add(media);
        }

        view.onItemChecked(selectList.size());
        // Redraws every row rather than only the clicked one.
        getAdapter().notifyDataSetChanged();
    }

    private void unselect(ItemCommonFeedEntity.ItemMedia media) {
        // Removing media that is absent changes nothing, but the count callback and the redraw
        // still run.
        selectList.remove(media);
        view.onItemChecked(selectList.size());
        getAdapter().notifyDataSetChanged();
    }

    public void updateSelectNumberDataForUI() {
        // Skips the refresh when the adapter has no models.
        if (getAdapter() != null && getAdapter().getModels().size() > 0) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
