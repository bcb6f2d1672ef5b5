/*
 * Places up to three tiles: one large tile, with one or two smaller tiles. update stores the count
 * and orientation, then at once measures and places the views it is given. onLayout later repeats
 * the same rectangle calculation on the group's own children from the stored values, so nothing
 * appears until update has run. Configuration changes and detachment are passed on to the optional
 * adapter.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class SpeakerDynamicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Tile count stored by update. A count of 0 stops both onLayout and update before any
     * placement, and counts above 3 produce no rectangles.
     */
    private var count = 0
    private var isTablet = false
    private var pageSize = 0
    /**
     * Picks the stacked (portrait) or side-column (landscape) branch in calculateChildren and is
     * read at calculation time.
     */
    private var isPortrait = true

    var adapter: SpeakerDynamicLayoutAdapter? = null

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Runs after the base class has handled the new configuration, and does nothing when no
        // adapter is set.
        adapter?.onConfigurationChanged()
    }

    override fun onDetachedFromWindow() {
        adapter?.onDetached()
        super.onDetachedFromWindow()
    }

    // One large tile plus smaller tiles below it (portrait) or to its right (landscape)
    private fun calculateChildren(
        width: Int,
        height: Int,
        children: Int,
        pageSize: Int
    ): List<Rect> {
        // Rectangles come back in tile order, with index 0 as the large tile. Any count other than
        // 1 to 3 returns an empty list.
        val rects = mutableListOf<Rect>()
        when (children) {
            1 -> {
                rects.add(
                    Rect().apply {
                        left = 0
                        top = 0
                        right = width
                        bottom = height
                    }
                )
            }
            2 -> {
                val rect1 = Rect()
                val rect3 = Rect()
                val quadWidth = width / 2
                // Shrinks the square big tile when it and a half-size tile below it would be
                // taller than the view. For width 1080 and height 1200, overflow is 420, realWidth
                // 660, leftDistance 210 and spaceHeight 105.
                val overflow = (width + quadWidth) - height
                val realWidth = if (overflow > 0) width - overflow else width
                val leftDistance = (width - realWidth) / 2
                // Centers the stack vertically. At 1080x1920 the big tile spans y 150..1230 and
                // the small tile spans y 1230..1770, x 270..810.
                val spaceHeight = (height - (realWidth + (realWidth / 2))) / 2
                if (isPortrait) {
                    rect1.left = leftDistance
                    rect1.top = spaceHeight
                    rect1.right = leftDistance + realWidth
                    rect1.bottom = spaceHeight + realWidth
                    val quadHeight = realWidth / 2
                    rect3.left = leftDistance + realWidth / 4
                    rect3.top = spaceHeight + realWidth
                    rect3.right = rect3.left + quadHeight
                    rect3.bottom = rect3.top + quadHeight
                } else {
                    // For 1920x1080 the big tile covers x 0..1380 and the small square covers x
                    // 1380..1920, y 270..810.
                    rect1.left = 0
                    rect1.top = 0
                    val quadHeight = height / 2
                    rect1.right = width - quadHeight
                    rect1.bottom = height
                    rect3.right = rect1.right + quadHeight
                    rect3.left = rect1.right
                    rect3.top = height / 4
                    rect3.bottom = height / 4 + quadHeight
                }
                rects.add(rect1)
                rects.add(rect3)
            }
            3 -> {
                val rect1 = Rect()
                val rect2 = Rect()
                val rect3 = Rect()
                val quadWidth = width / 2
                val overflow = (width + quadWidth) - height
                val realWidth = if (overflow > 0) width - overflow else width
                val leftDistance = (width - realWidth) / 2
                val horizontalHorizontalSpace = realWidth / 2
                val spaceHeight = (height - (realWidth + horizontalHorizontalSpace)) / 2
                if (isPortrait) {
                    rect1.left = leftDistance
                    rect1.top = spaceHeight
                    rect1.right = leftDistance + realWidth
                    rect1.bottom = spaceHeight + realWidth

                    // The two small tiles sit side by side under the big one. At 1080x1920 they
                    // span x 0..540 and x 540..1080, both at y 1230..1770.
                    rect2.left = leftDistance
                    rect2.top = rect1.bottom
                    rect2.right = leftDistance + horizontalHorizontalSpace
                    rect2.bottom = rect1.bottom + horizontalHorizontalSpace

                    rect3.left = leftDistance + horizontalHorizontalSpace
                    rect3.top = rect1.bottom
                    rect3.right = rect3.left + horizontalHorizontalSpace
                    rect3.bottom = rect1.bottom + horizontalHorizontalSpace
                } else {
                    // The two small squares stack in a right column of width height / 2. At
                    // 1920x1080 they sit at y 0..540 and y 540..1080, both at x 1380..1920.
                    rect1.left = 0
                    rect1.top = 0
                    val quadHeight = height / 2
                    rect1.right = (width - quadHeight)
                    rect1.bottom = height

                    rect2.left = rect1.right
                    rect2.top = 0
                    rect2.right = rect1.right + quadHeight
                    rect2.bottom = quadHeight

                    rect3.left = rect1.right
                    rect3.top = quadHeight
                    rect3.right = rect2.left + quadHeight
                    rect3.bottom = height
                }
                rects.add(rect1)
                rects.add(rect2)
                rects.add(rect3)
            }
            else -> Unit
        }
        return rects
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (0 == count) {
            return
        }

        // The rectangles are recomputed from the current size. getChildAt returns null past the
        // last child, and the safe calls then skip that tile.
        val rects = calculateChildren(width, height, count, pageSize)
        rects.forEachIndexed { idx, rect ->
            val child = getChildAt(idx)
            // EXACTLY specs force each child to the rectangle's size, whatever its own layout
            // params.
            val widthSpec = MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
            child?.measure(widthSpec, heightSpec)
            child?.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * Stores the parameters before the zero check, so a later onLayout uses them too. Positions
     * come from the view's current width and height.
     */
    fun update(count: Int, isTablet: Boolean, isPortrait: Boolean, views: List<View>, pageSize: Int) {
        this.count = count
        this.isTablet = isTablet
        this.pageSize = pageSize
        this.isPortrait = isPortrait

        if (count == 0) {
            return
        }
        // views[idx] throws when the list is shorter than the rectangle list. The catch keeps the
        // tiles already placed and drops the rest.
        try {
            val rects = calculateChildren(width, height, count, pageSize)
            rects.forEachIndexed { idx, rect ->
                val child = views[idx]
                val widthSpec = MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
                child.measure(widthSpec, heightSpec)
                child?.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        } catch (ex: IndexOutOfBoundsException) {
            // Fewer views than calculated tiles: stop laying out
        }
    }
}
