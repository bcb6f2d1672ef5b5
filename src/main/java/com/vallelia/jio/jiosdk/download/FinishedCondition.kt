package com.vallelia.jio.jiosdk.download

import app.functional.c_2

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The shared flag is true while running, so it is negated.
 */
internal class FinishedCondition(private val finished: AtomicBoolean) : c_2 {
    // True once the download has succeeded or failed
    override fun getAsBoolean() = !finished.get()
}
