/*
 * Draws a row of image dots, one per page, and marks one dot as selected with its own drawable and
 * a larger scale. initDots rebuilds the children from scratch and gives each dot an id and a tag
 * equal to its index. setDotSelection later uses those indices to find the new dot and the old
 * one. A selection change swaps the drawables at once and animates the scale of both dots. Taps
 * are not applied here: each dot reports its index to onSelectListener, and the caller decides
 * whether to call setDotSelection.
 */
package org.galsavik.meet.util.dotindicator

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.logs.Logger

class DotsIndicator : LinearLayout {
    private var dotsCount: Int = 0
    private var dotHeight: Int = 0
    private var dotWidth: Int = 0
    var marginsBetweenDots: Int = 0
    var selectedDotScaleFactor: Float = 0.0F
    var selectedDotResource: Int = 0
    var unselectedDotResource: Int = 0
    var onSelectListener: ((Int) -> Unit)? = null

    /**
     * Index of the selected dot. It starts at 0, so the first dot is drawn selected, and only
     * setDotSelection changes it.
     */
    var selection: Int = 0
        private set

    companion object {
        const val TAG = "DotsIndicator"

        /** Scales the newly selected dot with the animator's current value. */
        @JvmStatic
        fun updateNewSelectionScale(dot: ImageView, animator: ValueAnimator) {
            // The cast works for animators built with ofFloat, like the ones created in
            // setDotSelection.
            val scale = animator.animatedValue as Float
            dot.scaleX = scale
            dot.scaleY = scale
        }

        /** Scales the previously selected dot with the animator's current value. */
        @JvmStatic
        fun updateSelectedDotScale(dot: ImageView, animator: ValueAnimator) {
            val scale = animator.animatedValue as Float
            dot.scaleX = scale
            dot.scaleY = scale
        }
    }

    /**
     * Sets 7dp dots, 5dp margins and a 1.4 selected scale, but creates no dots until initDots is
     * called with a count.
     */
    constructor(context: Context?) : super(context) {
        this.dotHeight = DotIndicatorUtils.dpToPx(7)
        this.dotWidth = DotIndicatorUtils.dpToPx(7)
        this.marginsBetweenDots = DotIndicatorUtils.dpToPx(5)
        this.selectedDotScaleFactor = 1.4F

        this.selectedDotResource = R.drawable.page_selected
        this.unselectedDotResource = R.drawable.page_unselected
        this.orientation = HORIZONTAL
        this.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        this.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        this.dotHeight = DotIndicatorUtils.dpToPx(7)
        this.dotWidth = DotIndicatorUtils.dpToPx(7)
        this.marginsBetweenDots = DotIndicatorUtils.dpToPx(5)
        this.selectedDotScaleFactor = 1.4F

        this.selectedDotResource = R.drawable.page_selected
        this.unselectedDotResource = R.drawable.page_unselected
        this.orientation = HORIZONTAL
        this.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        this.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        // dotsCount is still 0 here, so this call only clears the children.
        initDots(dotsCount)
    }

    fun initDots(
        dotsCount: Int,
    ) {
        // Clearing first lets initDots run again with a new count without duplicating dots. The
        // current selection is kept, so if it is not below the new count, no dot is drawn
        // selected.
        removeAllViews()
        for (count in 0 until dotsCount) {
            val dot = ImageView(context)
            // setDotSelection finds the new dot by this id and the old dot by the tag, so both
            // must equal the index. For 3 dots they are 0, 1 and 2.
            dot.id = count
            dot.tag = count
            dot.layoutParams = LayoutParams(
                dotHeight,
                dotWidth,
            ).apply {
                // The same margin goes on all four sides, so neighbouring dots sit two margins
                // apart, which is 10dp with the defaults.
                setMargins(
                    this@DotsIndicator.marginsBetweenDots,
                    this@DotsIndicator.marginsBetweenDots,
                    this@DotsIndicator.marginsBetweenDots,
                    this@DotsIndicator.marginsBetweenDots,
                )
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            dot.scaleType = ImageView.ScaleType.FIT_XY
            if (selection == count) {
                dot.setImageResource(selectedDotResource)
            } else {
                dot.setImageResource(unselectedDotResource)
            }
            // Only the selected dot is scaled when the dots are built. The others keep the default
            // scale of 1.
            if (selection == count) {
                dot.scaleX = selectedDotScaleFactor
                dot.scaleY = selectedDotScaleFactor
            }
            // A tap only reports the index. The highlight moves only if the listener calls
            // setDotSelection.
            dot.setOnClickListener { view ->
                onSelectListener?.invoke(view.tag as Int)
            }
            this.addView(dot)
        }
        setDotSelection(selection)
    }

    fun setDotSelection(
        newSelection: Int,
    ) {
        // Reselecting the current dot does nothing, so a dot is never animated against itself.
        if (newSelection == selection) {
            return
        }
        try {
            // If either lookup finds no dot, for example asking for 5 among 3 dots, the exception
            // is caught and logged and selection keeps its old value.
            val newDot: ImageView = findViewById<ImageView>(newSelection)
            val selectedDot: ImageView = findViewWithTag(selection)

            // Grow the newly selected dot and shrink the previously selected one
            val selectedDotIncreaseAnimator =
                ValueAnimator.ofFloat(1.0f, selectedDotScaleFactor)
            val newDotDecreaseAnimator = ValueAnimator.ofFloat(selectedDotScaleFactor, 1.0f)
            selectedDotIncreaseAnimator.addUpdateListener(DotAnimationUpdateListener(newDot, 0))
            newDotDecreaseAnimator.addUpdateListener(DotAnimationUpdateListener(selectedDot, 1))
            selectedDotIncreaseAnimator.start()
            newDotDecreaseAnimator.start()

            val animatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Runs once for each animator it is added to, and sets both dots to exactly 1.4
                // and 1 whichever animator ends last.
                override fun onAnimationEnd(animation: Animator) {
                    newDot.scaleX = selectedDotScaleFactor
                    newDot.scaleY = selectedDotScaleFactor
                    selectedDot.scaleX = 1f
                    selectedDot.scaleY = 1f
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }

            selectedDotIncreaseAnimator.addListener(animatorListener)
            newDotDecreaseAnimator.addListener(animatorListener)

            // The drawables switch immediately while the scales are still animating.
            newDot.setImageResource(selectedDotResource)
            selectedDot.setImageResource(unselectedDotResource)

            // This equals newSelection, because initDots gives each dot the same value as id and
            // tag. It is assigned last, so a failed lookup leaves it unchanged.
            selection = newDot.tag as Int
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error(TAG, e.message)
        }
    }

    fun setDotsOrientation(isHorizontal: Boolean) {
        // Only the container's orientation changes. The dot sizes and margins stay the same.
        this.orientation = if (isHorizontal) HORIZONTAL else VERTICAL
    }
}
