/*
 * Reports a join-call outcome as a success flag plus an optional NetworkError, which is null by
 * default.
 */
package org.galsavik.meet.socket.models

import org.galsavik.meet.network.data.source.remote.NetworkError

data class JoinCallEvent(val success: Boolean, val error: NetworkError? = null)
