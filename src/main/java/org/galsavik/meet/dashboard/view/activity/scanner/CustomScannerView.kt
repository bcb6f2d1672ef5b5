/*
 * Draws a barcode viewfinder overlay: a dimmed mask around a framing area, four corner brackets,
 * and optionally a pulsing horizontal laser line. Both constructors read colors and sizes from
 * resources, then call init() to build the three Paint objects that the IViewFinder setters later
 * adjust. onSizeChanged sizes and places the frame from the view size and screen orientation, and
 * onDraw draws nothing until that has happened. The laser keeps itself animated by scheduling a
 * delayed partial redraw on each draw.
 */
package org.galsavik.meet.dashboard.view.activity.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import me.dm7.barcodescanner.core.DisplayUtils

import com.galsavik.meet.lite.R

import me.dm7.barcodescanner.core.IViewFinder

class CustomScannerView : View, IViewFinder {
    /**
     * Divides the vertical slack to place the frame above center: a 1000 px view with a 600 px
     * frame gets topOffset 400 / 2.5 = 160, leaving 240 px below.
     */
    private val yOffSet = 2.5f
    private val mDefaultLaserColor: Int
    private val mDefaultMaskColor: Int
    private val mDefaultBorderColor: Int
    private val mDefaultBorderStrokeWidth: Int
    private val mDefaultBorderLineLength: Int
    /**
     * Set by updateFramingRect; the mask and border draw from these sizes and offsets, not from
     * mFramingRect.
     */
    private var currentHeight = 0
    private var currentWidth = 0
    private var leftOffset = 0
    private var mBorderLineLength = 0
    private lateinit var mBorderPaint: Paint
    private lateinit var mFinderMaskPaint: Paint
    private var mFramingRect: Rect? = null
    private var mIsLaserEnabled = false
    private lateinit var mLaserPaint: Paint
    private var mSquareViewFinder = false
    /**
     * Shrinks only the right and bottom edges of mFramingRect, so it moves the laser but not the
     * mask or border.
     */
    private var mViewFinderOffset = 0
    /**
     * Index into SCANNER_ALPHA, advanced once per laser draw.
     */
    private var scannerAlpha = 0
    private var topOffset = 0f
    /**
     * Gates border drawing; both constructors set it to true.
     */
    private var draw:Boolean= false

    companion object Defaults {
        private const val ANIMATION_DELAY = 80L
        private const val DEFAULT_SQUARE_DIMENSION_RATIO = 0.6849315f
        private const val LANDSCAPE_HEIGHT_RATIO = 5f / 8
        private const val LANDSCAPE_WIDTH_HEIGHT_RATIO = 7f / 5
        private const val MIN_DIMENSION_DIFF = 50
        /**
         * Padding in px added on every side of the frame for the region the laser redraws.
         */
        private const val POINT_SIZE = 10
        private const val PORTRAIT_WIDTH_HEIGHT_RATIO = 3f / 4
        private const val PORTRAIT_WIDTH_RATIO = 3f / 4
        var SQUARE_DIMENSION_RATIO =
            DEFAULT_SQUARE_DIMENSION_RATIO
        /**
         * Alpha cycle rising to 255 and falling back; eight steps with redraws at least 80 ms
         * apart make one pulse take at least 640 ms.
         */
        private val SCANNER_ALPHA = intArrayOf(0, 64, 128, 192, 255, 192, 128, 64)
    }

    /**
     * Each constructor must assign every default val before init(), because init() copies them
     * into the paints.
     */
    constructor(context: Context) : super(context) {
        mDefaultLaserColor = ContextCompat.getColor(getContext(),R.color.viewfinder_laser)
        mDefaultMaskColor = ContextCompat.getColor(getContext(),R.color.viewfinder_mask)
        mDefaultBorderColor = ContextCompat.getColor(getContext(),R.color.viewfinder_border)
        mDefaultBorderStrokeWidth = getResources().getInteger(R.integer.viewfinder_border_width)
        mDefaultBorderLineLength = getResources().getInteger(R.integer.viewfinder_border_length)
        draw=true
        init()
    }

