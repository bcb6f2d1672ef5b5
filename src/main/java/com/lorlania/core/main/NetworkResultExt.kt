package com.lorlania.core.main

import android.os.Handler
import android.os.Looper
import com.lorlania.core.network.Resource

/*
 * JMClientNetwork's flows emit a value (true or the response) on success and the Resource.Error
 * itself on failure; these read one such emission.
 */

/** Runs block with the emitted value unless it is an error. */
internal inline fun Any?.doIfSuccess(block: (Any?) -> Unit): Any? {
    if (this !is Resource.Error) block(this)
    return this
}

/** Runs block with the cause when the emission is an error. */
internal inline fun Any?.doIfError(block: (Throwable) -> Unit): Any? {
    if (this is Resource.Error) block(error)
    return this
}

/** Runs block on the main thread: at once when already there, otherwise posted to it. */
internal fun postToUICache(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}
