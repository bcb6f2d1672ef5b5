// Stand-in for me.zhanghai.android.materialratingbar (not served): a RatingBar with the rating-change listener and tint the app calls.
package me.zhanghai.android.materialratingbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MaterialRatingBar extends RatingBar {

    /** Called on every rating change, from the user or from code. */
    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }

    private OnRatingChangeListener onRatingChangeListener;
    private ColorStateList supportProgressTintList;

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public OnRatingChangeListener getOnRatingChangeListener() {
        return onRatingChangeListener;
    }

    @Override
    public synchronized void setSecondaryProgress(int secondaryProgress) {
        super.setSecondaryProgress(secondaryProgress);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // RatingBar reports rating changes through setProgress; the listener hears each one.
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChanged(this, getRating());
        }
    }

    public ColorStateList getSupportProgressTintList() {
        return supportProgressTintList;
    }

    public void setSupportProgressTintList(ColorStateList tint) {
        supportProgressTintList = tint;
        setProgressTintList(tint);
    }
}
