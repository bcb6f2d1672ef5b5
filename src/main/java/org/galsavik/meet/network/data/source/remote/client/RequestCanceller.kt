package org.galsavik.meet.network.data.source.remote.client

import dagger.Lazy
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.galsavik.meet.network.di.qualifier.Token

/**
 * Cancels every queued and running API call of the token client, for instance when the session
 * ends. The client is injected lazily because its own interceptors depend on this class.
 */
class RequestCanceller @Inject constructor() {

    @Inject
    @Token
    lateinit var apiClient: Lazy<OkHttpClient>

    fun cancelAllApiRequests() {
        apiClient.get().dispatcher.cancelAll()
    }
}
