/*
 * Relays the dot indicator's active page number to the layout's dotsIndicator as its selected dot.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery

import org.galsavik.meet.util.dotindicator.DotIndicatorListener

class PagerDotsSizeListener(
    private val pageSize: Int,
    private val layout: GalleryCompositeLayout
) : DotIndicatorListener {
    override fun setActivePageNumber(page: Int) {
        // Page numbers at or beyond pageSize are ignored, leaving the current selection unchanged.
        if (page < pageSize)
            layout.dotsIndicator.setDotSelection(page)
    }

}
