package com.vallelia.jio.jiosdk.download

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    /**
     * Writes the throwable to standard output.
     */
    override fun accept(t: Throwable) = println("error: $t")
}
