/*
 * Wraps a Kotlin lambda as a LiveData Observer, forwarding each changed value straight to it.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    // FunctionAdapter is a Java interface, so its getter is overridden as a function.
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter over an equal lambda counts as equal, so two
     * wrappers around one lambda are the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FunctionAdapter && other is Observer<*>) {
            return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        }

        return false
    }

    /**
     * Hashes the lambda alone, keeping equal wrappers on equal hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