    /**
     * Draws a 3 px band from centerY - 1 to centerY + 2 across the frame, then schedules a redraw
     * of the frame plus POINT_SIZE after ANIMATION_DELAY; that redraw calls onDraw again, so the
     * laser keeps animating while it stays enabled.
     */
    private fun drawLaser(canvas: Canvas) {
        val framingRect = getFramingRect()
        mLaserPaint?.let {
            // Steps the pulse, wrapping with the modulo so index 7 goes back to 0.
            it.alpha = SCANNER_ALPHA.get(scannerAlpha)
            scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.size
        }
        val framingRect2 = framingRect
        val centerY = framingRect2!!.height() / 2 + framingRect2.top
        canvas.drawRect(
            framingRect2.left.toFloat() + 2.0f,
            centerY.toFloat() - 1.0f,
            framingRect2.right
                .toFloat() - 1.0f,
            centerY.toFloat() + 2.0f,
            mLaserPaint!!
        )
        postInvalidateDelayed(
            ANIMATION_DELAY,
            framingRect2.left - POINT_SIZE,
            framingRect2.top - POINT_SIZE,
            framingRect2.right + POINT_SIZE,
            framingRect2.bottom + POINT_SIZE
        )
    }
    /**
     * Each corner is an L with arms mBorderLineLength long, placed 8 px outside the frame.
     */
    private fun drawViewFinderBorder(canvas: Canvas) {
        val width = canvas.width
        mBorderPaint?.let {
            if (draw) {
                val path = Path()
                path.moveTo((leftOffset - 8).toFloat(), topOffset + mBorderLineLength)
                path.lineTo((leftOffset - 8).toFloat(), topOffset - 8)
                path.lineTo((leftOffset + mBorderLineLength).toFloat(), topOffset - 8)

                canvas.drawPath(path, mBorderPaint!!)

                // Right-hand corners mirror the left ones from the canvas width; with width 1080
                // and leftOffset 135 the right edge is 945 and the bracket sits at 953.
                path.moveTo((width - leftOffset + 8).toFloat(), topOffset + mBorderLineLength)
                path.lineTo((width - leftOffset + 8).toFloat(), topOffset - 8)
                path.lineTo((width - leftOffset - mBorderLineLength).toFloat(), topOffset - 8)

                canvas.drawPath(path, mBorderPaint!!)

                path.moveTo(
                    (width - leftOffset + 8).toFloat(),
                    topOffset + currentHeight - mBorderLineLength
                )
                path.lineTo((width - leftOffset + 8).toFloat(), topOffset + currentHeight + 8)
                path.lineTo(
                    (width - leftOffset - mBorderLineLength).toFloat(),
                    topOffset + currentHeight + 8
                )

                canvas.drawPath(path, mBorderPaint!!)

                path.moveTo((leftOffset - 8).toFloat(), topOffset + currentHeight - mBorderLineLength)
                path.lineTo((leftOffset - 8).toFloat(), topOffset + currentHeight + 8)
                path.lineTo((leftOffset + mBorderLineLength).toFloat(), topOffset + currentHeight + 8)

                canvas.drawPath(path, mBorderPaint!!)

            }
        }

    }

    /**
     * Paints four rectangles: a full-width band above the frame, left and right strips down to the
     * bottom, and a band below the frame between them, leaving only the frame clear.
     */
    private fun drawViewFinderMask(canvas: Canvas?) {
        val width: Int
        var bottom: Float
        val height = canvas!!.height.also { width = canvas.width }
        val right: Float = width.toFloat()
        bottom = height.toFloat()
        canvas.drawRect(0.0f, 0.0f, right, topOffset, mFinderMaskPaint!!)
        canvas.drawRect(0.0f, topOffset, leftOffset.toFloat(), bottom, mFinderMaskPaint!!)
        canvas.drawRect((width - leftOffset).toFloat(), topOffset, right, bottom, mFinderMaskPaint!!)
        canvas.drawRect(
            leftOffset.toFloat(),
            topOffset + currentHeight,
            (width - leftOffset).toFloat(),
            bottom,
            mFinderMaskPaint!!
        )
    }


    /**
     * Calling this again replaces all three paints and the line length, discarding values set
     * through the setters.
     */
    fun init() {

        mLaserPaint = Paint()
        mLaserPaint.color = mDefaultLaserColor
        mLaserPaint.style = Paint.Style.FILL
        mFinderMaskPaint = Paint()
        mFinderMaskPaint?.color = mDefaultMaskColor
        mBorderPaint = Paint()
        mBorderPaint?.color = mDefaultBorderColor
        mBorderPaint?.style = Paint.Style.STROKE
        mBorderPaint?.strokeWidth = mDefaultBorderStrokeWidth.toFloat()
        mBorderPaint?.isAntiAlias = true
        mBorderLineLength = mDefaultBorderLineLength

    }

    /**
     * getFramingRect stays null until the first onSizeChanged, so early draws paint nothing.
     */
    override fun onDraw(canvas: Canvas) {
        if (getFramingRect() == null) {
            return
        }
        drawViewFinderMask(canvas)
        drawViewFinderBorder(canvas)
        if (mIsLaserEnabled) {
            drawLaser(canvas)
        }
    }

