/* Stands in for NCalendar's OnEndAnimatorListener (com.necer, not served): an AnimatorListener with empty bodies. */
package com.necer.listener;

import android.animation.Animator;

public abstract class OnEndAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
