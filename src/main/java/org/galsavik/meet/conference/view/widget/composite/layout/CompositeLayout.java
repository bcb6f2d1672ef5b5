/*
 * Base class for composite layouts. The final destroy and layout methods call the subclass hooks
 * onDestroy and onLayout. updateChildBounds places a child view in a given rectangle, and
 * subclasses supply the self tile view.
 */
package org.galsavik.meet.conference.view.widget.composite.layout;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.view.widget.composite.views.SelfTileView;

@StabilityInferred(parameters = 1)
public abstract class CompositeLayout {

    public static final int $stable = 0;
    /**
     * Fixed at 250 and exposed only through the getter, so subclasses can read it but cannot
     * change it.
     */
    private final int audioOnlyLabelPaddingTop = 250;

    public CompositeLayout() {
    }

    public final void destroy() {
        onDestroy();
    }

    public final void layout() {
        onLayout();
    }

    /**
     * @noinspection SuspiciousNameCombination
     */
    public final void updateChildBounds(@NotNull View view, int left, int top, int width, int height) {
        Intrinsics.checkNotNullParameter(view, "view");

        // A full measure and layout runs only when the view has asked for layout or its size
        // differs. Otherwise the view keeps its size and is only moved with offsets, which skips
        // remeasuring. Example: the view stays 100x100 and its top goes from 40 to 60, so it is
        // offset by 20.
        if (view.isLayoutRequested() || view.getWidth() != width || view.getHeight() != height) {
            // EXACTLY specs force the child to the given width and height, whatever size it would
            // prefer.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
            view.layout(left, top, left + width, top + height);
        } else {
            if (view.getTop() != top) {
                view.offsetTopAndBottom(top - view.getTop());
            }

            if (view.getLeft() != left) {
                view.offsetLeftAndRight(left - view.getLeft());
            }
        }
    }

    public final int getAudioOnlyLabelPaddingTop() {
        return audioOnlyLabelPaddingTop;
    }

    @NotNull
    public abstract SelfTileView getSelfView();

    public abstract void onDestroy();

    public abstract void onLayout();

}
