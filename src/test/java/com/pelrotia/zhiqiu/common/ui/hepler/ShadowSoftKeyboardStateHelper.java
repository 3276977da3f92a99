/*
 * Test host only (robolectric.properties: shadows). Before each test Robolectric runs the main
 * looper once, before that test's application exists. A screen left by an earlier test may get a
 * layout pass then, and its keyboard watcher asks for the visible window frame, which Robolectric
 * reads through the application. That pass is skipped; with an application the helper runs as
 * written.
 */
package com.pelrotia.zhiqiu.common.ui.hepler;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(SoftKeyboardStateHelper.class)
public class ShadowSoftKeyboardStateHelper {

    @RealObject
    private SoftKeyboardStateHelper realHelper;

    @Implementation
    protected void onGlobalLayout() {
        if (RuntimeEnvironment.getApplication() != null) {
            reflector(HelperReflector.class, realHelper).onGlobalLayout();
        }
    }

    @ForType(SoftKeyboardStateHelper.class)
    interface HelperReflector {

        @Direct
        void onGlobalLayout();
    }
}
