package org.galsavik.meet.chat.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override val functionDelegate = function

    /**
     * Equality and hash follow the wrapped function, so a second wrapper of the same lambda
     * matches the registered observer when removing it.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FunctionAdapter && other is Observer<*>) {
            return functionDelegate == (other as FunctionAdapter).functionDelegate
        }

        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
