package org.galsavik.meet.conference.screenshare

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * Frame around a shared screen that can be pinched to zoom (1x to 4x) and dragged while zoomed.
 * The zoom applies to the children; the frame itself keeps its bounds.
 */
class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScaleGestureDetector.OnScaleGestureListener {

    private val scaleDetector = ScaleGestureDetector(context, this)
    private var scale = MIN_ZOOM
    private var lastX = 0f
    private var lastY = 0f
    private var dx = 0f
    private var dy = 0f

    val isZoomed: Boolean get() = scale > MIN_ZOOM

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        ev.pointerCount > 1 || (isZoomed && ev.actionMasked == MotionEvent.ACTION_MOVE)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (isZoomed && !scaleDetector.isInProgress) {
                dx += event.x - lastX
                dy += event.y - lastY
                lastX = event.x
                lastY = event.y
                applyTransform()
            }
        }
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale = (scale * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
        applyTransform()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (!isZoomed) resetZoom()
    }

    /** Back to 1x, centred. */
    fun resetZoom() {
        scale = MIN_ZOOM
        dx = 0f
        dy = 0f
        applyTransform()
    }

    private fun applyTransform() {
        // A zoomed child may be moved only as far as its enlarged edge stays inside the frame.
        val maxDx = (width * (scale - 1)) / 2
        val maxDy = (height * (scale - 1)) / 2
        dx = dx.coerceIn(-maxDx, maxDx)
        dy = dy.coerceIn(-maxDy, maxDy)
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                scaleX = scale
                scaleY = scale
                translationX = dx
                translationY = dy
            }
        }
    }

    companion object {
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 4f
    }
}
