/*
 * Adapts a plain Kotlin function into a LiveData Observer whose equality and hash follow the
 * wrapped function.
 */
package org.galsavik.meet.conference.controls

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Two wrappers around the same function instance are equal, and so is any Observer that is
     * also a FunctionAdapter with that delegate.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
