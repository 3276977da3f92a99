/*
 * Fragment that shows a grid of album media filtered by a set of mime types and keeps the user's
 * selection in its presenter. The caller creates it with newInstance and must then set the image
 * param and max count before initView, which passes both to the presenter and may pre-fill the
 * selection from the param's append list. Each check change is broadcast on LiveEventBus with this
 * page's mime types. The fragment's mime-type set is also its key in
 * SelectImageAlbumActivity.mediaCache, which is reset to an empty list on initData and on every
 * album reload.
 */
package com.d.mobile.gogo.tools.preview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.databinding.FragmentSelectImageAlbumBinding;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.preview.entity.SelectImageParam;
import com.d.mobile.gogo.tools.preview.mvp.AlbumPreviewActivity;
import com.d.mobile.gogo.tools.preview.mvp.presenter.SelectImageAlbumPresenter;
import com.d.mobile.gogo.tools.preview.mvp.view.MediaSelectPageView;
import com.d.utils.Cu;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SelectImageAlbumFragment extends BaseAlbumFragment<SelectImageAlbumPresenter, FragmentSelectImageAlbumBinding> implements MediaSelectPageView {

    /**
     * Only read in initView; once a presenter exists, updateMaxSelectCount sends new limits to the
     * presenter and leaves this field as it was.
     */
    public int maxSelectCount;
    /**
     * Doubles as the page key: returned by type(), used as the media cache key and sent with every
     * selection event.
     */
    public Set<MimeType> mimeTypes;
    /**
     * Must be set before initView, which reads it directly; a null value is only tolerated in
     * onMediaPreview.
     */
    public SelectImageParam imageParam;
    public Cursor cursor;

    /**
     * Only mime types and album are set here; the image param and max count still have to be set
     * through their setters before the view is created.
     */
    public static SelectImageAlbumFragment newInstance(Album album, Set<MimeType> mimeTypes) {
        SelectImageAlbumFragment fragment = new SelectImageAlbumFragment();
        fragment.setMimeTypes(mimeTypes);
        fragment.setAlbum(album);
        return fragment;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    /**
     * Replaces the selection with the media list sent back as JSON under key_select_data_list; if
     * that extra is missing the selection is cleared, and the selected-count UI is then refreshed.
     */
    public void restoreSelectList(Intent data) {
        List<ItemCommonFeedEntity.ItemMedia> mediaList = Cu.newArrayListOf();
        if (data.hasExtra("key_select_data_list")) {
            final String jsonStr = data.getStringExtra("key_select_data_list");
            final SendImageListMessageEntity entity = GsonUtils.fromJson(jsonStr, SendImageListMessageEntity.class);
            mediaList = entity.getMediaList();
        }
        presenter.setSelectList(Cu.nullToEmptyList(mediaList));
        presenter.updateSelectNumberDataForUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_image_album;
    }

    @Override
    public void onMediaPreview(ItemCommonFeedEntity.ItemMedia media) {
        // A null param is handled like the full style: the pager preview opens with the current
        // selection.
        if (imageParam == null || !imageParam.isSimpleStyle()) {
            if (presenter == null) return;
            AlbumPreviewActivity.start(getActivity(), getAlbum(), media, presenter.getSelectList(), imageParam);
        } else {
            // Simple style hands the picked path straight back to the caller
            Intent intent = new Intent();
            intent.putExtra("key_select_item_picture", media.getMediaPath());
            getHostActivity().setResult(Activity.RESULT_OK, intent);
            NavigationUtils.finishActivity(getHostActivity());
        }
    }

    /**
     * Keeps only append items whose typical mime type is in this page's set, so a mixed list is
     * split across pages by type; the result replaces the whole selection.
     */
    public final void loadAppendImages() {
        List<ItemCommonFeedEntity.ItemMedia> list = imageParam.getAppendImageList();
        List<ItemCommonFeedEntity.ItemMedia> appendImageList = new ArrayList<>();
        for (ItemCommonFeedEntity.ItemMedia itemMedia : list) {
            MediaType mediaType = itemMedia.getMediaType();
            if (mimeTypes.contains(mediaType.getTypicalMimeType())) {
                appendImageList.add(itemMedia);
            }
        }
        presenter.setSelectList(appendImageList);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The presenter receives the param and limit before any append items are placed into its
        // selection.
        presenter.setSelectImageParam(imageParam, maxSelectCount);
        loadAppendImagesIfNeeded();
    }

    public final void loadAppendImagesIfNeeded() {
        if (imageParam.isFromPublishAppend()) {
            loadAppendImages();
        }
    }

    /**
     * The first mime type in set iteration order decides: image gives the param's image limit (9
     * when unset), video gives the video limit. A null set, or one that matches neither image nor
     * video, falls back to 9.
     */
    public int getMaxSelectCount() {
        if (mimeTypes != null) {
            for (MimeType mimeType : mimeTypes) {
                if (MimeType.isImage(mimeType.toString())) {
                    return imageParam.getMaxCanSelectCount();
                } else if (MimeType.isVideo(mimeType.toString())) {
                    return imageParam.getMaxCanSelectVideoCount();
                }
            }
        }
        return 9;
    }

    @Override
    public void initData() {
        // Gives this page's mime-type set a fresh empty cache entry before the base class starts
        // loading.
        SelectImageAlbumActivity.mediaCache.put(type(), new ArrayList<ItemCommonFeedEntity.ItemMedia>());
        super.initData();
    }

    @Override
    public void onItemChecked(int selected) {
        // The key is the event class's simple name, so listeners must subscribe with that same
        // string.
        LiveEventBus.get(SelectChangedEvent.class.getSimpleName()).post(new SelectChangedEvent(mimeTypes, selected));
    }

    /**
     * The adapter is cleared and the new album loaded only if a presenter exists; the album is
     * stored in every case, so later loads use it.
     */
    public void onReloadAlbum(Album album) {
        SelectImageAlbumActivity.mediaCache.put(type(), new ArrayList<ItemCommonFeedEntity.ItemMedia>());
        if (presenter != null) {
            presenter.getAdapter().clearModels();
            albumMediaCollection.load(album, false, type(), this);
        }
        setAlbum(album);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public void setImageParam(SelectImageParam imageParam) {
        this.imageParam = imageParam;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    @Override
    public Set<MimeType> type() {
        return mimeTypes;
    }

    /**
     * Before the presenter exists, the value is kept in the field for initView; afterwards the
     * adapter is redrawn so the items reflect the new limit.
     */
    public void updateMaxSelectCount(int count) {
        if (presenter != null) {
            presenter.setMAX_SELECT_COUNT(count);
            presenter.getAdapter().notifyDataSetChanged();
        } else {
            maxSelectCount = count;
        }
    }

    public List<ItemCommonFeedEntity.ItemMedia> getSelectList() {
        if (presenter != null) {
            return presenter.getSelectList();
        } else {
            // Before the presenter exists this is an immutable empty list, so callers must not add
            // to it.
            return Collections.emptyList();
        }
    }

}