    /**
     * Recomputes from the current width and height; the old sizes are not used.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateFramingRect()
    }

    override fun setBorderAlpha(alpha: Float) {
        // Maps 0..1 to 0..255 with truncation, so 0.5 gives 127.
        val alpha2 = (255.0f * alpha).toInt()
        mBorderPaint?.alpha = alpha2
    }

    override fun setBorderColor(color: Int) {
        mBorderPaint?.color = color

    }

    override fun setBorderCornerRadius(radius: Int) {
        mBorderPaint?.pathEffect = CornerPathEffect(radius.toFloat())

    }

    /**
     * Sets the join style where each bracket's two arms meet.
     */
    override fun setBorderCornerRounded(isEnabled: Boolean) {
        if (isEnabled) {
            mBorderPaint?.strokeJoin = Paint.Join.ROUND
        } else {
            mBorderPaint?.strokeJoin = Paint.Join.BEVEL
        }
    }

    override fun setBorderStrokeWidth(width: Int) {
        mBorderPaint?.strokeWidth = width.toFloat()
    }

    override fun setLaserColor(laserColor: Int) {
        mLaserPaint?.color = laserColor
    }

    override fun setMaskColor(maskColor: Int) {
        mFinderMaskPaint?.color = maskColor
    }

    /**
     * Only requests a redraw; it does not recompute the frame.
     */
    override fun setupViewFinder() {
        invalidate()
    }

    @Synchronized
    fun updateFramingRect() {
        // Example, portrait and not square, 1080 x 1920: width 810, height 607 (607.5 truncated),
        // leftOffset 135, topOffset 1313 / 2.5 = 525.2.
        val parent = Point(width, height)
        // 1 is portrait
        val orientation: Int = DisplayUtils.getScreenOrientation(context)
        // In portrait both sides come from the width, so the frame is square; in landscape the
        // width uses the mutable SQUARE_DIMENSION_RATIO and matches the height only while that
        // ratio keeps its default.
        if (mSquareViewFinder) {
            if (orientation != 1) {
                currentHeight = (height * DEFAULT_SQUARE_DIMENSION_RATIO).toInt()
                currentWidth = (height * SQUARE_DIMENSION_RATIO).toInt()
            } else {
                val currentWidth2 = (width * DEFAULT_SQUARE_DIMENSION_RATIO).toInt()
                currentWidth = currentWidth2
                currentHeight = currentWidth2
            }
        } else if (orientation != 1) {
            currentHeight = (height * LANDSCAPE_HEIGHT_RATIO).toInt()
            currentWidth = (currentHeight * LANDSCAPE_WIDTH_HEIGHT_RATIO).toInt()
        } else {
            currentWidth = (width * PORTRAIT_WIDTH_RATIO).toInt()
            currentHeight = (currentWidth * PORTRAIT_WIDTH_HEIGHT_RATIO).toInt()
        }
        // Clamps to the view minus 50 px: a 500 x 1000 view reported as landscape gets height 625
        // and width 875, so the width becomes 450.
        if (currentWidth > width) {
            currentWidth = width - 50
        }
        if (currentHeight > height) {
            currentHeight = height - 50
        }
        // Integer division centers horizontally; topOffset stays a float because yOffSet is a
        // float.
        leftOffset = (parent.x - currentWidth) / 2
        topOffset = ((parent.y - currentHeight) / yOffSet)
        // Truncates topOffset to an int here, while the mask and border use the float value.
        mFramingRect = Rect(
            leftOffset,
            topOffset.toInt(),
            leftOffset + currentWidth - mViewFinderOffset,
            topOffset.toInt() + currentHeight - mViewFinderOffset
        )
    }

    /**
     * Used for XML inflation; it sets up the view exactly as the one-argument constructor does.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mDefaultLaserColor = ContextCompat.getColor(getContext(),R.color.viewfinder_laser)
        mDefaultMaskColor = ContextCompat.getColor(getContext(),R.color.viewfinder_mask)
        mDefaultBorderColor = ContextCompat.getColor(getContext(),R.color.viewfinder_border)
        mDefaultBorderStrokeWidth = getResources().getInteger(R.integer.viewfinder_border_width)
        mDefaultBorderLineLength = getResources().getInteger(R.integer.viewfinder_border_length)
        draw=true
        init()
    }

    override fun getFramingRect(): Rect? {
        return mFramingRect
    }

    /**
     * Applies on the next draw; no redraw is requested here.
     */
    override fun setBorderLineLength(length: Int) {
        mBorderLineLength = length
    }

    /**
     * Disabling stops the animation, because drawLaser is what schedules each redraw.
     */
    override fun setLaserEnabled(isLaserEnabled: Boolean) {
        mIsLaserEnabled = isLaserEnabled
    }

    /**
     * Read only in updateFramingRect, so it applies at the next size change.
     */
    override fun setSquareViewFinder(isSquareViewFinder: Boolean) {
        mSquareViewFinder = isSquareViewFinder
    }

    /**
     * Also read only in updateFramingRect.
     */
    override fun setViewFinderOffset(offset: Int) {
        mViewFinderOffset = offset
    }


}
