/*
 * Builds by hand the join point that AspectJ weaving would make for an execution of tap, and hands
 * it with tap's own @SingleClick annotation to the aspect's around advice. The aspect then decides
 * whether tap's body runs. The taps counter shows how many calls got through. The test depends on
 * the aspect remembering the earlier call between separate wovenTap calls.
 */
package com.pelrotia.zhiqiu.common.aop;

import static org.junit.Assert.assertEquals;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;

/**
 * The woven @SingleClick calls go through SingleClickAspect: a repeat of the same call with the
 * same arguments within the interval is skipped, another argument is not.
 */
public class SingleClickAspectTest {

    private int taps;

    @SingleClick
    public void tap(String what) {
        taps++;
    }

    private void wovenTap(String what) throws Throwable {
        Factory factory = new Factory("SingleClickAspectTest.java", SingleClickAspectTest.class);
        // The static part describes an execution of a public (modifier "1") method tap taking one
        // String named what and returning void.
        JoinPoint.StaticPart part = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "tap",
                SingleClickAspectTest.class.getName(), "java.lang.String", "what", "", "void"), 1);
        JoinPoint point = Factory.makeJP(part, this, this, what);
        // The closure keeps the target and the argument, and run calls the real tap with them, so
        // a proceed from the advice reaches tap's body.
        ProceedingJoinPoint proceeding = new AroundClosure(new Object[]{this, what, point}) {
            @Override
            public Object run(Object[] state) {
                ((SingleClickAspectTest) state[0]).tap((String) state[1]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648);
        // The annotation is read from the real tap method, so the advice sees whatever values tap
        // declares.
        SingleClick annotation = SingleClickAspectTest.class.getMethod("tap", String.class).getAnnotation(SingleClick.class);
        SingleClickAspect.aspectOf().aroundSingleClick(proceeding, annotation);
    }

    @Test
    public void repeatWithinIntervalIsSkipped() throws Throwable {
        wovenTap("a");
        // Same method with the same argument "a" right after the first call, so the aspect skips
        // it and taps stays 1.
        wovenTap("a");
        assertEquals(1, taps);
        // A different argument is not a repeat, so this call runs and taps becomes 2.
        wovenTap("b");
        assertEquals(2, taps);
    }
}
