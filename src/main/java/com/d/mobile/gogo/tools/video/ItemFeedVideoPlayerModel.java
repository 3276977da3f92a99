/*
 * Recycler cell that binds the first media item of a feed into a FeedDetailVideoPlayer. bindData
 * resolves a playable path, sizes the cover, registers the player's key with the presenter, hooks
 * the pause, seek, double-tap, long-press and post-prepare callbacks, then starts looped playback.
 * Seek progress updates the duration labels and, when previewEnabled is set, a thumbnail preview
 * whose x comes from the presenter's updatePreviewX. Thumbnails are requested from the Thumbnail
 * singleton once the video has prepared. doubleClickEnabled and longPressCallback are read at bind
 * time, while seekListener and previewEnabled are read on each seek event.
 */
package com.d.mobile.gogo.tools.video;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.databinding.ItemFeedVideoPlayerBinding;
import com.d.mobile.gogo.tools.FeedUtils;
import com.d.mobile.gogo.tools.media.MediaSizeInfo;
import com.d.mobile.gogo.tools.video.thumbnail.Thumbnail;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.BitmapUtils;
import com.pelrotia.zhiqiu.common.utils.FormatUtils;
import com.pelrotia.zhiqiu.common.utils.MD5Utils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.List;


/**
 * @タイトル: feed视频model
 */
public class ItemFeedVideoPlayerModel extends BaseCellModel<FeedVideoDetailPresenter, ItemFeedVideoPlayerModel.ViewHolder> {
	/**
	 * Fixed at construction and passed to the player as its play position.
	 */
	public final int position;
	/**
	 * Stays null until bindData reaches a non-empty video path.
	 */
	public FeedDetailVideoPlayer player;
	public ItemCommonFeedEntity feedEntity;
	public boolean previewEnabled;
	public boolean doubleClickEnabled;
	public SeekBar.OnSeekBarChangeListener seekListener;
	public Callback<Void> longPressCallback;

	public ItemFeedVideoPlayerModel(ItemCommonFeedEntity feedEntity, int position) {
		this.position = position;
		this.feedEntity = feedEntity;
	}

	private void onDoubleClick(ItemFeedVideoPlayerBinding binding, Void unused) {
		showDoubleLikeAnimation(binding.likeAnimationLayout);
	}

	@Override
	public void bindData(@NonNull ViewHolder holder) {
		final ItemFeedVideoPlayerBinding binding = holder.binding;
		// Only the first media item is used, so the list must not be empty.
		ItemCommonFeedEntity.ItemMedia media = feedEntity.getImages().get(0);

		final String videoPath = VideoUtils.getLocalVideoPath(media);
		// Without a playable path, a toast is shown and player stays unassigned, so getPlayer
		// returns null.
		if (TextUtils.isEmpty(videoPath)) {
			ToastUtils.show("视频加载失败");
			return;
		}
		player = binding.videoPlayer;
		player.setCanDoubleClick(doubleClickEnabled);
		player.setPlayTag(getClass().getSimpleName());
		player.setPlayPosition(position);
		// The id hashes the feed id together with the current time, so binding the same feed again
		// yields a different id.
		player.setId(MD5Utils.md5(feedEntity.getFeedId() + System.currentTimeMillis()));
		// The presenter uses this key to resume and release the matching manager.
		presenter.setDetailVideoKey(player.getKey());
		player.setUp(videoPath, true, "");
		GlideUtils.loadImage(VideoUtils.getVideoPath(media), binding.coverImage, ImageLevel.B);

		ViewGroup.LayoutParams lp = binding.coverImage.getLayoutParams();
		// Width is capped at the screen width and height keeps the media's aspect ratio: 1920x1080
		// media on a 1080px screen gives width 1080 and height 1080/1.777 = 607.
		lp.width = Math.min(ViewUtils.getScreenWidth(), media.getWidth());
		lp.height = (int)(lp.width / ((media.getWidth() * 1.0f) / media.getHeight()));
		binding.coverImage.setLayoutParams(lp);
		player.setChangeVideoStatusListener(new OnChangeVideoStatusListener() {
			@Override
			public void onPause() {
				View maskPauseStatus = player.getMaskPauseStatus();
				maskPauseStatus.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(maskPauseStatus, View.VISIBLE);
				binding.pauseButton.setVisibility(View.VISIBLE);
			}

			@Override
			public void onResume() {
				View maskPauseStatus = player.getMaskPauseStatus();
				maskPauseStatus.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(maskPauseStatus, View.INVISIBLE);
				binding.pauseButton.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onPlayStart() {
				binding.coverImage.setVisibility(View.INVISIBLE);
			}
		});
		player.setOnSeekBarChangeListener(new SimpleSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (seekListener != null) {
					seekListener.onProgressChanged(seekBar, progress, fromUser);
				}
				// Progress is treated as a percentage of the duration: 60000 ms at progress 25
				// gives 60 s total and 15 s current.
				int totalSec = player.getDuration() / 1000;
				int currentSec = (player.getDuration() * progress / 100) / 1000;
				binding.totalDuration.setText(FormatUtils.formatDuration(totalSec));
				binding.currentDuration.setText(FormatUtils.formatDuration(currentSec));
				// updatePreviewFrame returns at once unless previewEnabled is set.
				updatePreviewFrame(player, binding.previewFrameLayout, binding.videoView, progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				if (seekListener != null) {
					seekListener.onStartTrackingTouch(seekBar);
				}
			}

			@Override
			@Instrumented
			public void onStopTrackingTouch(SeekBar seekBar) {
				VdsAgent.onStopTrackingTouch(this, seekBar);
				if (seekListener != null) {
					seekListener.onStopTrackingTouch(seekBar);
				}
				// The preview frame is hidden as soon as dragging ends.
				binding.previewFrameLayout.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(binding.previewFrameLayout, View.INVISIBLE);
			}
		});
		player.setDoubleClickTabListener(unused -> onDoubleClick(binding, unused));
		// The callback is captured now, so assigning longPressCallback later has no effect until
		// the next bind.
		player.setLongPressedListener(longPressCallback);
		MediaSizeInfo sizeInfo = FeedUtils.calculateMediaSize(feedEntity.getImages().get(0), FeedStyleType.DETAIL);
		// The aspect ratio comes from the detail-style size and sets the thumbnail height.
		final float videoAspectRatio = sizeInfo.getWidth() * 1.0f / sizeInfo.getHeight();
		// Extraction waits until the player has prepared, because only then is the duration known.
		player.setAfterVideoPrepareCallback(unused -> captureThumbnail(videoPath, videoAspectRatio, unused));
		player.setLooping(true);
		player.startPlayLogic();
	}

