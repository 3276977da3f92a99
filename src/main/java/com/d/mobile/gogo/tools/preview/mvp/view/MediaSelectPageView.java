/*
 * Declares what an album grid page must provide and routes two events to
 * MediaSelectPageViewAspect. The default onMediaPreview and onItemChecked pass this view and their
 * argument to the aspect's static methods. The static join-point descriptions name those same two
 * methods with their parameter types, and all of them are built from one Factory when the
 * interface is loaded.
 */
package com.d.mobile.gogo.tools.preview.mvp.view;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.zhihu.matisse.MimeType;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

import java.util.Set;

import app.preview.aspect.MediaSelectPageViewAspect;

/**
 * An album grid: the media types it lists and what it does when media is ticked or opened.
 */
public interface MediaSelectPageView extends BaseView {

    Factory AJC_FACTORY = new Factory("MediaSelectPageView.java", MediaSelectPageView.class);
    JoinPoint.StaticPart ON_MEDIA_PICKED_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "onMediaPreview", MediaSelectPageView.class.getName(),
                    ItemCommonFeedEntity.ItemMedia.class.getName(), "media", "", "void"), 0);
    /**
     * Must match onItemChecked's signature: one int parameter named check, returning void.
     */
    JoinPoint.StaticPart ON_SELECTION_COUNT_CHANGED_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "onItemChecked", MediaSelectPageView.class.getName(), "int", "check", "", "void"), 0);

    Set<MimeType> type();

    void onMediaChecked(ItemCommonFeedEntity.ItemMedia media, boolean checked);

    void onAlbumEmpty();

    default void onMediaPreview(ItemCommonFeedEntity.ItemMedia media) {
        // An implementation that overrides this skips the aspect call unless it invokes the
        // default itself.
        MediaSelectPageViewAspect.onMediaPicked(this, media);
    }

    /** The number of ticked media changed. */
    default void onItemChecked(int check) {
        // The count reaches the aspect unchanged; overriding this method bypasses the aspect in
        // the same way as onMediaPreview.
        MediaSelectPageViewAspect.onSelectionCountChanged(this, check);
    }
}
