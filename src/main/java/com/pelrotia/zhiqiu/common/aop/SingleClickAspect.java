/*
 * Drops repeated calls to methods annotated with SingleClick. The around advice builds a key from
 * the declaring type, the method name and each argument's string form. It skips the call when that
 * key equals the previous one and fewer than the annotation's value in milliseconds have passed. A
 * call with a different method or different arguments goes through and restarts the window.
 */
package com.pelrotia.zhiqiu.common.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;

@Aspect
public class SingleClickAspect {

    /**
     * aspectOf hands out this single instance, so lastClickTime and lastSignature are shared by
     * every advised call.
     */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** The one instance that hand-woven call sites route through. */
    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public long lastClickTime;
    public String lastSignature;

    /**
     * Skips a call whose method and arguments equal the previous one within the annotated interval.
     */
    @Around("execution(@com.pelrotia.zhiqiu.common.aop.SingleClick * *(..)) && @annotation(singleClick)")
    public void aroundSingleClick(ProceedingJoinPoint joinPoint , SingleClick singleClick) throws Throwable{
        CodeSignature signature = (CodeSignature) joinPoint.getSignature();

        // Example key: a method show on type a.B called with 3 and "x" gives "a.B.show(3, x)".
        String methodName = signature.getDeclaringType().getName() + "." + signature.getName();
        StringBuilder keyBuilder = new StringBuilder(methodName);
        keyBuilder.append("(");
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            final Object arg = args[i];
            if (i == 0 ) {
                keyBuilder.append(arg);
            } else {
                keyBuilder.append(", ").append(arg);
            }
        }
        keyBuilder.append(")");
        String key = keyBuilder.toString();
        long currTime = System.currentTimeMillis();
        // Example: value 500, and the last call that ran had key A at t=1000. Another A at t=1300
        // gives 300 < 500 and is skipped; A at t=1600 proceeds. A skipped call leaves
        // lastClickTime alone, so the window counts from the last call that ran.
        if ((currTime - lastClickTime) < singleClick.value() && key.equals(lastSignature)) {
            return;
        }
        lastClickTime = currTime;
        lastSignature = key;
        joinPoint.proceed();
    }
}
