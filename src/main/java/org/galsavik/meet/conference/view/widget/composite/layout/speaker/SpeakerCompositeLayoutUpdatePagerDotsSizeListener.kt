/*
 * Dot indicator listener that passes the active page to the layout's dots indicator. It ignores
 * positions at or beyond pageSize, so position 3 with pageSize 3 selects nothing.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker

import org.galsavik.meet.util.dotindicator.DotIndicatorListener

internal class SpeakerCompositeLayoutUpdatePagerDotsSizeListener(
    private val pageSize: Int,
    private val layout: SpeakerCompositeLayout
) : DotIndicatorListener {
    override fun setActivePageNumber(pos: Int) {
        if (pos < pageSize) {
            layout.dotsIndicator.setDotSelection(pos)
        }
    }
}
