/*
 * Stand-in for Matisse (com.zhihu.matisse.internal.model.AlbumMediaCollection), : onCreate (for a
 * fragment or an activity), load, onDestroy. The media cursor (see MediaQuery.MEDIA_COLUMNS)
 * reaches the callbacks on the main thread: onAlbumMediaLoad, then onAlbumMediaReset.
 */
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;

import java.util.Set;

public class AlbumMediaCollection {

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        default void onAlbumMediaReset() {
        }
    }

    private Context context;
    private AlbumMediaCallbacks callbacks;

    public void onCreate(Fragment fragment) {
        context = fragment.requireContext().getApplicationContext();
    }

    public void onCreate(Context activity) {
        context = activity.getApplicationContext();
    }

    /** The capture flag asks for a camera cell, which this stand-in does not offer. */
    public void load(Album album, boolean enableCapture, Set<MimeType> mimeTypes, AlbumMediaCallbacks callbacks) {
        this.callbacks = callbacks;
        MediaQuery.MAIN.post(() -> {
            if (this.callbacks == callbacks && context != null) {
                callbacks.onAlbumMediaLoad(MediaQuery.media(context, album, mimeTypes));
            }
        });
    }

    public void onDestroy() {
        if (callbacks != null) {
            callbacks.onAlbumMediaReset();
        }
        callbacks = null;
    }
}
