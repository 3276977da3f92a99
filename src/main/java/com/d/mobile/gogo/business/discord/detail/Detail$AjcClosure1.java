package com.d.mobile.gogo.business.discord.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the Detail and join point captured in start(). run hands them to launchActivity when the
 * aspect proceeds.
 */
public class Detail$AjcClosure1 extends AroundClosure {
    public Detail$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Detail.launchActivity(
                (Detail) state[0],
                (JoinPoint) state[1]);
        return null;
    }
}
