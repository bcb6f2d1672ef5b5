package com.lorlania.core.main.chat.paging

/**
 * Key and Item are not used by either method, so they only type the paginator for callers.
 */
interface Paginator<Key, Item> {
    suspend fun loadNextItems()

    fun reset()
}
