package com.d.mobile.gogo.tools.media.select;

import android.app.Activity;

import com.zhihu.matisse.listener.OnCropListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs doSelect when PermissionsAspect proceeds. The state order must match the array built in Y1:
 * activity, crop listener, selected listener, join point.
 */
public class SelectAndCropAvatarActivity$AjcClosure1 extends AroundClosure {
    public SelectAndCropAvatarActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectAndCropAvatarActivity.doSelect((Activity) state[0], (OnCropListener) state[1], (OnSelectedListener) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
