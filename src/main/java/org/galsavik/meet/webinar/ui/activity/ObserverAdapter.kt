/*
 * Adapts a Kotlin function into a LiveData Observer and exposes that function as its delegate for
 * equality and hashing.
 */
package org.galsavik.meet.webinar.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers wrapping the same function compare equal, so they can be removed again
private class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T> , FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter with this same function;
     * hashCode uses that function too, so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> =
        function
}
