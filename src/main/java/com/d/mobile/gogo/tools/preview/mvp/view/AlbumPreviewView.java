package com.d.mobile.gogo.tools.preview.mvp.view;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

import app.preview.aspect.AlbumPreviewViewAspect;

/**
 * The album preview screen and its pages. Each page shows one media; the screen follows the strip
 * of selected media.
 */
public interface AlbumPreviewView extends BaseView {

    Factory AJC_FACTORY = new Factory("AlbumPreviewView.java", AlbumPreviewView.class);
    JoinPoint.StaticPart ON_PREVIEW_SHOWN_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "inject", AlbumPreviewView.class.getName(), "", "", "", "void"), 0);
    JoinPoint.StaticPart ON_MEDIA_SELECTED_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "bindMedia", AlbumPreviewView.class.getName(),
                    ItemCommonFeedEntity.ItemMedia.class.getName(), "media", "", "void"), 0);

    /** The selected strip was reordered. */
    default void onSelectDataChanged() {
    }

    /** A media of the selected strip was tapped: show its page. */
    default void scrollToMedia(ItemCommonFeedEntity.ItemMedia media) {
    }

    default void bindMedia(ItemCommonFeedEntity.ItemMedia media) {
        AlbumPreviewViewAspect.onMediaSelected(this, media);
    }

    default void inject() {
        AlbumPreviewViewAspect.onPreviewShown(this);
    }
}
