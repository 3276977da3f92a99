/*
 * Base for album grid pages that load a Matisse album's media into a three-column vertical
 * staggered grid. A subclass supplies the RecyclerView and the mime types to load. onCreate passes
 * the channel id to the presenter, restores the album from saved state and attaches the media
 * collection. initData then starts the load, and onAlbumMediaLoad hands every cursor row to the
 * presenter to bind. Check changes go to the external callback, and the collection is destroyed
 * together with the view.
 */
package com.d.mobile.gogo.tools.preview;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.preview.mvp.presenter.MediaSelectPresenter;
import com.d.mobile.gogo.tools.preview.mvp.view.MediaSelectPageView;
import com.hjq.permissions.XXPermissions;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.ui.recyclerview.StaggeredGridItemDecoration;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;

import java.util.Set;

public abstract class BaseAlbumFragment<P extends MediaSelectPresenter, Binding extends ViewDataBinding> extends BaseMVPFragment<P, Binding> implements MediaSelectPageView, AlbumMediaCollection.AlbumMediaCallbacks {

    public abstract RecyclerView getRecyclerView();
    /**
     * Attached to this fragment in onCreate and destroyed in onDestroyView.
     */
    public AlbumMediaCollection albumMediaCollection = new AlbumMediaCollection();
    /**
     * Receives each media item with its new checked state; may stay null, in which case checks are
     * not reported.
     */
    public Callback2<ItemCommonFeedEntity.ItemMedia, Boolean> callback;
    public Album album;
    /**
     * Must be assigned before onCreate runs, because that is where it is handed to the presenter.
     */
    public String channelId;

    @Override
    public void onMediaChecked(ItemCommonFeedEntity.ItemMedia media, boolean checked) {
        if (callback != null) {
            callback.onResult(media, checked);
        }
    }

    @Override
    public void onAlbumEmpty() {

    }
    public boolean isCaptureEnabled() {
        return false;
    }

    @Override
    public void onMediaPreview(ItemCommonFeedEntity.ItemMedia media) {
        MediaSelectPageView.super.onMediaPreview(media);
    }

    @Override
    public void onItemChecked(int check) {
        MediaSelectPageView.super.onItemChecked(check);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        getRecyclerView().setItemAnimator(null);
        getRecyclerView().addItemDecoration(new StaggeredGridItemDecoration(3, 3, 3, 0));
        getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is owned by the presenter; this grid only displays it.
        getRecyclerView().setAdapter(presenter.getAdapter());

    }

    @Override
    public void initData() {
        // Nothing loads without an album or without storage permission; no permission request is
        // made here, so the grid stays empty in that case.
        if (album == null) return;
        if (XXPermissions.isGranted(getHostActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            albumMediaCollection.load(album, isCaptureEnabled(), type(), this);
        }
    }


    @Override
    public abstract Set<MimeType> type();

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        // Row indexes 0 to count-1 are passed in order, and the presenter reads each row from the
        // cursor itself.
        int count = cursor.getCount();
        for (int i = 0; i < count; i++) {
            presenter.bindItemCursorMediaModel(cursor, i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setCurChannelId(channelId);
        if (savedInstanceState != null) {
            // Reads back the album saved under the same key in onSaveInstanceState; on a first
            // creation the album set through setAlbum is kept.
            album = savedInstanceState.getParcelable("args_album");
        }
        albumMediaCollection.onCreate(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        albumMediaCollection.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no album nothing is saved, so a recreated fragment has a null album and initData
        // loads nothing.
        if (album == null) return;
        outState.putParcelable("args_album", album);
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }
}
