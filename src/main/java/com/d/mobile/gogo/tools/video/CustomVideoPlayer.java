/*
 * Extends the GSY standard player with a countdown of the remaining play time and gives each
 * instance its own MultiVideoManager, found by a string key. State changes from the library start
 * the countdown on state 2 and cancel it on states 3 and 5, then pass the state to an optional
 * listener. The countdown is also cancelled on detach and restarted on attach while playing, and
 * remainingTime carries the time left across these restarts. getKey, setUp and setUpLazy throw
 * unless playPosition and playTag were set first, so callers must set them before setup, mute or
 * manager calls.
 */
package com.d.mobile.gogo.tools.video;

import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.FormatUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.io.File;
import java.util.Map;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * The timer behind the duration text; null when no countdown is running.
     */
    public CountDownTimer countDownTimer;

    /**
     * Milliseconds left at the last tick; 0 makes the next countdown start from the full duration.
     */
    public long remainingTime;

    /**
     * Reapplied to this key's manager each time the playing UI is shown.
     */
    public boolean needMute;

    public String videoId;

    public OnClickListener clickListener;
    public Callback<Integer> stateUiListener;

    public CustomVideoPlayer(Context context) {
        this(context, null);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Routes every state update from the library through onStateChanged.
        setGSYStateUiListener(state -> CustomVideoPlayer.this.onStateChanged(state));
    }

    private void onStateChanged(int state) {
        if (state == 5 || state == 3) {
            cancelCountDown();
        }
        if (state == 2) {
            // Resumes from the time left when it is nonzero: a countdown stopped with 12,400 ms
            // left restarts at 12,400 ms, not at the full duration.
            startCountDown(remainingTime == 0 ? getDuration() : remainingTime, findViewById(R.id.text_video_duration));
        }
        if (stateUiListener != null) {
            stateUiListener.onResult(state);
        }
    }

    public final void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean backFromFull(Context context) {
        // Leaving fullscreen is handled by MultiVideoManager for this player's key.
        return MultiVideoManager.handleBackPressed(context, getKey());
    }

    /**
     * Chooses VISIBLE or INVISIBLE for the duration text; INVISIBLE keeps its space in the layout.
     */
    public boolean showDurationWidget = true;

    public final void startCountDown(long totalDuration, TextView durationView) {
        // Cancels first, so only one timer runs at a time.
        cancelCountDown();

        // With no view, or less than one second to count, no timer starts and the text is left as
        // it was.
        if (null != durationView && totalDuration >= 1000) {
            durationView.setVisibility(showDurationWidget ? View.VISIBLE : View.INVISIBLE);
            VdsAgent.onSetViewVisibility(durationView, showDurationWidget ? View.VISIBLE : View.INVISIBLE);
            countDownTimer = new CountDownTimer(totalDuration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingTime = millisUntilFinished;
                    // Time left below one second is dropped to 0, so the next start uses the full
                    // duration instead of a value the check above would refuse.
                    if (remainingTime < 1000) {
                        remainingTime = 0;
                    }
                    // Whole seconds, rounded down: 59,999 ms left shows as 59 seconds.
                    int time = (int) (millisUntilFinished / 1000);
                    String timeText = FormatUtils.formatDuration(time);
                    durationView.setText(timeText);
                }

                @Override
                public void onFinish() {
                    remainingTime = 0;
                }
            }.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feed_video_player;
    }

    @Override
    public int getFullId() {
        return R.id.custom_full_id;
    }

    @Override
    public int getSmallId() {
        return R.id.custom_small_id;
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        MultiVideoManager.getManager(getKey()).setNeedMute(needMute);
    }

    /**
     * These empty overrides turn off the library's seek dialog, double-tap and swipe handling for
     * this player.
     */
    @Override
    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {

    }

    @Override
    public void touchDoubleUp(MotionEvent e) {

    }

    @Override
    public void touchSurfaceMove(float deltaX, float deltaY, float y) {

    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {

    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Hands the manager the application context on every call before returning it.
        MultiVideoManager.getManager(getKey()).initContext(getContext().getApplicationContext());
        return MultiVideoManager.getManager(getKey());
    }

    @Override
    public void releaseVideos() {
        // Stops the countdown, then releases only this player's manager.
        cancelCountDown();
        MultiVideoManager.releaseManager(getKey());
    }

    public String getKey() {
        // A play position of -22 is rejected, as is an empty play tag.
        if (mPlayPosition == -22) {
            throw new RuntimeException("请先设置 playPosition ！！！！！");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            throw new RuntimeException("请先设置 playTag ！！！！！");
        }
        // The simple class name makes subclasses get keys distinct from this class for the same
        // position, tag and id.
        return getClass().getSimpleName() + mPlayPosition + mPlayTag + RR.toStringOrEmpty(videoId);
    }

    public void setId(String id) {
        this.videoId = id;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the countdown that onDetachedFromWindow cancelled, if the player is still
        // playing.
        if (mCurrentState == CURRENT_STATE_PLAYING && countDownTimer == null) {
            startCountDown(remainingTime == 0 ? getDuration() : remainingTime, findViewById(R.id.text_video_duration));
        }
        onVideoAttached();
    }

    public void onVideoAttached() {
        // Do nothing.
    }

    public void onVideoDetached() {
        // Do nothing.
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
        onVideoDetached();
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mPlayPosition == -22) {
            throw new RuntimeException("调用 setUp 之前请先设置 playPosition ！！！！！");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            throw new RuntimeException("调用 setUp 之前请先设置 playTag ！！！！！");
        }
        // A new source clears the time left so its countdown starts from the full duration;
        // setUpLazy does not clear it.
        remainingTime = 0;
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (mPlayPosition == -22) {
            throw new RuntimeException("调用 setUpLazy 之前请先设置 playPosition ！！！！！");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            throw new RuntimeException("调用 setUpLazy 之前请先设置 playTag ！！！！！");
        }
        return super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    @Override
    public void setLooping(boolean looping) {
        super.setLooping(looping);
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        // Needs getKey, so it throws if the play position or tag is not set yet.
        MultiVideoManager.getManager(getKey()).setNeedMute(needMute);
    }

    @Override
    public void touchSurfaceUp() {
        super.touchSurfaceUp();
        // Surface taps reach the listener stored below.
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is only stored, not passed to View, so it fires on surface taps and not
        // through normal view clicks.
        clickListener = l;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    public void setVideoStateUiListener(Callback<Integer> stateUiListener) {
        this.stateUiListener = stateUiListener;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window copy has its start button hidden and its reference set to null.
        CustomVideoPlayer videoPlayer = (CustomVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        videoPlayer.mStartButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(videoPlayer.mStartButton, View.GONE);
        videoPlayer.mStartButton = null;
        return videoPlayer;
    }

    public void setShowDurationWidget(boolean showDurationWidget) {
        this.showDurationWidget = showDurationWidget;
    }
}
