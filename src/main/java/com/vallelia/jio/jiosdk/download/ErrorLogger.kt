package com.vallelia.jio.jiosdk.download

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    /**
     * Writes to standard output; a null throwable prints as "error: null".
     */
    override fun accept(t: Throwable?) = println("error: $t")
}
