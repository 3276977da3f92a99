/*
 * Pager adapter for an album preview that shows a video page or an image page for each media item.
 * Items are appended through addItems. getItem creates the fragment for a position and records it
 * in a map keyed by position. pauseOtherVideos walks that map and resets every video page except
 * the one at the given position.
 */
package com.d.mobile.gogo.tools.preview;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.media.MediaType;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Public and appended to by addItems; getCount reports its size.
     */
    public List<ItemCommonFeedEntity.ItemMedia> items = new ArrayList<>();

    public AlbumPreviewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Filled only by getItem; a position's entry is overwritten whenever the pager asks for that
     * page's fragment again.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public void addItems(List<ItemCommonFeedEntity.ItemMedia> items) {
        this.items.addAll(items);
    }

    /**
     * Example: with video pages recorded at 0 and 2 and an image page at 1, calling this with 2
     * resets only page 0; image pages are never touched.
     */
    public void pauseOtherVideos(int position) {
        for (int i = 0; i < fragments.size(); ++i) {
            Fragment fragment = fragments.valueAt(i);
            if (fragment instanceof ItemAlbumVideoPreviewFragment) {
                if (fragments.keyAt(i) != position) {
                    ((ItemAlbumVideoPreviewFragment) fragment).resetVideo();
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ItemCommonFeedEntity.ItemMedia itemMedia = items.get(position);
        BaseMVPFragment itemFragment;
        // Only VIDEO items get the video fragment, which also receives its position; every other
        // type, GIF included, uses the image fragment.
        if (itemMedia.getMediaType() == MediaType.VIDEO) {
            itemFragment = ItemAlbumVideoPreviewFragment.newInstance(itemMedia, position);
        } else {
            itemFragment = ItemAlbumPreviewFragment.newInstance(itemMedia);
        }
        fragments.put(position, itemFragment);
        return itemFragment;
    }

}
