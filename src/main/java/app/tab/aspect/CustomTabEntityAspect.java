/*
 * Provides default bodies for CustomTabEntity methods. When the entity is also an AbstractBox,
 * each method first passes a join point, with the entity as this and target, to
 * RequiresParseDetailAspect's before advice. Each then returns a fixed default whatever the
 * instance type.
 */
package app.tab.aspect;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * CustomTabEntity 的默认方法体：实例为 AbstractBox 时先交给 RequiresParseDetailAspect 处理
 */
public final class CustomTabEntityAspect {

    public static boolean isTabDisplayed(final CustomTabEntity self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.a, self, self));
        }
        // This default always reports false for the displayed flag.
        return false;
    }

    public static String getTabTitle(final CustomTabEntity self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.b, self, self));
        }
        // The title and tag defaults are null, so callers must cope with a missing string.
        return null;
    }

    public static String getTabTag(final CustomTabEntity self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.c_4, self, self));
        }
        return null;
    }

    public static int getTabUnselectedIcon(final CustomTabEntity self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.d, self, self));
        }
        // The icon defaults are 0, which Android treats as no resource id.
        return 0;
    }

    public static int getTabSelectedIcon(final CustomTabEntity self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.e, self, self));
        }
        return 0;
    }
}
