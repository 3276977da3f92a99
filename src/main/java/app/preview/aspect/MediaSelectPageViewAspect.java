/*
 * Provides default bodies for MediaSelectPageView methods. When the view is also an AbstractBox,
 * each method builds a join point with the view as this and target, plus the call's argument, and
 * passes it to RequiresParseDetailAspect's before advice; otherwise it does nothing.
 */
package app.preview.aspect;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.preview.mvp.view.MediaSelectPageView;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.mp4parser.aspectj.runtime.internal.Conversions;
import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * MediaSelectPageView 的默认方法体：实例为 AbstractBox 时先交给 RequiresParseDetailAspect 处理
 */
public final class MediaSelectPageViewAspect {

    public static void onMediaPicked(final MediaSelectPageView self, final ItemCommonFeedEntity.ItemMedia mediaItem) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(MediaSelectPageView.ON_MEDIA_PICKED_JOIN_POINT, self, self, mediaItem));
        }
    }

    /**
     * count is boxed because makeJP takes Objects; a count of 3 becomes the Integer 3 in the
     * argument list.
     */
    public static void onSelectionCountChanged(final MediaSelectPageView self, final int count) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(MediaSelectPageView.ON_SELECTION_COUNT_CHANGED_JOIN_POINT, self, self,
                            Conversions.intObject(count)));
        }
    }
}
