@file:JvmName("ExtensionsKt")

package com.lorlania.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject
import retrofit2.HttpException

// Runs the action repeatedly, pausing repeatMillis between runs, while the scope is active
fun CoroutineScope.launchPeriodicAsync(repeatMillis: Long, action: () -> Unit) = async {
    // The first run is immediate, and later runs start repeatMillis plus the action's time apart.
    // Cancelling stops the loop at the next delay.
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}
// Reads the "errors" message and "customCode" from the error body
fun HttpException.parseErrorJson(): Pair<String, Int?> {
    // No body gives ("", null), and a non-JSON body throws. A parsed body without customCode gives
    // 0 from optInt, not null.
    val jsonStr = response()?.errorBody()?.string()
    val jsonObj = jsonStr?.let { JSONObject(it) }
    val errors = jsonObj?.optString("errors") ?: ""
    val errorCode = jsonObj?.optInt("customCode")
    return Pair(errors, errorCode)
}

// Waits startAfterMillis, then runs the action every startAfterMillis while the scope is active
@JvmName("launchPeriodicAsyncAfterDelay")
fun launchPeriodicAsync(scope: CoroutineScope, startAfterMillis: Long, action: () -> Unit) = scope.async {
    delay(startAfterMillis)
    while (isActive) {
        action()
        delay(startAfterMillis)
    }
}
