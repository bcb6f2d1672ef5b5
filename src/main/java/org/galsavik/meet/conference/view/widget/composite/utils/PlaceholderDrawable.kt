/*
 * Draws a placeholder avatar: a filled circle that fills the shorter side of the bounds, with a
 * line of text centred inside it. Assigning user sets that text and re-measures it, and a bounds
 * change also re-measures it, so the text size always follows the current size. draw looks up the
 * circle and text colours from HelperUtility on every frame. A user whose id is
 * "GallerySizeTileId" is handled specially: the text is "+" plus the name, the text is half size,
 * and the colours are gray on white.
 */
package org.galsavik.meet.conference.view.widget.composite.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.view.widget.composite.model.User
import kotlin.math.min

abstract class PlaceholderDrawable protected constructor(val context: Context, val style: Type) :
    GradientDrawable() {
    enum class Type {
        CameraMuted,
        VideoAwaiting,
        VideoLimited
    }

    private val textBounds = Rect()

    private val textPaint = TextPaint()

    private val backgroundPaint = Paint()

    private var text: String = ""

    companion object {
        private const val CIRCLE_SIZE_RATIO = 0.9f
        private const val TEXT_SIZE_RATIO = 0.5f
    }

    init {
        this.textPaint.isAntiAlias = true
        this.backgroundPaint.isAntiAlias = true
        this.backgroundPaint.style = Paint.Style.FILL
    }

    var user = User.Null
        set(value) {
            // The text is set before updateTextBounds because the measuring step reads it.
            field = value
            text =
                if (user.id == "GallerySizeTileId") "+" + user.name else HelperUtility.getFirstLastCharName(user.name)
            updateTextBounds()
        }

    private fun updateTextBounds() {
        // For example, 200x100 bounds give 100 * 0.5 = 50 and 50 * 0.9 = 45 px text, and the
        // gallery tile gets 22.5 px.
        val initialTextSize = min(bounds.width(), bounds.height()) * TEXT_SIZE_RATIO
        textPaint.textSize = (initialTextSize * CIRCLE_SIZE_RATIO)
        if (user.id == "GallerySizeTileId") {
            textPaint.textSize = initialTextSize * CIRCLE_SIZE_RATIO / 2
        }
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val colorsValues = HelperUtility.setTextInOval(context, displayText = user.name)
        // This holds the shorter side, which is halved below so the circle fits inside the bounds.
        val radius = min(bounds.width(), bounds.height())
        val centerX = bounds.centerX().toFloat()
        val centerY = bounds.centerY().toFloat()
        this.textPaint.color = colorsValues[1]
        this.backgroundPaint.color = colorsValues[0]
        if (user.id == "GallerySizeTileId") {
            this.backgroundPaint.color = context.resources.getColor(R.color.gray)
            this.textPaint.color = context.resources.getColor(R.color.color_white)
        }
        canvas.drawCircle(centerX, centerY, radius / 2f, backgroundPaint)
        // getTextBounds measures from the baseline origin, so left and bottom are removed to
        // centre the glyphs. For example, centerX 100, width 40 and left 2 give textX 78.
        val textX = centerX - (textBounds.width() / 2f) - textBounds.left
        val textY = centerY + (textBounds.height() / 2f) - textBounds.bottom - 0
        canvas.drawText(text, textX, textY, textPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateTextBounds()
    }

    /**
     * Alpha and colour filters are ignored, and the drawable always reports itself as translucent.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
