/*
 * Feed-detail version of CustomVideoPlayer with its own layout, where a single tap while playing
 * or paused toggles playback and a double tap plays a like animation. It forwards player events to
 * callbacks the host sets: start, resume and pause clicks and the playing UI go to
 * OnChangeVideoStatusListener, the first prepare to afterPrepareCallback, long press and double
 * tap to their callbacks, and user moves of the seek bar to a SeekBar listener. The bottom
 * controls are kept visible in the playing, pause and clear states. Touching the thin bottom
 * progress bar swaps it for the full bottom container.
 */
package com.d.mobile.gogo.tools.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.d.mobile.gogo.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.stat.EventType;
import com.pelrotia.zhiqiu.common.stat.StatUtil;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ClickableViewAccessibility")
public class FeedDetailVideoPlayer extends CustomVideoPlayer {
    /**
     * A field initializer runs after the superclass constructor returns, so this looks up the view
     * in whatever the superclass has inflated by then.
     */
    public View maskPauseStatusView = findViewById(R.id.mask_pause_status);

    public Callback<Void> afterPrepareCallback;

    public Callback<Void> doubleClickTabCallback;
    
    public Callback<Void> longPressCallback;

    public OnChangeVideoStatusListener statusListener;

    public SeekBar.OnSeekBarChangeListener seekBarListener;
    /**
     * When false, double taps do nothing at all.
     */
    public boolean canDoubleClick = true;

    public FeedDetailVideoPlayer(Context context) {
        this(context, null);
    }

