package com.d.mobile.gogo.tools.preview.mvp.view;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

/**
 * The album preview screen and its pages. Each page shows one media; the screen follows the strip
 * of selected media.
 */
public interface AlbumPreviewView extends BaseView {

    /** The selected strip was reordered. */
    default void onSelectDataChanged() {
    }

    /** A media of the selected strip was tapped: show its page. */
    default void scrollToMedia(ItemCommonFeedEntity.ItemMedia media) {
    }

    default void bindMedia(ItemCommonFeedEntity.ItemMedia media) {
    }

    default void inject() {
    }
}
