/*
 * Helpers that map a feed media item to URLs or paths and decide whether it is a video. URLs are
 * built through the static imageLoadStrategy, which must be set with setImageLoadStrategy before
 * getFeedImageUrl or getImageUrl is called. getVideoPath yields a cover image address, and
 * ItemFeedVideoPlayerModel loads it into its cover view.
 */
package com.d.mobile.gogo.tools.video;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.MediaType;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.MoMoImageLoadStrategy;

import java.io.File;

public class VideoUtils {

	/**
	 * 获取封面优先cover,其次guid
	 */
	public static String getVideoPath(ItemCommonFeedEntity.ItemMedia media) {
		if (!TextUtils.isEmpty(media.getCover())) {
			return AppTool.getImageUrl(media.getCover(), ImageBucket.FEED);
		} else if (!TextUtils.isEmpty(media.getGuid())) {
			return AppTool.getImageUrl(media.getGuid(), ImageBucket.FEED);
		} else {
			return media.getMediaPath();
		}
	}

	@Deprecated
	public static String getLocalVideoPath(ItemCommonFeedEntity.ItemMedia media) {
		// An existing local file is preferred, then a remote URL built from the guid; null means
		// neither is present, which bindData treats as a load failure.
		if (!TextUtils.isEmpty(media.getMediaPath()) && new File(media.getMediaPath()).exists()) {
			return media.getMediaPath();
		} else if (!TextUtils.isEmpty(media.getGuid())) {
			return getFeedImageUrl(media.getGuid());
		} else {
			return null;
		}
	}

	public static String getFeedImageUrl(String videoPath) {
		return imageLoadStrategy.buildUrlDefault(videoPath, ImageBucket.FEED);
	}

	public static MoMoImageLoadStrategy imageLoadStrategy;

	public static String getImageUrl(String videoPath, ImageBucket bucket) {
		return imageLoadStrategy.buildUrlDefault(videoPath, bucket);
	}

	public static void setImageLoadStrategy(MoMoImageLoadStrategy imageLoadStrategy) {
		VideoUtils.imageLoadStrategy = imageLoadStrategy;
	}

	/**
	 * 判断是否是视频
	 */
	public static boolean isVideo(ItemCommonFeedEntity.ItemMedia media) {
		String ext  = RR.toStringOrEmpty(media.getExt());
		// Extension wins over media type, which wins over the path suffix: ext "mp4" is tested as
		// ".mp4" whatever the type says.
		if (!TextUtils.isEmpty(ext)) {
			return VideoUtils.isVideoFile("." + ext);
		} else if (media.getMediaType() != null){
			return media.getMediaType() == MediaType.VIDEO;
		} else {
			return isVideoFile(media.getMediaPath());
		}
	}

	public static boolean isVideoFile(String mediaPath) {
		if (TextUtils.isEmpty(mediaPath)) {
			return false;
		}
		// Suffix matching is case-sensitive, so a path ending in ".MP4" returns false.
		return mediaPath.endsWith(".mp4")
				|| mediaPath.endsWith(".mpeg")
				|| mediaPath.endsWith(".mpg")
				|| mediaPath.endsWith(".m4v")
				|| mediaPath.endsWith(".mov")
				|| mediaPath.endsWith(".3gp")
				|| mediaPath.endsWith(".3gpp")
				|| mediaPath.endsWith(".3gpp2")
				|| mediaPath.endsWith(".mkv")
				|| mediaPath.endsWith(".webm")
				|| mediaPath.endsWith(".ts")
				|| mediaPath.endsWith(".avi")
				|| mediaPath.endsWith(".live");
	}

	/**
	 * Declares no members.
	 */
	public interface CutProcessCallback {
	}

}
