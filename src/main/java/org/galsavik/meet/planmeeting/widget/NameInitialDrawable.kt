/*
 * Draws a name initial in white bold text centred on a filled circle that takes the size of the
 * drawable's bounds. The circle colour is resolved from resources once at construction, and the
 * text size and position are recomputed from the bounds on each draw.
 */
package org.galsavik.meet.planmeeting.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R

/**
 * Renders a round avatar showing a name initial, with the text size and position scaled to the
 * bounds on each draw.
 */
class NameInitialDrawable(private val nameInitial: String = "", context: Context) : Drawable() {
    private val backgroundPaint =
        Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            // The colour is resolved once here, so it does not follow later theme changes.
            color = ContextCompat.getColor(context, R.color.view_divider_dark)
        }
    private val textPaint =
        Paint(Paint.FAKE_BOLD_TEXT_FLAG).apply {
            color = Color.WHITE
        }

    override fun draw(canvas: Canvas) {
        // The text size is 45% of the height, so a 100 px tall bound gives 45 px text.
        textPaint.textSize = bounds.height() * 0.45f
        textPaint.textAlign = Paint.Align.CENTER
        // The radius comes from the height alone, so a bound wider than it is tall still gets a
        // circle sized to the height.
        canvas.drawCircle(
            bounds.width() / 2f,
            bounds.height() / 2f,
            bounds.height() / 2f,
            backgroundPaint
        )
        // The baseline is moved below the centre by 17.5% of the height so the glyphs sit roughly
        // centred; a 100 px height puts it at y = 67.5.
        canvas.drawText(
            nameInitial, bounds.width() / 2f,
            bounds.height() / 2f + (bounds.height() * 0.35f * .5f), textPaint
        )
    }

    /**
     * Alpha and colour filters are ignored, so the paints keep their fixed colours.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity(): Int = PixelFormat.UNKNOWN
}
