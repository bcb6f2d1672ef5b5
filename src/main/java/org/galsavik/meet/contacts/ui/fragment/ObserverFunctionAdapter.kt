/*
 * Wraps a single-argument Kotlin function as a LiveData Observer, handing every changed value
 * straight to that function.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?): Unit = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and the hash code both follow the wrapped function, so two wrappers around one
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
