/*
 * Pager page that plays one album video in a looping player. newInstance puts the media JSON in
 * the arguments and sets the position. initView reads both back, resolves the video URL,
 * configures and starts the player, and hides the cover. When the host implements
 * OnFragmentInteractionListener, it hears about playback through setProgressVisible: null when the
 * player pauses or resumes, and true when the page pauses or is reset. The pager adapter calls
 * resetVideo on pages other than the current one, and onDestroy releases the player.
 */
package com.d.mobile.gogo.tools.preview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.databinding.FragmentItemAlbumVideoPreviewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.preview.mvp.presenter.AlbumPreviewPresenter;
import com.d.mobile.gogo.tools.preview.mvp.view.AlbumPreviewView;
import com.d.mobile.gogo.tools.video.FeedDetailVideoPlayer;
import com.d.mobile.gogo.tools.video.OnChangeVideoStatusListener;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.utils.MD5Utils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.zhihu.matisse.listener.OnFragmentInteractionListener;

public class ItemAlbumVideoPreviewFragment extends BaseMVPFragment<AlbumPreviewPresenter, FragmentItemAlbumVideoPreviewBinding> implements AlbumPreviewView {
    /**
     * Also kept in the arguments, so a fragment recreated by the system keeps its position.
     */
    public int position;
    public OnFragmentInteractionListener listener;
    /**
     * Stays null when no video URL resolves; onDestroy, onPause and resetVideo check for that.
     */
    public FeedDetailVideoPlayer videoPlayer;

    /**
     * Read only in initView, so it has to be set before the view is created to take effect.
     */
    public boolean canDoubleClick;
    /**
     * Also read only in initView and passed to the player as is, possibly null.
     */
    public Callback<Void> longPressCallback;

    public static ItemAlbumVideoPreviewFragment newInstance(ItemCommonFeedEntity.ItemMedia media, int position) {
        ItemAlbumVideoPreviewFragment fragment = new ItemAlbumVideoPreviewFragment();
        Bundle args = new Bundle();
        args.putString("key_item_media_data", GsonUtils.toJson(media));
        fragment.setArguments(args);
        // Called after setArguments, so the position is also written into the bundle under
        // "key_position".
        fragment.setPosition(position);
        return fragment;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // The bundled position wins; the field is the fallback when the key is missing.
        position = arguments.getInt("key_position", position);
        ItemCommonFeedEntity.ItemMedia media = GsonUtils.fromJson(arguments.getString("key_item_media_data"), ItemCommonFeedEntity.ItemMedia.class);
        String videoUrl = AppTool.getVideoUrl(media);
        // When there is no URL the page shows a toast and returns, leaving the player unset and
        // the cover visible.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showToast("视频加载失败");
            return;
        }
        videoPlayer = binding.videoPlayer;
        videoPlayer.setCanDoubleClick(canDoubleClick);
        videoPlayer.setPlayTag(getClass().getSimpleName());
        videoPlayer.setPlayPosition(position);
        // The timestamp gives the player a new id on every load
        videoPlayer.setId(MD5Utils.md5(media.getGuid() + System.currentTimeMillis()));
        videoPlayer.setUpWithDuration(videoUrl, true, "", media.getDuration());
        videoPlayer.setChangeVideoStatusListener(new OnChangeVideoStatusListener() {

            @Override
            public void onPause() {
                if (listener != null) {
                    listener.setProgressVisible(null);
                }
            }

            @Override
            public void onPlayStart() {

            }

            @Override
            public void onResume() {
                if (listener != null) {
                    listener.setProgressVisible(null);
                }
            }
        });
        videoPlayer.setLongPressedListener(longPressCallback);
        videoPlayer.setLooping(true);
        // Playback starts as soon as the view is built, so pages the pager builds ahead of the
        // current one start too; the adapter's pauseOtherVideos resets those.
        videoPlayer.startPlayLogic();
        binding.coverImage.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_album_video_preview;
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
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only while playing, then asks the host to show its progress with true.
        if (videoPlayer != null && videoPlayer.isInPlayingState()) {
            videoPlayer.onVideoPause();
        }
        if (listener != null) {
            listener.setProgressVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the pager adapter for pages that are not current; it asks the host to show
     * progress and resets the player if one exists.
     */
    public void resetVideo() {
        if (listener != null) {
            listener.setProgressVisible(true);
        }
        if (videoPlayer != null) {
            videoPlayer.onVideoReset();
        }
    }

    public void setPosition(int position) {
        this.position = position;
        // Before setArguments there is no bundle and only the field changes; newInstance calls
        // this afterwards so the bundle holds the position.
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("key_position", position);
        }
    }
}
