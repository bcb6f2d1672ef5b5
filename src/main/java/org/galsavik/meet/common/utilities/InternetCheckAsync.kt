/*
 * Tests network reach by opening a TCP connection on the IO dispatcher and passing the result to
 * the consumer.
 */
package org.galsavik.meet.common.utilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class InternetCheckAsync(private val mConsumer: Consumer?) {

  fun interface Consumer {
    fun accept(internet: Boolean)
  }

  fun check() {
    // Runs in GlobalScope, so it is tied to no lifecycle.
    GlobalScope.launch(Dispatchers.IO) {
    var internet = false
    // With no consumer, nothing is probed or reported.
    if (mConsumer != null) {
      try {
        val socket = Socket()
        // The address probed, host:port: system property meet.internet.check, else 8.8.8.8:53.
        val probe = System.getProperty("meet.internet.check") ?: "8.8.8.8:53"
        val socketAddress = InetSocketAddress(probe.substringBeforeLast(':'), probe.substringAfterLast(':').toInt())
        // A timeout of 1500 ms is used; any IOException, such as a timeout or a refused
        // connection, leaves internet false.
        socket.connect(socketAddress, 1500)
        socket.close()
        internet = true
      } catch (e: IOException) {
      }
      // The consumer is called on an IO dispatcher thread.
      mConsumer.accept(internet)
      }
    }
  }
}
