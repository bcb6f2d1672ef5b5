/*
 * Holds one page result: the items, or an error when items is null.
 */
package org.galsavik.meet.util.paginator

import org.galsavik.meet.network.data.source.remote.NetworkError

data class Request<Item>(
    val items: List<Item>? = null,
    val error: NetworkError? = null,
    val loading: Boolean = false,
)