    public FeedDetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        View bottomProgress = findViewById(R.id.layout_bottom_progress);
        // The touch listener returns false, so the bar still handles the touch itself.
        bottomProgress.setOnTouchListener(this::onBottomProgressTouch);
        // The start, resume and thumb clicks report onResume, the stop clicks onPause. Each calls
        // super first.
        setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                if (statusListener != null) {
                    statusListener.onResume();
                }
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                if (statusListener != null) {
                    statusListener.onPause();
                }
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                if (statusListener != null) {
                    statusListener.onPause();
                }
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                if (statusListener != null) {
                    statusListener.onResume();
                }
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                if (statusListener != null) {
                    statusListener.onResume();
                }
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                super.onClickStartThumb(url, objects);
                if (statusListener != null) {
                    statusListener.onResume();
                }
            }
        });
        // Shows the drag position as text while the seek bar is dragged.
        setShowDragProgressTextOnSeekBar(true);
    }

    private boolean onBottomProgressTouch(View v, MotionEvent event) {

        // Hides the thin bar and shows the full controls in its place.
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feed_detail_video_player;
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // While playing or paused a tap acts as the start button; other states keep the library's
        // toggle.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        } else {
            super.onClickUiToggle(e);
        }
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        // The bottom controls stay visible even after the UI is cleared.
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // The prepared flag is never reset in this class, so the callback fires only on the first
        // prepare of this view, even after a later setUp.
        if (afterPrepareCallback != null && !prepared) {
            afterPrepareCallback.onResult(null);
        }
        prepared = true;
    }

    public boolean prepared;

    @Override
    public void updateStartImage() {
        // The start button is hidden while playing, uses the error drawable on error and the
        // pause-icon drawable in every other state.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setViewShowState(mStartButton, INVISIBLE);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.icon_pause_video_button);
            }
        }
    }

    public View getMaskPauseStatus() {
        return maskPauseStatusView;
    }

    @Override
    public void resolveUIState(int state) {
        // Follows the library's mapping of states to UI, with the bottom container forced visible
        // when playing or paused; states not listed change nothing.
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
                // Clears the drag flag each time playback is shown as playing.
                mTouchingProgressBar = false;
                setViewShowState(mBottomContainer, VISIBLE);
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                setViewShowState(mBottomContainer, VISIBLE);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (statusListener != null) {
            statusListener.onPlayStart();
        }
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        // Copies the seek bar's progress so the thin bar matches it from the start.
        mBottomProgressBar.setProgress(mProgressBar.getProgress());
    }

    public SeekBar getSeekBar() {
        return mProgressBar;
    }

    @Override
    public void touchDoubleUp(MotionEvent e) {
        // Super is not called, so the library's own double-tap handling never runs here.
        if (canDoubleClick) {
            showDoubleLikeAnimation(findViewById(R.id.like_anim_container));
            if (doubleClickTabCallback != null) {
                doubleClickTabCallback.onResult(null);
            }
        }
    }

    @Override
    public void touchLongPress(MotionEvent e) {
        super.touchLongPress(e);
        if (longPressCallback != null) {
            longPressCallback.onResult(null);
        }
    }
    
    /**
     * Each call adds a new 400x400 px view centred in the container before parsing starts. It
     * plays once and is removed when it finishes or fails to parse.
     */
    public final void showDoubleLikeAnimation(RelativeLayout container) {
        SVGAImageView svgaImageView = new SVGAImageView(GlobalConfig.getAppContext());
        RelativeLayout.LayoutParams animParams = new RelativeLayout.LayoutParams(400, 400);
        animParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        svgaImageView.setLayoutParams(animParams);
        container.addView(svgaImageView);
        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                container.post(() -> container.removeView(svgaImageView));
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        SVGAParser.Companion.shareParser().decodeFromAssets("doubleLike.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {
                container.post(() -> container.removeView(svgaImageView));
            }
        });
    }

    @Override
    public void hideAllWidget() {
        // Hides the controls only while playing and only when the top container is showing; in all
        // other cases they stay.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            if (mTopContainer != null && mTopContainer.getVisibility() == VISIBLE) {
                super.hideAllWidget();
            }
        }
    }


    /** The page holding the player is shown again: its controls follow the current state. */
    public void onPageResume() {
        // Reapplies resolveUIState, so the bottom container is forced visible again when playing
        // or paused.
        resolveUIState(getCurrentState());
    }

    /** Reports how far the video has played, in ms. */
    public void statisticsPlayTime() {
        // Sends the video id and the current position as strings.
        StatUtil.reportWithParams("feedDetail", "videoPlayTime", EventType.MC,
                Cu.newHashMapOf("videoId", videoId, "time", String.valueOf(getCurrentPositionWhenPlaying())));
    }

    /**
     * Lets the host report a resume that did not come from a player click.
     */
    public void notifyResume() {
        if (statusListener != null) {
            statusListener.onResume();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Only user drags are forwarded, always with fromUser true; programmatic progress updates
        // are not.
        if (fromUser && seekBarListener != null) {
            seekBarListener.onProgressChanged(seekBar, progress, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (seekBarListener != null) {
            seekBarListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The analytics hook runs before the player handles the end of the drag.
        VdsAgent.onStopTrackingTouch(this, seekBar);
        super.onStopTrackingTouch(seekBar);
        if (seekBarListener != null) {
            seekBarListener.onStopTrackingTouch(seekBar);
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        this.seekBarListener = seekBarChangeListener;
    }

    public void setChangeVideoStatusListener(OnChangeVideoStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setAfterVideoPrepareCallback(Callback<Void> afterPrepareCallback) {
        this.afterPrepareCallback = afterPrepareCallback;
    }

    public void setLongPressedListener(Callback<Void> longPressCallback) {
        this.longPressCallback = longPressCallback;
    }
    
    public void setDoubleClickTabListener(Callback<Void> doubleClickTabCallback) {
        this.doubleClickTabCallback = doubleClickTabCallback;
    }

    public void setCanDoubleClick(boolean canDoubleClick) {
        this.canDoubleClick = canDoubleClick;
    }

    public boolean setUpWithDuration(String url, boolean cacheWithPlay, String title, int videoDuration) {
        // Goes through CustomVideoPlayer.setUp, so the play position and tag checks apply and the
        // time left is reset.
        boolean result = super.setUp(url, cacheWithPlay, title);
        // Fills the total-time label from the given duration instead of waiting for the player.
        mTotalTimeTextView.setText(CommonUtil.stringForTime(videoDuration));
        return result;
    }
}
