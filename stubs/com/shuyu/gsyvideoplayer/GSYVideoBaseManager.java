/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoBaseManager): plays one video
 * through Android's MediaPlayer and reports to the player view set as its listener (on the main
 * thread).
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public class GSYVideoBaseManager implements GSYVideoViewBridge {

    protected Context context;
    protected MediaPlayer mediaPlayer;
    protected boolean needMute;
    private Surface surface;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;

    protected void init() {
        releaseMediaPlayer();
    }

    public void initContext(Context context) {
        this.context = context;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    /**
     * In this stub cache and cachePath are ignored, so the video always streams straight from url
     * through MediaPlayer, while GSYVideoPlayer's manager caches the video as it plays when cache
     * is true, under cachePath when one is given.
     */
    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath) {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            Uri uri = Uri.parse(url);
            if (uri.getScheme() == null) {
                player.setDataSource(url);
            } else {
                player.setDataSource(context, uri, mapHeadData);
            }
            player.setLooping(loop);
            setNeedMute(needMute);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setOnPreparedListener(mp -> {
                if (speed != 1f && android.os.Build.VERSION.SDK_INT >= 23) {
                    mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
                }
                GSYMediaPlayerListener l = listener();
                if (l != null) {
                    l.onPrepared();
                }
            });
            player.setOnCompletionListener(mp -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) {
                    l.onAutoCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) {
                    l.onError(what, extra);
                }
                return true;
            });
            player.setOnInfoListener((mp, what, extra) -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) {
                    l.onInfo(what, extra);
                }
                return false;
            });
            player.prepareAsync();
        } catch (Exception e) {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                l.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
