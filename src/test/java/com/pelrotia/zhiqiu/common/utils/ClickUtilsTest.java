package com.pelrotia.zhiqiu.common.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Click throttling the screens rest on: a repeat tap within the interval is dropped, and the
 * hidden multi-tap entry opens only on the fifth tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {

    @Test
    public void singleClickDropsQuickRepeats() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        ClickUtils.setSingleClickListener(view, v -> clicks.incrementAndGet());
        view.performClick();
        view.performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void multiClickNeedsFiveTaps() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger opened = new AtomicInteger();
        ClickUtils.setOnMultiClickListener(view, v -> opened.incrementAndGet());
        for (int i = 0; i < 4; i++) {
            view.performClick();
        }
        assertEquals(0, opened.get());
        view.performClick();
        assertEquals(1, opened.get());
    }
}
