/*
 * Retry predicate for a flow: an IOException is retried after a two-second pause, while any other
 * error ends retrying.
 */
package org.galsavik.meet.conference.view.activity

import java.io.IOException
import kotlinx.coroutines.delay

class RetrySwitchClientRoleErrorPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean =
        if (it is IOException) {
            delay(2000)
            true
        } else false
}
