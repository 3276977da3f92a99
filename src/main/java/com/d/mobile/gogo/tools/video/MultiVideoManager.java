/*
 * Video manager with one instance per string key, held in a static map, so that each player can
 * own its own manager. getManager creates and stores instances lazily, and releaseManager and
 * resumeVideo look a manager up by key before notifying its current listener. handleBackPressed
 * treats the presence of the fullscreen container in the activity's content view as fullscreen
 * mode; in that case it hides the navigation keys and tells the last listener to leave fullscreen.
 */
package com.d.mobile.gogo.tools.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.d.mobile.gogo.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频管理器
 */
public class MultiVideoManager extends GSYVideoBaseManager {
	/**
	 * Nothing here removes entries; releasing frees the player but keeps the instance.
	 */
	public static Map<String, MultiVideoManager> managers = new HashMap<>();

	public MultiVideoManager() {
		super();
		init();
	}

	public static boolean handleBackPressed(Context context, String detailVideoKey) {
		// The return value is true only when the fullscreen view exists, so the caller can consume
		// the back press.
		ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(context).findViewById(Window.ID_ANDROID_CONTENT);
		final View full = vp.findViewById(R.id.custom_full_id);
		boolean backFrom = full != null;
		if (backFrom) {
			CommonUtil.hideNavKey(context);
			if (MultiVideoManager.getManager(detailVideoKey).lastListener() != null) {
				MultiVideoManager.getManager(detailVideoKey).lastListener().onBackFullscreen();
			}
		}
		return backFrom;
	}

	/**
	 * Synchronized so concurrent callers asking for a new key get the same instance.
	 */
	public synchronized static MultiVideoManager getManager(String videoKey) {
		MultiVideoManager manager = managers.get(videoKey);
		if (manager == null){
			manager = new MultiVideoManager();
			managers.put(videoKey, manager);
		}
		return manager;
	}

	public static void releaseManager(String videoKey) {
		// Creates a fresh manager if the key is unknown, and then releases it.
		MultiVideoManager manager = getManager(videoKey);
		if (manager.listener() != null) {
			manager.listener().onCompletion();
		}
		manager.releaseMediaPlayer();
	}

	public void resumeVideo(String detailVideoKey) {
		// The manager is resolved by key rather than taken from this instance.
		MultiVideoManager manager = getManager(detailVideoKey);
		if (manager.listener() != null){
			manager.listener().onVideoResume();
		}
	}

	@Override
	public void prepare(String videoId, Map<String, String> caches, boolean loop, float speed, boolean changeState, File file) {
		super.prepare(videoId, caches, loop, speed, changeState, file);
	}
}
