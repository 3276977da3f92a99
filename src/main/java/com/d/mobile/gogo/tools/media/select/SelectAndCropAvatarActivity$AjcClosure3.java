package com.d.mobile.gogo.tools.media.select;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs handleClick when SingleClickAspect proceeds. The state order must match onClick: activity,
 * view, join point.
 */
public class SelectAndCropAvatarActivity$AjcClosure3 extends AroundClosure {
    public SelectAndCropAvatarActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectAndCropAvatarActivity.handleClick((SelectAndCropAvatarActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
