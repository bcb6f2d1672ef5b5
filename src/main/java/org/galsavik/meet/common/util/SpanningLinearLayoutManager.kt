/*
 * Linear layout manager that sizes each child to a fraction of the parent's space along the scroll
 * direction. Every layout params object it creates passes through scaledLayoutParams, which sets
 * the width for horizontal or the height for vertical to ratio times the size minus padding. The
 * constructors differ only in how ratio is filled, and it defaults to 0.25f.
 */
package org.galsavik.meet.common.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanningLinearLayoutManager : LinearLayoutManager {

    private var ratio = 0f

    constructor(context: Context?) : this(context, VERTICAL, false, 0.25f)
    constructor(context: Context?, orientation: Int) : this(context, orientation, false, 0.25f)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : this(
        context,
        orientation,
        reverseLayout,
        0.25f
    )

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
        ratio: Float
    ) : super(context, orientation, reverseLayout){
        this.ratio = ratio
    }

    /**
     * ratio is set by this constructor to the default 0.25f.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.ratio = 0.25f
    }

    private fun getHorizontalSpace(): Int {
        return this.width - this.paddingStart - this.paddingEnd
    }

    private fun getVerticalSpace(): Int {
        return this.height - this.paddingTop - this.paddingBottom
    }

    /**
     * For example, with a width of 1000, paddingStart 20, paddingEnd 20 and a ratio of 0.25, the
     * width becomes (960 * 0.25).toInt() = 240. toInt truncates, and the current width is read at
     * the moment the params are generated.
     */
    private fun scaledLayoutParams(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Only the dimension along the orientation is changed, and the other dimension keeps what
        // super produced.
        when (this.orientation) {
            HORIZONTAL -> {
                params.width = (getHorizontalSpace() * ratio).toInt()
            }
            VERTICAL -> {
                params.height = (getVerticalSpace() * ratio).toInt()
            }
        }
        return params
    }

    /**
     * The three generate overrides all route through scaledLayoutParams, so children get the
     * scaled size whether their params are created fresh, converted from another type or inflated
     * from attributes.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(lp))
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(context, attrs))
    }
}
