/*
 * Pairs a network failure with an optional token for authentication callers.
 */
package org.galsavik.meet.authentication.source

import org.galsavik.meet.network.data.source.remote.NetworkError

data class AuthNetworkError(val networkError: NetworkError,val token: String?)
