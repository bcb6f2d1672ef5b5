package org.galsavik.meet.conference.view.widget.composite.layout.gallery

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import org.galsavik.meet.libraries.logs.Logger

/** Layout that arranges gallery tiles in a grid. */
@Suppress("TooManyFunctions")
class GalleryDynamicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "GalleryDynamicLayout"
    }

    private var count = 0
    private var isTablet = false
    var isPortrait = true
    var galleryPageSize = 0
    var isLastPage = false

    // 16:9 is the desired ratio. So, 1.7777778f is the desired tile width to height ratio.
    private val desiredAspectRatio = 1.7777778f

    var adapter: GalleryDynamicLayoutAdapter? = null

    /**
     * Calculate the layout rectangles for each tile based on the number of children and view width
     * and height.
     *
     * In case there's only one child the child will be displayed in full screen.
     *
     * @param width width of the view
     * @param height height of the view
     * @param n number of children in the view
     * @param isTablet value that indicates whether we are on a Tablet device or not
     * @param isLastPage value that indicates whether we are on last gallery page or a different page
     */
    @Suppress("NestedBlockDepth", "LongMethod")
    private fun calculateChildren(
        width: Int,
        height: Int,
        n: Int,
        isTablet: Boolean,
        isLastPage: Boolean
    ): List<Rect> {
        val children = mutableListOf<Rect>()

        var x = 1
        var y = 1

        var W: Int
        var H: Int

        var xOffset = 0
        var yOffset = 0
        var ySpreadOffset = 0

        // Last portrait page of a page with four or more tiles: tiles stay the same square, width
        // / 2, as on full pages. This keeps them from growing to fill the space.
        if (isLastPage && isPortrait && galleryPageSize >= 4) {
            W = width / 2
            H = W
            when (n) {
                1 -> {
                    x = 1
                    y = 1
                    // (1 + galleryPageSize) / 2 is the row count of a full page, so the partial
                    // page sits where a full one would. With width 1000, height 2000 and page size
                    // 6, H = 500, rows = 3 and yOffset = 250. The value is clamped at 0 when rows
                    // overflow the height.
                    yOffset = (height - (1 + galleryPageSize) / 2 * H) / 2
                    if (yOffset < 0) {
                        yOffset = 0
                    }
                    W = H
                }
                2 -> {
                    x = 2
                    y = 1
                    yOffset = (height - (1 + galleryPageSize) / 2 * H) / 2
                    if (yOffset < 0) {
                        yOffset = 0
                    }
                    W = H
                }
                3, 4 -> {
                    x = 2
                    y = 2
                    yOffset = (height - (1 + galleryPageSize) / 2 * H) / 2
                    if (yOffset < 0) {
                        yOffset = 0
                    }
                    W = H
                }
                5, 6 -> {
                    x = 2
                    y = 3
                    // Three rows of width / 2 would not fit, so the rows shrink to a third of the
                    // height and the grid is centred horizontally.
                    if (height < 3 * H) {
                        H = height / 3
                    }
                    yOffset = (height - 3 * H) / 2
                    xOffset = (width - 2 * H) / 2
                    W = H
                }
            }
        } else if (isLastPage && isPortrait && galleryPageSize in 2..3) {
            // This switches on the page size, not on n. The else arm only gives W and H a definite
            // value.
            when (galleryPageSize) {
                3 -> {
                    x = 1
                    y = 3
                    H = height / 3
                    W = H
                    xOffset = (width - W) / 2
                    yOffset = (height - galleryPageSize * H) / 2
                }
                2 -> {
                    x = 1
                    y = 2
                    H = height / 2
                    // A square of half the height may be wider than the view, so it is capped at
                    // the width.
                    W = if (H > width) width else H
                    yOffset = (height - galleryPageSize * H) / 2
                    xOffset = (width - W) / 2
                }
                else -> {
                    W = width
                    H = height
                }
            }
        } else {
            when (n) {
                1 -> {
                    x = 1
                    y = 1
                    W = width
                    H = height
                }
                2 -> {
                    if (isPortrait) {
                        x = 1
                        y = 2
                        H = height / 2
                        W = if (H > width) width else H
                        yOffset = (height - 2 * H) / 2
                        xOffset = (width - W) / 2
                    } else {
                        x = 2
                        y = 1
                        H = height
                        if (2 * H > width) {
                            H = width / 2
                        }
                        W = H
                        xOffset = (width - 2 * W) / 2
                        yOffset = (height - H) / 2
                    }
                }
                3 -> {
                    if (isPortrait) {
                        x = 1
                        y = 3
                        H = height / 3
                        W = H
                        xOffset = (width - W) / 2
                        yOffset = (height - 3 * H) / 2
                    } else {
                        x = 3
                        y = 1
                        H = width / 3
                        if (H > height) {
                            H = height
                        }
                        W = H
                        xOffset = (width - 3 * W) / 2
                        yOffset = (height - H) / 2
                    }
                }
                4 -> {
                    x = 2
                    y = 2
                    if (isPortrait) {
                        x = 2
                        y = 2
                        H = width / 2
                        W = H
                        xOffset = 0
                        yOffset = (height - 2 * H) / 2
                    } else {
                        x = 2
                        y = 2
                        H = height / 2
                        W = H
                        xOffset = (width - 2 * W) / 2
                        yOffset = 0
                    }
                }
                5, 6 -> {
                    if (isPortrait) {
                        x = 2
                        y = 3
                        H = width / 2
                        if (height < 3 * H) {
                            H = height / 3
                        }
                        W = H
                        yOffset = (height - 3 * H) / 2
                        xOffset = (width - 2 * W) / 2
                    } else {
                        x = 3
                        y = 2
                        H = height / 2
                        W = H
                        xOffset = (width - 3 * W) / 2
                        yOffset = 0
                    }
                }
                else -> {
                    // Calculate (x,y) bounds of gallery tile grid that has
                    // desired aspect ratio and fits the 'n' pieces.
                    x = 1
                    y = 1
                    // The grid grows one row or column at a time until x * y >= n. Each step picks
                    // the axis that brings the tile closer to 16:9. With 1080x1920 and n = 7, y
                    // goes to 4 (tile ratio 2.25), then x goes to 2, giving a 2x4 grid.
                    do {
                        if ((x * y) < n) {
                            val widthForTile = (width.toFloat() / x)
                            val heightForTile = (height.toFloat() / y)
                            if ((widthForTile / heightForTile) <= desiredAspectRatio) {
                                // aspectRatio too tall. Grow 'y' and shrink heights
                                y++
                            } else {
                                // aspectRatio too wide. Grow 'x'.
                                x++
                            }
                        } else {
                            break
                        }
                    } while (true)
                    H = height / y
                    W = width / x
                }
            }
        }

        // Portrait rects are emitted row by row and landscape rects column by column. Child i
        // receives rect i, so this order decides which tile lands where.
        if (isPortrait) {
            for (y2 in 0 until y) {
                for (x2 in 0 until x) {
                    // centre the single tile of an incomplete last row
                    if (y2 == 2 && x2 == 0 && n == 5 && isPortrait) {
                        xOffset = (width - W) / 2
                    }
                    // Here the grid is 2x2 for three children, so the second row starts centred. A
                    // fourth rect is still produced.
                    if (y2 == 1 && x2 == 0 && n == 3 && isPortrait && isLastPage) {
                        xOffset = (width - W) / 2
                    }

                    if (n == 5 && !isPortrait) {
                        if (y2 == 0 && x2 == 2) {
                            ySpreadOffset += H / 2
                        } else {
                            ySpreadOffset = 0
                        }
                    }
                    val rect = Rect()
                    rect.left = xOffset + x2 * W
                    rect.top = yOffset + y2 * H + ySpreadOffset
                    rect.right = rect.left + W
                    rect.bottom = rect.top + H
                    children.add(rect)
                }
            }
        } else {
            for (x2 in 0 until x) {
                for (y2 in 0 until y) {
                    // Landscape 5 uses a 3x2 grid. The top tile of the third column drops by H / 2
                    // to sit between the two rows, and every other tile resets the shift. A sixth
                    // rect is still produced.
                    if (n == 5) {
                        if (y2 == 0 && x2 == 2) {
                            ySpreadOffset += H / 2
                        } else {
                            ySpreadOffset = 0
                        }
                    }
                    val rect = Rect()
                    rect.left = xOffset + x2 * W
                    rect.top = yOffset + y2 * H + ySpreadOffset
                    rect.right = rect.left + W
                    rect.bottom = rect.top + H
                    children.add(rect)
                }
            }
        }
        return children
    }

    /**
     * The adapter is released before the view is torn down so it holds no reference to a detached
     * layout.
     */
    override fun onDetachedFromWindow() {
        adapter?.onDetached()
        adapter = null
        super.onDetachedFromWindow()
    }

    /**
     * Measure and layout children so that they are displayed in a grid.
     *
     * See [calculateChildren] for the layout logic.
     *
     * @param changed Indicates whether the layout has changed
     * @param l left
     * @param t top
     * @param r right
     * @param b bottom
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With no tiles, children keep whatever bounds they had.
        if (count == 0) {
            return
        }

        val children = calculateChildren(width, height, count, isTablet, isLastPage)

        for ((index, rect) in children.withIndex()) {
            // getChildAt returns null past the last child, so surplus rects are skipped here.
            val child = getChildAt(index)

            val widthSpec = MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)

            child?.measure(widthSpec, heightSpec)
            child?.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * This is used to update the layout based on the new number of streams and tablet setting.
     *
     * It also measure and layout all the views that are provided.
     *
     * @param count new stream count
     * @param isTablet value that indicates whether we are on a Tablet device or not
     * @param isPortrait value that indicates whether we are on a Portrait mode or not
     * @param views list containing all the views
     * @param galleryPageSize number of tiles on a gallery page
     * @param isLastPage value that indicates whether we are on last gallery page or a different page
     */
    fun update(
        count: Int,
        isTablet: Boolean,
        isPortrait: Boolean,
        views: List<View>,
        galleryPageSize: Int,
        isLastPage: Boolean
    ) {
        // State is stored before the early return so that a later onLayout uses the new values
        // even when count is 0.
        this.count = count
        this.isTablet = isTablet
        this.isPortrait = isPortrait
        this.galleryPageSize = galleryPageSize
        this.isLastPage = isLastPage

        if (count == 0) {
            return
        }
        try {
            // This uses the view's current size, which is 0 before the first layout pass.
            val children = calculateChildren(width, height, count, this.isTablet, isLastPage)
            for ((index, rect) in children.withIndex()) {
                val child = views[index]
                val widthSpec = MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
                child.measure(widthSpec, heightSpec)
                child.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        } catch (e: IndexOutOfBoundsException) {
            Logger.error(TAG, e.message)
        }
    }
}
