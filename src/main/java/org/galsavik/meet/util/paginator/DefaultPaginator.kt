/*
 * Loads pages one key at a time. On success it advances the key with getNextKey and passes the
 * items to onSuccess. When items is null it calls onError and keeps the key, so the next call
 * retries it.
 */
package org.galsavik.meet.util.paginator

import org.galsavik.meet.network.data.source.remote.NetworkError

class DefaultPaginator<Key, Item>(
    private val initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> Request<Item>,
    private val getNextKey: suspend (List<Item>) -> Key,
    private val onError: suspend (NetworkError?) -> Unit,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit,
) : Paginator<Key, Item> {

    private var isMakingRequest: Boolean = false
    private var currentKey: Key = initialKey

    override suspend fun loadNextItems() {
        // A call that arrives while another is suspended in onRequest is dropped.
        if (isMakingRequest) {
            return
        }

        isMakingRequest = true
        onLoadUpdated(true)
        val result = onRequest(currentKey)
        isMakingRequest = false
        val items = result.items
        if (items == null) {
            onLoadUpdated(false)
            onError(result.error)
            return
        }
        currentKey = getNextKey(items)
        onSuccess(items, currentKey)
        onLoadUpdated(false)
    }

    override fun reset() {
        // Only the key is reset. Items already delivered stay with the caller.
        currentKey = initialKey
    }
}
