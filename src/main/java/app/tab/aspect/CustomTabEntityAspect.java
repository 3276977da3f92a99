package app.tab.aspect;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * CustomTabEntity 的默认方法体：实例为 AbstractBox 时先交给 RequiresParseDetailAspect 处理
 */
public final class CustomTabEntityAspect {

    /**
     * Returns false for every entity; the advice runs first only for AbstractBox instances.
     */
    public static boolean isTabDisplayed(final CustomTabEntity obj) {
        if (obj instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.a, obj, obj));
        }
        return false;
    }

    /**
     * Title and tag both fall back to null, so callers must handle a missing string.
     */
    public static String getTabTitle(final CustomTabEntity obj) {
        if (obj instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.b, obj, obj));
        }
        return null;
    }

    public static String getTabTag(final CustomTabEntity obj) {
        if (obj instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.c_4, obj, obj));
        }
        return null;
    }

    /**
     * Both icon getters return 0 for every entity, and 0 is never a valid Android resource id.
     */
    public static int getTabUnselectedIcon(final CustomTabEntity obj) {
        if (obj instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.d, obj, obj));
        }
        return 0;
    }

    public static int getTabSelectedIcon(final CustomTabEntity obj) {
        if (obj instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(CustomTabEntity.e, obj, obj));
        }
        return 0;
    }
}
