package com.d.mobile.gogo.tools.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * View animations shared by the screens.
 */
public class AnimUtils {

    /** Turns a view about its centre from one angle to another, keeping the end angle. */
    public static Animation createRotateAnimation(float fromDegrees, float toDegrees) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(200);
        animation.setFillAfter(true);
        return animation;
    }

    /** Spins a view round and round, for a loading icon. */
    public static Animation createSpinAnimation() {
        Animation animation = createRotateAnimation(0.0F, 360.0F);
        animation.setDuration(800);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
