package org.galsavik.meet.conference.view.widget

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that turns flings into swipes in four directions and passes confirmed single taps
 * on, through a GestureEventListener.
 */
open class OnSwipeTouchListener(context: Context?, private val listener: GestureEventListener) : View.OnTouchListener {

    /** What the owner of the listener does with each gesture; every step defaults to nothing. */
    interface GestureEventListener {
        fun onSwipeLeft() {}
        fun onSwipeRight() {}
        fun onSwipeTop() {}
        fun onSwipeBottom() {}
        fun onSingleTapConfirmed(event: MotionEvent?): Boolean = false
    }

    private val gestureListener = GestureListener()

    private val gestureDetector = GestureDetector(context, gestureListener)

    override fun onTouch(view: View?, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    /** A fling that a child view consumed itself is handed on here, so it still counts as a swipe. */
    fun passOnFlingEvent(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
        gestureListener.onFling(e1, e2, velocityX, velocityY)

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = listener.onSingleTapConfirmed(e)

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            // The dominant axis decides the direction; short or slow moves are not swipes.
            return if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) listener.onSwipeRight() else listener.onSwipeLeft()
                    true
                } else false
            } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) listener.onSwipeBottom() else listener.onSwipeTop()
                true
            } else false
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
