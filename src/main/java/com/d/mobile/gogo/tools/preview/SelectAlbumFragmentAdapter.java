/*
 * Builds the picker's ViewPager2 pages: one SelectImageAlbumFragment for images, one for videos,
 * or both in that order. Each page gets the shared album cursor, the SelectImageParam and its own
 * selection limit. computeMaxSelectCounts derives those limits from the param and any media
 * already appended, and the constructor picks which pages exist from the -2 markers. After
 * construction the fragments array stays fixed: setAlbum reloads every page, and onSelectChanged,
 * fed by selection events, locks or restores the limit on pages of the other media type.
 */
package com.d.mobile.gogo.tools.preview;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.preview.entity.SelectImageParam;
import com.d.mobile.gogo.tools.utils.Photo;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.d.utils.Cu;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;

import java.util.Set;

public class SelectAlbumFragmentAdapter extends FragmentStateAdapter {

    /**
     * Filled once in the constructor; createFragment hands back these same instances, so the state
     * passed through their setters is kept.
     */
    public SelectImageAlbumFragment[] fragments;

    /**
     * A video limit of -2 gives an image-only page; otherwise an image limit of -2 gives a
     * video-only page. Video is tested first, so when both are -2 only the image page is built.
     * Any other pair gives the image page at index 0 and the video page at index 1, the order the
     * activity's tab titles assume.
     */
    public SelectAlbumFragmentAdapter(@NonNull FragmentActivity fragmentActivity, SelectImageParam imageParam, Cursor cursor) {
        super(fragmentActivity);
        // no select video
        if (imageParam.getMaxCanSelectVideoCount() == -2) {
            fragments = new SelectImageAlbumFragment[1];
            Pair<Integer, Integer> allMaxSelectCountPair = computeMaxSelectCounts(imageParam);
            fragments[0] = createAlbumFragment(cursor, imageParam, allMaxSelectCountPair.first, MimeType.ofImage());
        }
        // no select image
        else if (imageParam.getMaxCanSelectCount() == -2) {
            fragments = new SelectImageAlbumFragment[1];
            Pair<Integer, Integer> allMaxSelectCountPair = computeMaxSelectCounts(imageParam);
            fragments[0] = createAlbumFragment(cursor, imageParam, allMaxSelectCountPair.second, MimeType.ofVideo());
        }
        // otherwise
        else {
            fragments = new SelectImageAlbumFragment[2];
            Pair<Integer, Integer> allMaxSelectCountPair = computeMaxSelectCounts(imageParam);
            fragments[0] = createAlbumFragment(cursor, imageParam, allMaxSelectCountPair.first, MimeType.ofImage());
            fragments[1] = createAlbumFragment(cursor, imageParam, allMaxSelectCountPair.second, MimeType.ofVideo());
        }
    }

    /**
     * Moves the shared cursor to row 0 so that Album.valueOf reads the first album row as the
     * page's starting album; the same cursor is then handed to the fragment.
     */
    public final SelectImageAlbumFragment createAlbumFragment(Cursor cursor, SelectImageParam imageParam, int maxSelectCount, Set<MimeType> mimeTypes) {
        cursor.moveToPosition(0);
        SelectImageAlbumFragment fragment = SelectImageAlbumFragment.newInstance(Album.valueOf(cursor), mimeTypes);
        fragment.setCursor(cursor);
        fragment.setImageParam(imageParam);
        fragment.setMaxSelectCount(maxSelectCount);
        return fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

    /**
     * Unlike createFragment, a position outside 0..length-1 is rejected with a RuntimeException
     * carrying its own message.
     */
    public SelectImageAlbumFragment getFragment(int position) {
        if (position < 0 || position >= fragments.length) {
            throw new RuntimeException("SelectedImageAlbumFragment index out of range");
        }
        return fragments[position];
    }

    public void setAlbum(Album album) {
        for (SelectImageAlbumFragment fragment : fragments) {
            fragment.onReloadAlbum(album);
        }
    }


    /**
     * Returns (image limit, video limit). Only the first appended item that is a video or an image
     * decides the result: a video sets the image limit to -1, an image sets the video limit to -1.
     * For example, limits 9 and 1 with an appended video give (-1, 1). With no appended list, both
     * limits pass through unchanged.
     */
    public final Pair<Integer, Integer> computeMaxSelectCounts(SelectImageParam imageParam) {
        int maxCanSelectCount = imageParam.getMaxCanSelectCount();
        int maxCanSelectVideoCount = imageParam.getMaxCanSelectVideoCount();
        // 判断追加图片列表类型, 如果有已追加的视频, 则不可再添加图片, 图片max置为-1; 如果有已追加的图片, 视频max置为-1
        if (Cu.hasNonEmptyFirstItem(imageParam.getAppendImageList())) {
            for (ItemCommonFeedEntity.ItemMedia itemMedia : imageParam.getAppendImageList()) {
                if (VideoUtils.isVideo(itemMedia)) {
                    return Pair.create(-1, maxCanSelectVideoCount);
                }
                else if (Photo.isImage(itemMedia)) {
                    return Pair.create(maxCanSelectCount, -1);
                }
            }
        }
        return Pair.create(maxCanSelectCount, maxCanSelectVideoCount);
    }

    /**
     * Each page whose mime-type set is not the event's is updated. A count of 0 restores that
     * page's stored limit; any other count passes -1, the marker computeMaxSelectCounts uses for a
     * type that cannot be added.
     */
    public void onSelectChanged(SelectChangedEvent changedEvent) {
        for (SelectImageAlbumFragment fragment : fragments) {
            if (changedEvent.mimeTypes != fragment.getMimeTypes()) {
                fragment.updateMaxSelectCount(changedEvent.count == 0 ? fragment.getMaxSelectCount() : -1);
            }
        }
    }
}
