/*
 * Provides default bodies for AlbumPreviewView methods. When the view is also an AbstractBox, each
 * method builds a join point with the view as this and target and passes it to
 * RequiresParseDetailAspect's before advice; otherwise it does nothing.
 */
package app.preview.aspect;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.preview.mvp.view.AlbumPreviewView;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * AlbumPreviewView 的默认方法体：实例为 AbstractBox 时先交给 RequiresParseDetailAspect 处理
 */
public final class AlbumPreviewViewAspect {

    public static void onPreviewShown(final AlbumPreviewView self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(AlbumPreviewView.ON_PREVIEW_SHOWN_JOIN_POINT, self, self));
        }
    }

    /**
     * The chosen media item is attached unchanged as the join point's only argument.
     */
    public static void onMediaSelected(final AlbumPreviewView self, final ItemCommonFeedEntity.ItemMedia mediaItem) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(AlbumPreviewView.ON_MEDIA_SELECTED_JOIN_POINT, self, self, mediaItem));
        }
    }
}
