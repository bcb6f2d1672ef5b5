package com.vallelia.jio.jiosdk.download

import app.functional.e

internal object ErrorLogger : e<Throwable> {
    /**
     * Writes to standard output; a null throwable prints as "error: null".
     */
    override fun accept(t: Throwable?) = println("error: $t")
}
