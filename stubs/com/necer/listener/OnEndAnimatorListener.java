/*
 * Stand-in for NCalendar's animator listener (com.necer.listener.OnEndAnimatorListener): an
 * Animator.AnimatorListener whose callbacks do nothing unless overridden.
 */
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
