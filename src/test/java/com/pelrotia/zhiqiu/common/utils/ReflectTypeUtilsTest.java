package com.pelrotia.zhiqiu.common.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The base screens create their presenter from the type argument a subclass gives, however deep
 * the subclass sits.
 */
public class ReflectTypeUtilsTest {

    public static class Presenter {
    }

    abstract static class AbstractPresenter {
    }

    static class Screen<P, B> {
    }

    static class ListScreen<P> extends Screen<P, String> {
    }

    static class ConcreteScreen extends ListScreen<Presenter> {
    }

    static class SubScreen extends ConcreteScreen {
    }

    static class AbstractScreen extends Screen<AbstractPresenter, String> {
    }

    @Test
    public void createsThePresenterTheSubclassNames() {
        assertTrue(ReflectTypeUtils.newTypeInstance(new ConcreteScreen(), 0) instanceof Presenter);
        assertTrue(ReflectTypeUtils.newTypeInstance(new SubScreen(), 0) instanceof Presenter);
        // A type that can't be created gives no presenter rather than an exception.
        assertNull(ReflectTypeUtils.newTypeInstance(new AbstractScreen(), 0));
    }
}