	private void captureThumbnail(String videoPath, float videoAspectRatio, Void unused) {
		int duration = player.getDuration();
		// An unknown duration (zero or negative) skips extraction.
		if (duration <= 0) {
			return;
		}
		// The last argument scales 180 by the aspect ratio: a ratio of 1.5 gives 120.
		Thumbnail.getInstance().extractThumbnails(videoPath, duration, 100, 180, (int) (180 / videoAspectRatio));
	}

	public FeedDetailVideoPlayer getPlayer() {
		return player;
	}

	/**
	 * Each double tap adds a new 400x400 view centred in the layout that plays once: the player's
	 * own animation, shown in this layout.
	 */
	public final void showDoubleLikeAnimation(RelativeLayout layout) {
		player.showDoubleLikeAnimation(layout);
	}

	@NonNull
	@Override
	public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
		return ViewHolder::new;
	}

	/**
	 * Holder whose binding is the item_feed_video_player layout that bindData reads.
	 */
	public static class ViewHolder extends BaseViewHolder<ItemFeedVideoPlayerBinding> {

		public ViewHolder(View view) {
			super(view);
		}

	}

	public final void updatePreviewFrame(FeedDetailVideoPlayer player, FrameLayout previewFrameLayout, ImageView preview, int progress) {
		// With preview off, the frame's visibility is left unchanged.
		if (!previewEnabled){
			return;
		}
		List<ItemCommonFeedEntity.ItemMedia> medias = feedEntity.getImages();
		MediaSizeInfo sizeInfo = FeedUtils.calculateMediaSize(medias.get(0),
				FeedStyleType.DETAIL);
		ViewGroup.LayoutParams lp = preview.getLayoutParams();
		lp.width = ViewUtils.dp2px(68.0F);
		// The preview is 68dp wide, with its height following the media aspect ratio.
		lp.height = (int) (ViewUtils.dp2px(68.0F) / (sizeInfo.getWidth() * 1.0f / sizeInfo.getHeight()));
		preview.setLayoutParams(lp);

		SeekBar seekBar = player.getSeekBar();
		previewFrameLayout.setX(presenter.updatePreviewX(progress, seekBar.getMax(), previewFrameLayout, seekBar));
		// The fraction of the seek bar picks a thumbnail: progress 30 of 100 gives 0.3.
		float p = progress * 1.0f / seekBar.getMax();
		Bitmap b = Thumbnail.getInstance().getThumbnail(p);
		b = BitmapUtils.getRoundedCornerBitmap(b, ViewUtils.dp2px(6.0F), 15);
		// If no thumbnail is available, the previous image stays but the frame is hidden below.
		if (b != null) {
			preview.setImageBitmap(b);
		}
		int visibility = b == null ? View.INVISIBLE : View.VISIBLE;
		previewFrameLayout.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(previewFrameLayout, visibility);
	}

	public void pausePlayer() {
		// No-op when bindData never assigned a player.
		if (player == null) {
			return;
		}
		player.notifyResume();
	}

    public void setDoubleClickEnabled(boolean doubleClickEnabled) {
        this.doubleClickEnabled = doubleClickEnabled;
    }

    public void setFeedEntity(ItemCommonFeedEntity feedEntity) {
        this.feedEntity = feedEntity;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    @Override
	public int getLayoutRes() {
		return R.layout.item_feed_video_player;
	}

}
