/*
 * Seek bar listener whose callbacks all default to doing nothing, so subclasses override only what
 * they need.
 */
package com.d.mobile.gogo.tools.video;

import android.widget.SeekBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

// 进度条监听
public abstract class SimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	@Instrumented
	public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the end of the touch to the analytics agent; overrides repeat this call, as
        // ItemFeedVideoPlayerModel does.
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }
}
