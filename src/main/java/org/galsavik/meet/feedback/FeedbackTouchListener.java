/*
 * Routes touch events on a view to FeedbackDialog.onCommentsTouch and returns its result, which
 * Android treats as whether the event was consumed.
 */
package org.galsavik.meet.feedback;

import android.view.MotionEvent;
import android.view.View;

public final class FeedbackTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(
        View view,
        MotionEvent event
    ) {
        return FeedbackDialog.onCommentsTouch(view, event);
    }
}
