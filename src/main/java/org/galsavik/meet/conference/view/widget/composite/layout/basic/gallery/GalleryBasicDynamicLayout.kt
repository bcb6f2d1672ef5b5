/*
 * Lays out one tile per visible user by splitting the ViewGroup's area into a rows-by-columns grid
 * and stretching some tiles across two cells to cover the cells left over. update stores the tile
 * count and the tablet and orientation flags, then measures and places the given views right away.
 * onLayout repeats the same calculation from those stored fields whenever the system lays the view
 * out, matching rectangle i to child i, so children must already be in tile order. Detaching from
 * the window first hands control to the adapter so it can clear its views and subscription.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GalleryBasicDynamicLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Receives onDetached when this layout leaves the window; it is set from outside and may stay
     * null.
     */
    var adapter: GalleryBasicDynamicLayoutAdapter? = null
    /**
     * Target tile width divided by height; it decides whether the grid grows by a row or a column,
     * and which way leftover cells are covered.
     */
    private val desiredAspectRatio = 1.7777778f
    /**
     * Number of tiles last passed to update; 0 makes onLayout place nothing.
     */
    private var count = 0
    /**
     * Read only for two, three and four tiles (four only when not a tablet), to stack tiles in one
     * column rather than one row.
     */
    private var isPortrait = true
    private var isTablet = false

    /**
     * Rectangles are recomputed from the current size and paired with children by index;
     * getChildAt returns null past the last child, so surplus rectangles are skipped, and children
     * beyond the rectangle count are not measured or placed here.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (this.count != 0) {
            for (indexed in calculateChildren(width, height, this.count, this.isTablet).withIndex()) {
                val index = indexed.index
                val child = getChildAt(index)
                val rect = indexed.value
                // EXACTLY specs force each child to the rectangle's size whatever it would ask for
                // itself.
                val measuredWidthSpec = View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY)
                val measuredHeightSpec = View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY)
                if (child != null) {
                    child.measure(measuredWidthSpec, measuredHeightSpec)
                }
                if (child != null) {
                    child.layout(rect.left, rect.top, rect.right, rect.bottom)
                }
            }
        }
    }

    // Splits the area into a grid; when there are fewer users than cells,
    // some tiles are stretched over two cells to cover the empty ones.
    private fun calculateChildren(width: Int, height: Int, count: Int, isTablet: Boolean): List<Rect> {
        val result = ArrayList<Rect>()
        var rows = 1
        var cols = 1

        // Adds rows or columns until every user has a cell, keeping tiles close to the desired aspect ratio.
        fun adjustRawsAndColomns() {
            // Example: 5 tiles in 1080x1920 give tile ratios 0.56, 1.13 and 1.69, each adding a
            // row, then 2.25 adds a column, ending at a 4x2 grid.
            while (rows * cols < count) {
                if (width.toFloat() / cols / (height.toFloat() / rows) <= desiredAspectRatio) {
                    rows++
                } else {
                    cols++
                }
            }
        }

        // One tile fills the area; two and three go in one column in portrait and one row
        // otherwise; four is 2x2 on tablets and a single column or row elsewhere; five and six are
        // 3x2 on tablets. Five or six off tablets, and any count above six, use the growth loop.
        if (count != 1) {
            if (count != 2) {
                if (count == 3) {
                    if (this.isPortrait) {
                        rows = 3
                        cols = 1
                    } else {
                        rows = 1
                        cols = 3
                    }
                } else if (count == 4) {
                    if (isTablet) {
                        rows = 2
                        cols = 2
                    } else if (this.isPortrait) {
                        rows = 4
                        cols = 1
                    } else {
                        rows = 1
                        cols = 4
                    }
                } else if (count != 5) {
                    if (count != 6) {
                        adjustRawsAndColomns()
                    } else if (isTablet) {
                        rows = 3
                        cols = 2
                    } else {
                        adjustRawsAndColomns()
                    }
                } else if (isTablet) {
                    rows = 3
                    cols = 2
                } else {
                    adjustRawsAndColomns()
                }
            } else if (this.isPortrait) {
                rows = 2
                cols = 1
            } else {
                rows = 1
                cols = 2
            }
        } else {
            rows = 1
            cols = 1
        }
        val rowCount = rows
        // Cells left without a tile, e.g. 8 - 5 = 3 for five tiles on a 4x2 grid; cell pairs whose
        // index is below this are merged into one tile.
        val hiddenSlots = rows * cols - count
        val baseTileWidth = width / cols
        val baseTileHeight = height / rows
        // True when a base tile is narrower than the target ratio, so leftover cells are covered
        // by widening tiles over column pairs; otherwise tiles are lengthened over row pairs.
        val isTileFillHorizontally = baseTileWidth.toFloat() / baseTileHeight < this.desiredAspectRatio
        for (row in 0 until rowCount) {
            val colCount = cols
            for (column in 0 until colCount) {
                // Index of the pair this cell belongs to: column pairs counted row by row when
                // widening, row pairs counted across when lengthening. With 2 columns, widening
                // gives the row number, so rows 0 to 2 of the 4x2 example are merged.
                val totalRow = if (isTileFillHorizontally) cols / 2 * row + column / 2 else row / 2 * cols + column
                val isShown = if (isTileFillHorizontally) {
                    // The second cell of a merged pair gets no tile of its own; the first cell's
                    // tile grows over it.
                    column % 2 != 1 || totalRow >= hiddenSlots
                } else {
                    row % 2 != 1 || totalRow >= hiddenSlots
                }
                if (isShown) {
                    val rect = Rect()
                    rect.left = column * baseTileWidth
                    rect.top = row * baseTileHeight
                    rect.right = rect.left + baseTileWidth
                    rect.bottom = rect.top + baseTileHeight
                    if (isTileFillHorizontally) {
                        // Widens the first cell of a merged pair unless it sits in the last
                        // column, which has no neighbour to the right when the column count is
                        // odd.
                        if (column % 2 == 0 && totalRow < hiddenSlots && column < cols - 1) {
                            rect.right += baseTileWidth
                        }
                    } else if (row % 2 == 0 && totalRow < hiddenSlots && row < rows - 1) {
                        rect.bottom += baseTileHeight
                    }
                    result.add(rect)
                }
            }
        }
        return result
    }

    /**
     * The adapter clears its views and subscription before the normal detach runs.
     */
    public override fun onDetachedFromWindow() {
        adapter?.onDetached()
        super.onDetachedFromWindow()
    }

    /**
     * Lays out the given views at once with the current width and height, in the same order
     * onLayout uses for children; storing the fields lets a later layout pass reproduce the
     * result.
     */
    fun update(count: Int, isTablet: Boolean, isPortrait: Boolean, views: List<View>) {
        this.count = count
        this.isTablet = isTablet
        this.isPortrait = isPortrait
        if (this.count != 0) {
            for (indexed in calculateChildren(width, height, this.count, this.isTablet).withIndex()) {
                val index = indexed.index
                val rect = indexed.value
                try {
                    val child = views[index]
                    child.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY))
                    child.layout(rect.left, rect.top, rect.right, rect.bottom)
                } catch (e: IndexOutOfBoundsException) {
                    return
                }
            }
        }
    }
}
