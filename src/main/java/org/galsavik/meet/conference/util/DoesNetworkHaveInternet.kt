package org.galsavik.meet.conference.util

import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory
import org.galsavik.meet.common.constants.StringConstants

/**
 * Probes whether a network really reaches the backend: a TCP connect, through the network's own
 * socket factory, to the backend host (StringConstants.IDC_API, "host" or "host:port", port 443
 * when none is given). Any IOException, including the 1500 ms timeout, counts as no internet.
 * Runs blocking, so callers call it off the main thread.
 */
object DoesNetworkHaveInternet {

    private const val TIMEOUT_MS = 1500
    private const val DEFAULT_PORT = 443

    fun execute(socketFactory: SocketFactory): Boolean {
        return try {
            val address = StringConstants.IDC_API
            val host = address.substringBefore(':')
            val port = address.substringAfter(':', "").toIntOrNull() ?: DEFAULT_PORT
            val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
            socket.use { it.connect(InetSocketAddress(host, port), TIMEOUT_MS) }
            true
        } catch (e: IOException) {
            false
        }
    }
}
