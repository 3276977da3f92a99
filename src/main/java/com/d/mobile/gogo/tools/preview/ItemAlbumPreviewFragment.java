/*
 * Pager page that shows one still image or GIF from an album, zoomable and fitted to the screen.
 * newInstance stores the media as JSON in the arguments, and initView reads it back. GIFs go
 * through the GIF loader, while other types load the L image level of the path. A single tap calls
 * setProgressVisible(null) on the host activity when the host implements
 * OnFragmentInteractionListener.
 */
package com.d.mobile.gogo.tools.preview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.databinding.FragmentItemAlbumPreviewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.preview.mvp.presenter.AlbumPreviewPresenter;
import com.d.mobile.gogo.tools.preview.mvp.view.AlbumPreviewView;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.zhihu.matisse.listener.OnFragmentInteractionListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class ItemAlbumPreviewFragment extends BaseMVPFragment<AlbumPreviewPresenter, FragmentItemAlbumPreviewBinding> implements AlbumPreviewView {

    /**
     * Set only when the host context implements the interface, and cleared on detach, so every use
     * checks it for null.
     */
    public OnFragmentInteractionListener listener;


    private void notifyInteraction() {
        if (listener != null) {
            listener.setProgressVisible(null);
        }
    }

    public static ItemAlbumPreviewFragment newInstance(ItemCommonFeedEntity.ItemMedia media) {
        ItemAlbumPreviewFragment fragment = new ItemAlbumPreviewFragment();
        Bundle args = new Bundle();
        // Kept as JSON in the arguments so a page rebuilt from its bundle still finds its media.
        args.putString("key_item_media_data", GsonUtils.toJson(media));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the page stays blank.
        if (arguments == null) return;
        binding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        ItemCommonFeedEntity.ItemMedia media = GsonUtils.fromJson(arguments.getString("key_item_media_data"), ItemCommonFeedEntity.ItemMedia.class);
        if (media.getMediaType() == MediaType.GIF) {
            GlideUtils.loadGif(view.getContext(), media.getMediaPath(), binding.imageView);
        } else {
            // Non-GIF paths are first rewritten to the L image level and then loaded.
            GlideUtils.loadImage(AppTool.changeImageLevel(media.getMediaPath(), ImageLevel.L), binding.imageView);
        }

        binding.imageView.setSingleTapListener(this::notifyInteraction);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_album_preview;
    }

    @Override
    public void bindMedia(ItemCommonFeedEntity.ItemMedia media) {
        AlbumPreviewView.super.bindMedia(media);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }
    @Override
    public void inject() {
        AlbumPreviewView.super.inject();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
