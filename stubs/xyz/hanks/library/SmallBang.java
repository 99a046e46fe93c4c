// Stand-in for the SmallBang library, which no registry here serves: bang(view) swells the view and
// shrinks it back, then tells the listener that is set when the animation ends.
package xyz.hanks.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;

public class SmallBang {
    private SmallBangListener mListener;

    public static SmallBang attach2Window(Activity activity) {
        return new SmallBang();
    }

    public void setmListener(SmallBangListener listener) {
        mListener = listener;
    }

    public void bang(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 1.3f, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 1.3f, 1));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) mListener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) mListener.onAnimationEnd();
            }
        });
        animator.setDuration(400).start();
    }
}
