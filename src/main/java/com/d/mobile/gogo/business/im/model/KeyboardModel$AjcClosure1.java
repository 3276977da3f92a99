package com.d.mobile.gogo.business.im.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeyboardModel$AjcClosure1 extends AroundClosure {

    public KeyboardModel$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // state[0] is the model and state[1] the join point, the order in which U() packs them.
        KeyboardModel.selectMediaImpl((KeyboardModel) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }

}
