// Stand-in for com.prolificinteractive.materialcalendarview.AnimatorListener (public here, used from android.support.design.widget).
package com.prolificinteractive.materialcalendarview;

import android.animation.Animator;

/** Animator.AnimatorListener with empty methods, to override only what is needed. */
public class AnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
