/*
 * Runs an action repeatedly in a coroutine, pausing repeatMillis after each run, until its scope
 * is cancelled.
 */
package com.galsavik.jmmediasdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun CoroutineScope.launchPeriodicAsync(repeatMillis: Long, action: () -> Unit) = async {
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}
