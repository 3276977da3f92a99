/*
 * Provides default bodies for DiscordSettingView methods. When the view is also an AbstractBox,
 * each method builds an AspectJ join point with the view as both this and target. It then passes
 * that join point to RequiresParseDetailAspect's before advice; any other view, including null,
 * gets no action at all.
 */
package app.discord.detail.aspect;

import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSettingView;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.mp4parser.aspectj.runtime.internal.Conversions;
import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * DiscordSettingView 的默认方法体：实例为 AbstractBox 时先交给 RequiresParseDetailAspect 处理
 */
public final class DiscordSettingViewAspect {

    public static void onViewShown(final DiscordSettingView self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSettingView.VIEW_SHOWN_JOIN_POINT, self, self));
        }
    }

    /**
     * settingIndex and value are boxed because makeJP takes its arguments as Objects; index 1 and
     * value 0 become Integers 1 and 0.
     */
    public static void onSettingsChanged(final DiscordSettingView self, final int settingIndex, final int value) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSettingView.SETTINGS_CHANGED_JOIN_POINT, self, self,
                            Conversions.intObject(settingIndex), Conversions.intObject(value)));
        }
    }
}
