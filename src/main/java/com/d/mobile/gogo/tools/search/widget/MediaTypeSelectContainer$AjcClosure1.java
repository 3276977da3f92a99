package com.d.mobile.gogo.tools.search.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MediaTypeSelectContainer$AjcClosure1 extends AroundClosure {
    public MediaTypeSelectContainer$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] arg) {
        Object[] state = this.state;
        // Unpacks the array built in onClick in the same order. Any change to that order must be
        // mirrored here.
        MediaTypeSelectContainer.handleClick((MediaTypeSelectContainer) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
