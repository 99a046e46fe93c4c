// Stand-in for the easyandroidanimations library, which no registry here serves: bounces the view
// up by the bounce distance and back down, over the duration.
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class BounceAnimation {
    private final View view;
    private float bounceDistance = 20;
    private long duration = 500;

    public BounceAnimation(View view) {
        this.view = view;
    }

    public BounceAnimation setBounceDistance(float bounceDistance) {
        this.bounceDistance = bounceDistance;
        return this;
    }

    public BounceAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void animate() {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -bounceDistance, 0).setDuration(duration).start();
    }
}
