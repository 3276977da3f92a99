/*
 * Part of the Matisse stand-in (com.zhihu.matisse.internal.model): the MediaStore queries behind
 * AlbumCollection and AlbumMediaCollection, and their delivery on the main thread.
 */
package com.zhihu.matisse.internal.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Queries MediaStore's external files, newest modified first, for the picker's collections, which
 * post their results through MAIN. media filters by MIME type and, for any album other than All,
 * by bucket, and gives an empty cursor when the query returns null; albums groups the rows by
 * bucket in one pass.
 */
public final class MediaQuery {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static final Uri FILES = MediaStore.Files.getContentUri("external");

    /** Column 0 is the media id and column 5 the file path. */
    static final String[] MEDIA_COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, "duration", MediaStore.MediaColumns.DATA};

    private static final String ORDER = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private MediaQuery() {
    }

    /** The media of one album (every album for "All") whose MIME type is in the set. */
    static Cursor media(Context context, Album album, Set<MimeType> mimeTypes) {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.SIZE + ">0 AND " + MediaStore.MediaColumns.MIME_TYPE + " IN (");
        for (MimeType type : mimeTypes) {
            selection.append(args.isEmpty() ? "?" : ",?");
            args.add(type.toString());
        }
        selection.append(')');
        if (album != null && !album.isAll()) {
            selection.append(" AND bucket_id=?");
            args.add(album.getId());
        }
        Cursor cursor = context.getContentResolver().query(FILES, MEDIA_COLUMNS, selection.toString(),
                args.toArray(new String[0]), ORDER);
        return cursor != null ? cursor : new MatrixCursor(MEDIA_COLUMNS);
    }

    /** One row per bucket holding images or videos, after an "All" row; newest cover first. */
    static Cursor albums(Context context) {
        String[] columns = {MediaStore.Files.FileColumns._ID, Album.COLUMN_BUCKET_ID, Album.COLUMN_BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE};
        Cursor cursor = context.getContentResolver().query(FILES, columns,
                MediaStore.MediaColumns.SIZE + ">0 AND (" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)}, ORDER);
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        long total = 0;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String cover = contentUri(cursor.getLong(0), cursor.getString(3)).toString();
                Object[] row = buckets.get(cursor.getString(1));
                if (row == null) {
                    // Bucket ids follow the order of first appearance (1, 2, ...), which leaves 0
                    // for the All row; a bucket's first row is its newest, so that row becomes its
                    // cover.
                    buckets.put(cursor.getString(1), new Object[]{buckets.size() + 1, cursor.getString(1), cursor.getString(2), cover, 1L});
                } else {
                    row[4] = (Long) row[4] + 1;
                }
                if (allCover == null) {
                    allCover = cover;
                }
                total++;
            }
            cursor.close();
        }
        MatrixCursor result = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID, Album.COLUMN_BUCKET_ID,
                Album.COLUMN_BUCKET_DISPLAY_NAME, Album.COLUMN_URI, Album.COLUMN_COUNT});
        result.addRow(new Object[]{0, Album.ALBUM_ID_ALL, Album.ALBUM_NAME_ALL, allCover, total});
        for (Object[] row : buckets.values()) {
            result.addRow(row);
        }
        return result;
    }

    public static Uri contentUri(long id, String mimeType) {
        Uri base = MimeType.isVideo(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MimeType.isImage(mimeType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : FILES;
        return ContentUris.withAppendedId(base, id);
    }
}
