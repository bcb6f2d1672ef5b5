/*
 * Every index gets a null content type, and items[p1] still throws when the index is out of range.
 */
package org.galsavik.meet.home.ui

private class UpcomingItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
