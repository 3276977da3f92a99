package com.d.mobile.gogo.tools.preview.mvp.view;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * An album grid: the media types it lists and what it does when media is ticked or opened.
 */
public interface MediaSelectPageView extends BaseView {

    Set<MimeType> type();

    void onMediaChecked(ItemCommonFeedEntity.ItemMedia media, boolean checked);

    void onAlbumEmpty();

    default void onMediaPreview(ItemCommonFeedEntity.ItemMedia media) {
    }

    /** The number of ticked media changed. */
    default void onItemChecked(int check) {
    }
}
