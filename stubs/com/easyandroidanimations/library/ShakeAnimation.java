// Stand-in for the easyandroidanimations library, which no registry here serves: shakes the view
// left and right.
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class ShakeAnimation {
    private final View view;

    public ShakeAnimation(View view) {
        this.view = view;
    }

    public void animate() {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, 20, -20, 20, -20, 0).setDuration(300).start();
    }
}
