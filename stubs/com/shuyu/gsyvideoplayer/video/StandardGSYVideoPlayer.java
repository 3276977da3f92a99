/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): the look of
 * each play state (which of the start button, loading view, thumb, top/bottom bars and the thin
 * bottom progress bar show), a tap toggling the bars, and the bars hiding a while after play
 * starts. The start button shows the framework's play/pause icons when it is an ImageView.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    private static final int DISMISS_CONTROL_TIME = 2500;

    private final Runnable dismissControlTask = this::hideAllWidget;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void resolveUIState(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            resolveUIState(mCurrentState);
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        handler.postDelayed(dismissControlTask, DISMISS_CONTROL_TIME);
    }

    protected void cancelDismissControlViewTimer() {
        handler.removeCallbacks(dismissControlTask);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, isInPlayingState() ? VISIBLE : INVISIBLE);
    }

    protected void changeUiToNormal() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPlayingBufferingShow() {
        show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToError() {
        show(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToClear() {
        show(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    private void show(int bars, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, bars);
        setViewShowState(mBottomContainer, bars);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
    }

    protected void updateStartImage() {
        // A start button that is not an ImageView keeps its look in this stub, whereas
        // GSYVideoPlayer's standard player also switches its own animated play button (ENPlayView)
        // between play and pause.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
