/*
 * Manages the horizontal strip of selected media on a preview screen, and a list of those media
 * whose order follows the strip. initSelectDataList parses the incoming selection from the intent,
 * and initSelectPhotoInRecyclerView builds the strip with one model per item and enables drag
 * reordering. When a drag finishes, the selection list is rebuilt from the adapter's current model
 * order and the view is told. Clicking a strip item asks the view to scroll to that media.
 * Removing media only drops its model from the strip; the list catches up at the next
 * drag-triggered rebuild.
 */
package com.d.mobile.gogo.tools.preview.mvp.presenter;

import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.setting.helper.DragItemImagePreviewCallback;
import com.d.mobile.gogo.tools.preview.mvp.model.ItemAlbumSelectPreviewModel;
import com.d.mobile.gogo.tools.preview.mvp.view.AlbumPreviewView;
import com.d.utils.Cu;
import com.google.gson.reflect.TypeToken;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonDividerItemDecoration;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewPresenter extends BasePresenter<AlbumPreviewView> {
    /**
     * Its model order is what adjustSelectPhotoListSort copies into selectDataList, so it is the
     * source of the selection order.
     */
    private RecyclerViewAdapter selectPreviewAdapter = new RecyclerViewAdapter();

    /**
     * 选中的图片列表 需要判断排序 (order)
     */
    private List<ItemCommonFeedEntity.ItemMedia> selectDataList;

    /**
     * Click callback installed on every strip model; while no view is attached the click is
     * ignored.
     */
    private void previewMedia(ItemCommonFeedEntity.ItemMedia media) {
        if (view != null) {
            view.scrollToMedia(media);
        }
    }

    /**
     * 选中图片 需要调整本地已选中图片的排序
     */
    private void adjustSelectPhotoListSort() {
        // The list is null until initSelectDataList runs, so a drag that ends before then changes
        // nothing.
        if (selectDataList == null) {
            return;
        }
        // The same list object is cleared and refilled, so a reference obtained earlier from
        // getSelectDataList sees the new order.
        selectDataList.clear();

        // Only preview models are copied, in adapter order; dragging strip items B before A turns
        // the list into [B, A].
        for (CementModel<?> model : selectPreviewAdapter.getModels()) {
            if (!(model instanceof ItemAlbumSelectPreviewModel)) {
                continue;
            }
            ItemAlbumSelectPreviewModel selectItemModel = (ItemAlbumSelectPreviewModel) model;
            selectDataList.add(selectItemModel.getMedia());
        }

        if (view != null) {
            view.onSelectDataChanged();
        }
    }

    /**
     * Matches the one-argument shape setClearListener needs; the Void argument is ignored.
     */
    private void onSortRequested(Void unused) {
        adjustSelectPhotoListSort();
    }

    /**
     * Each call appends at the end of the strip with no duplicate check, so the call order is the
     * display order.
     */
    public void appendItemSelectPhoto(ItemCommonFeedEntity.ItemMedia media) {
        ItemAlbumSelectPreviewModel model = new ItemAlbumSelectPreviewModel(media);
        model.setPresenter(this);
        model.setClickCallback(this::previewMedia);
        selectPreviewAdapter.addModel(model);
    }

    /**
     * Reads from the cursor's current position to its end and does not close or rewind it;
     * posInGroup is the 0-based index among rows read, so a fresh three-row cursor yields 0, 1, 2.
     */
    public List<ItemCommonFeedEntity.ItemMedia> getAlbumAllDataList(Cursor cursor) {
        List<ItemCommonFeedEntity.ItemMedia> allPhotos = new ArrayList<>();

        int posInGroup = 0;
        while (cursor.moveToNext()) {
            ItemCommonFeedEntity.ItemMedia item = ItemCommonFeedEntity.ItemMedia.fromCursor(cursor);

            item.setPosInGroup(posInGroup);
            allPhotos.add(item);
            posInGroup++;
        }

        return allPhotos;
    }

    /**
     * Linear search by equals in which the first match wins; a null or empty list and no match
     * both give -1.
     */
    public int getItemInSelectDataListPosition(ItemCommonFeedEntity.ItemMedia youMediaChoice, List<ItemCommonFeedEntity.ItemMedia> selectDataListA) {
        if (Cu.isNullOrEmpty(selectDataListA)) {
            return -1;
        }
        for (int i = 0; i < selectDataListA.size(); i++) {
            if (selectDataListA.get(i).equals(youMediaChoice)) {
                return i;
            }
        }
        return -1;
    }

    public List<ItemCommonFeedEntity.ItemMedia> getSelectDataList() {
        return selectDataList;
    }

    public RecyclerViewAdapter getSelectPreviewAdapter() {
        return selectPreviewAdapter;
    }

    public void initSelectDataList(Intent intent) {
        // Reads the JSON list stored under "key_select_data_list"; if parsing yields null, an
        // empty list is used so later code never sees null.
        selectDataList = GsonUtils.fromJson(intent.getStringExtra("key_select_data_list"), new TypeToken<List<ItemCommonFeedEntity.ItemMedia>>() {
        }.getType());
        if (selectDataList == null) {
            selectDataList = new ArrayList<>();
        }
    }

    public void initSelectPhotoInRecyclerView(RecyclerView rvPhotoSelectedView, List<ItemCommonFeedEntity.ItemMedia> selectDataList) {
        rvPhotoSelectedView.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvPhotoSelectedView.getContext(), RecyclerView.HORIZONTAL, false);
        rvPhotoSelectedView.setLayoutManager(linearLayoutManager);
        // Leaves an 8dp gap between strip items.
        rvPhotoSelectedView.addItemDecoration(new CommonDividerItemDecoration(0, ViewUtils.dp2px(8.0F)));
        rvPhotoSelectedView.setAdapter(selectPreviewAdapter);

        DragItemImagePreviewCallback dragItemImagePreviewCallback = new DragItemImagePreviewCallback(selectPreviewAdapter, -1);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragItemImagePreviewCallback);
        itemTouchHelper.attachToRecyclerView(rvPhotoSelectedView);
        // Once a drag ends, the selection list is resynced to the new strip order.
        dragItemImagePreviewCallback.setClearListener(this::onSortRequested);

        // The strip is filled from the argument rather than the field; calling this method again
        // adds the decoration and every model a second time.
        for (ItemCommonFeedEntity.ItemMedia item : selectDataList) {
            appendItemSelectPhoto(item);
        }
    }

    /**
     * Only the strip changes here; selectDataList keeps the media until the next rebuild.
     */
    public void removeItemItemSelectPhoto(ItemCommonFeedEntity.ItemMedia media) {
        ItemAlbumSelectPreviewModel selectItemModel = null;
        for (CementModel<?> model : selectPreviewAdapter.getModels()) {
            if (!(model instanceof ItemAlbumSelectPreviewModel)) {
                continue;
            }
            ItemAlbumSelectPreviewModel previewModel = (ItemAlbumSelectPreviewModel) model;
            // If several models hold equal media, the last one found is the one passed to removeModel.
            if (media.equals(previewModel.getMedia())) {
                selectItemModel = previewModel;
            }
        }
        if (selectItemModel != null) {
            selectPreviewAdapter.removeModel(selectItemModel);
        }
    }
}
