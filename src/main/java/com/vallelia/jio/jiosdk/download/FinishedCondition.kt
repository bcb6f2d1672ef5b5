package com.vallelia.jio.jiosdk.download

import io.reactivex.rxjava3.functions.BooleanSupplier

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The shared flag is true while running, so it is negated.
 */
internal class FinishedCondition(private val finished: AtomicBoolean) : BooleanSupplier {
    // True once the download has succeeded or failed
    override fun getAsBoolean() = !finished.get()
}
