/*
 * Builds each index's key by passing the index and its item to key.
 */
package org.galsavik.meet.home.ui

private class UpcomingItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(p1, items[p1])
}
