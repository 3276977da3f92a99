/*
 * Stand-in for Matisse (com.zhihu.matisse.internal.model.AlbumCollection): loads the device's
 * media folders and hands the cursor (see MediaQuery.albums) to the callbacks on the main thread.
 */
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class AlbumCollection {

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    private Context context;
    private AlbumCallbacks callbacks;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        this.context = activity.getApplicationContext();
        this.callbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The query runs on the main thread here, while Matisse loads albums in the background through
     * a LoaderManager.
     */
    public void loadAlbums() {
        MediaQuery.MAIN.post(() -> {
            if (callbacks != null) {
                callbacks.onAlbumLoad(MediaQuery.albums(context));
            }
        });
    }

    public void onDestroy() {
        if (callbacks != null) {
            callbacks.onAlbumReset();
        }
        callbacks = null;
    }
}
