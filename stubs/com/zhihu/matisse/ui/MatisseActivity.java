/*
 * Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity): a grid of the
 * device's media of the chosen MIME types, newest first. A tap picks the item: the selected
 * listener is told (it may open a crop screen for a result under request code 69, whose output
 * goes to the crop listener), else the uris and paths go back as this activity's result.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.model.MediaQuery;

import java.util.ArrayList;

public class MatisseActivity extends Activity implements AlbumMediaCollection.AlbumMediaCallbacks {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /** Request code and output extra of the crop screen the selected listener opens. */
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_CROP_OUTPUT = "com.pelrotia.zhiqiu.OutputUri";

    private final AlbumMediaCollection collection = new AlbumMediaCollection();
    private SelectionCreator spec;
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionCreator.current;
        if (spec == null) {
            finish();
            return;
        }
        grid = new GridView(this);
        grid.setNumColumns(4);
        // A single tap picks that one item and ignores spec.maxSelectable, whereas Matisse lets
        // the user check up to maxSelectable items and confirm them with an apply button.
        grid.setOnItemClickListener((parent, view, position, id) -> pick((Cursor) grid.getItemAtPosition(position)));
        setContentView(grid);
        collection.onCreate(this);
        // Only the "All" album is loaded, and no camera cell appears whatever spec.capture says,
        // whereas Matisse offers an album list and, with capture on, a capture cell.
        collection.load(new Album(Album.ALBUM_ID_ALL, null, Album.ALBUM_NAME_ALL, 0), false, spec.mimeTypes, this);
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        grid.setAdapter(new CursorAdapter(this, cursor, 0) {
            @Override
            public View newView(android.content.Context context, Cursor c, ViewGroup parent) {
                ImageView view = new ImageView(context);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return view;
            }

            @Override
            public void bindView(View view, android.content.Context context, Cursor c) {
                spec.imageEngine.loadThumbnail(context, size, (ImageView) view, uriOf(c));
            }
        });
    }

    private static Uri uriOf(Cursor c) {
        return MediaQuery.contentUri(c.getLong(0), c.getString(2));
    }

    private void pick(Cursor c) {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        uris.add(uriOf(c));
        paths.add(c.getString(5));
        if (spec.selectedListener != null) {
            spec.selectedListener.onSelected(this, uris, paths);
        }
        if (spec.cropListener == null) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                    .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Uri output = data == null ? null : data.getParcelableExtra(EXTRA_CROP_OUTPUT);
            if (output != null) {
                spec.cropListener.a(output);
            } else {
                spec.cropListener.onError();
            }
        }
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        collection.onDestroy();
        if (SelectionCreator.current == spec) {
            SelectionCreator.current = null;
        }
    }
}
