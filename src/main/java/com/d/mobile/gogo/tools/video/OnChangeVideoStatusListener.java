/*
 * Callbacks the player fires so cells can show or hide pause overlays.
 */
package com.d.mobile.gogo.tools.video;

/**
 * 暂停相关的ui处理
 */
public interface OnChangeVideoStatusListener {
	void onPause();
	void onResume();
	void onPlayStart();
}
