/*
 * Forwards each animation frame to one of two static scale-update methods on DotsIndicator,
 * passing the dot view and the animator. The mode given at construction picks which method, and
 * both fields are fixed once set.
 */
package org.galsavik.meet.util.dotindicator;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class DotAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final ImageView dotView;
    public DotAnimationUpdateListener(ImageView dot, int mode) {
        this.mode = mode;
        this.dotView = dot;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valAnimation) {
        // Only mode 0 goes to updateNewSelectionScale; every other value, negative or positive,
        // falls to the default branch and updateSelectedDotScale.
        switch (this.mode) {
            case 0:
                DotsIndicator.updateNewSelectionScale(dotView, valAnimation);
                break;
            default:
                DotsIndicator.updateSelectedDotScale(dotView, valAnimation);
                break;
        }
    }
}
