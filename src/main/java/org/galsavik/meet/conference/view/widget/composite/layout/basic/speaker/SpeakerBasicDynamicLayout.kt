/*
 * Lays out up to four child tiles as one large tile plus a strip of smaller ones, along the bottom
 * in portrait or down the left side in landscape. The adapter pushes the tile count, orientation
 * and views through update, which stores them and measures and places the given views at once.
 * onLayout later repeats the placement on the current children in child order. Both use
 * calculateChildren, which turns the stored count and orientation plus the current size into one
 * Rect per slot. Detach and configuration changes are passed on to the adapter, which rebuilds the
 * tiles.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class SpeakerBasicDynamicLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Receives detach and configuration callbacks; while null those events reach only ViewGroup.
     */
    var adapter: SpeakerBasicDynamicLayoutAdapter? = null
    /**
     * Slot count from the last update call; 0 makes both update and onLayout place nothing.
     */
    private var count = 0
    private var isTablet = false
    /**
     * Chooses the portrait or landscape branch of calculateChildren and is read at layout time, so
     * update must set it before onLayout uses it.
     */
    private var isPortrait = true
    public override fun onDetachedFromWindow() {
        // The adapter clears its tiles and state before the ViewGroup detach runs.
        adapter?.onDetached()
        super.onDetachedFromWindow()
    }

    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The adapter removes every child and builds new tiles for the new configuration.
        adapter?.onConfigurationChanged()
    }

    fun update(
        count: Int,
        isTablet: Boolean,
        isPortrait: Boolean,
        views: List<View>
    ){
        this.count = count
        this.isTablet = isTablet
        this.isPortrait = isPortrait
        // With no users only the fields change; no child is measured or placed here.
        if (count == 0) return
        try {
            // Uses the layout's current width and height, so before the first layout pass (both 0)
            // every slot is an empty Rect. Rect i goes to views[i], and EXACTLY specs force each
            // tile to its slot size.
            calculateChildren(width, height, count).withIndex().forEach { (index, rect) ->
                val view = views[index]
                val wSpec = MeasureSpec.makeMeasureSpec(
                    rect.width(),
                    MeasureSpec.EXACTLY
                )
                val hSpec = MeasureSpec.makeMeasureSpec(
                    rect.height(),
                    MeasureSpec.EXACTLY
                )
                view.measure(wSpec, hSpec)
                view.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        } catch (ex: IndexOutOfBoundsException) {
            // fewer views than computed slots: stop laying out
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (count == 0) return
        // Same placement as update, but slot i takes the i-th child, so it follows child order,
        // which the adapter may change by moving a sharing tile to child 0. getChildAt gives null
        // past the last child and that slot is skipped.
        calculateChildren(width, height, count).withIndex().forEach { (index, rect) ->
            val view: View? = getChildAt(index)
            val wSpec = MeasureSpec.makeMeasureSpec(
                rect.width(),
                MeasureSpec.EXACTLY
            )
            val hSpec = MeasureSpec.makeMeasureSpec(
                rect.height(),
                MeasureSpec.EXACTLY
            )
            view?.measure(wSpec, hSpec)
            view?.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * Returns one full-size rect for count 1, two halves for 2, one large plus two small for 3,
     * and one large plus three small for any other count. Example, portrait 1080x1920 with 4
     * slots: the strip is 540 tall, so rect1 is 0,0-1080,1380 and the three bottom tiles are 360
     * wide.
     */
    private fun calculateChildren(width: Int, height: Int, count: Int): List<Rect> {
        val rects = mutableListOf<Rect>()
        when (count) {
            1 -> {
                val rect = Rect()
                rect.left = 0
                rect.top = 0
                rect.right = width
                rect.bottom = height
                rects.add(rect)
            }
            2 -> {
                val rect1 = Rect()
                val rect2 = Rect()
                if (isPortrait) {
                    rect1.left = 0
                    rect1.top = 0
                    rect1.right = width
                    rect1.bottom = height / 2
                    rect2.right = width
                    rect2.bottom = height
                    rect2.left = 0
                    rect2.top = height / 2
                } else {
                    rect2.left = 0
                    rect2.top = 0
                    rect2.right = width / 2
                    rect2.bottom = height
                    rect1.right = width
                    rect1.bottom = height
                    rect1.left = width / 2
                    rect1.top = 0
                }
                rects.add(rect1)
                rects.add(rect2)
            }
            3 -> {
                val rect1 = Rect()
                val rect2 = Rect()
                val rect3 = Rect()
                // Portrait: the bottom strip is width/2 tall. Landscape: the left column is
                // (height/3)*16/9 wide in integer maths. Example, 1920x900 landscape: 300*16/9 =
                // 533, so rect1 spans x 533 to 1920.
                val (dynamicWidth, dynamicHeight) = if(isPortrait) {
                    width / 2 to 0
                } else {
                    0 to (height / 3) * 16 / 9
                }

                if (isPortrait) {

                    rect1.left = 0
                    rect1.top = 0
                    rect1.right = width
                    rect1.bottom = height - dynamicWidth

                    rect2.left = 0
                    // Two square tiles, each width/2 on a side: for example 540x540 under a
                    // 1080x1380 main tile on a 1080x1920 layout.
                    rect2.top = height - dynamicWidth
                    rect2.right = width / 2
                    rect2.bottom = height

                    rect3.left = width / 2
                    rect3.top = height - dynamicWidth
                    rect3.right = width
                    rect3.bottom = height
                } else {
                    rect1.left = dynamicHeight
                    rect1.top = 0
                    rect1.right = width
                    rect1.bottom = height

                    rect2.left = 0
                    rect2.top = 0
                    // The two small tiles split the left column's height in halves.
                    rect2.right = dynamicHeight
                    rect2.bottom = height / 2

                    rect3.left = 0
                    rect3.top = height / 2
                    rect3.right = dynamicHeight
                    rect3.bottom = height

                }
                rects.add(rect1)
                rects.add(rect2)
                rects.add(rect3)
            }
            else -> {
                val rect1 = Rect()
                val rect2 = Rect()
                val rect3 = Rect()
                val rect4 = Rect()
                // Same strip sizes as the three-slot case; only the split into three small tiles
                // differs.
                val (dynamicWidth, dynamicHeight) = if(isPortrait) {
                    width / 2 to 0
                } else {
                    0 to (height / 3) * 16 / 9
                }
                if (isPortrait) {

                    rect1.left = 0
                    rect1.top = 0
                    rect1.right = width
                    rect1.bottom = height - dynamicWidth

                    rect2.left = 0
                    rect2.top = height - dynamicWidth
                    // Thirds use integer division and the last tile ends at width, so it takes the
                    // remainder: at width 1000 the tiles are 333, 333 and 334 wide.
                    rect2.right = width / 3
                    rect2.bottom = height

                    rect3.left = width / 3
                    rect3.top = height - dynamicWidth
                    rect3.right = (width / 3) * 2
                    rect3.bottom = height

                    rect4.left = (width / 3) * 2
                    rect4.top = height - dynamicWidth
                    rect4.right = width
                    rect4.bottom = height
                } else {
                    rect1.left = dynamicHeight
                    rect1.top = 0
                    rect1.right = width
                    rect1.bottom = height

                    rect2.left = 0
                    rect2.top = 0
                    rect2.right = dynamicHeight
                    // The column is split in thirds of the height, and the last tile ends at
                    // height to take any remainder.
                    rect2.bottom = height / 3

                    rect3.left = 0
                    rect3.top = height / 3
                    rect3.right = dynamicHeight
                    rect3.bottom = height / 3 * 2

                    rect4.left = 0
                    rect4.top = (height / 3) * 2
                    rect4.right = dynamicHeight
                    rect4.bottom = height
                }

                rects.add(rect1)
                rects.add(rect2)
                rects.add(rect3)
                rects.add(rect4)
            }
        }
        return rects
    }

}
