/*
 * Pairs an optional swipe event with an adapter mode, which is Gallery when no mode is passed.
 */
package org.galsavik.meet.conference.view.widget.composite.model

import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter

data class SwipeData(
    val swipeEvent: SwipeEvent? = null,
    val mode: CompositeAdapter.Mode? = CompositeAdapter.Mode.Gallery
)
