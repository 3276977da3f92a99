package com.d.mobile.gogo.tools.preview.mvp.view;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

import org.mp4parser.aspectj.lang.JoinPoint;
import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * An album grid: the media types it lists and what it does when media is ticked or opened.
 */
public interface MediaSelectPageView extends BaseView {

    JoinPoint.StaticPart ON_MEDIA_PICKED_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "onMediaPreview", MediaSelectPageView.class.getName(), "com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity$ItemMedia", "", "", "void"), 0);
    JoinPoint.StaticPart ON_SELECTION_COUNT_CHANGED_JOIN_POINT = AJC_FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION,
            AJC_FACTORY.makeMethodSig("1", "onItemChecked", MediaSelectPageView.class.getName(), "int", "", "", "void"), 0);

    Set<MimeType> type();

    void onMediaChecked(ItemCommonFeedEntity.ItemMedia media, boolean checked);

    void onAlbumEmpty();

    default void onMediaPreview(ItemCommonFeedEntity.ItemMedia media) {
    }

    /** The number of ticked media changed. */
    default void onItemChecked(int check) {
    }
}
