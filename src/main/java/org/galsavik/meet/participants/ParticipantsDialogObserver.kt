package org.galsavik.meet.participants

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ParticipantsDialogObserver(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same function compare
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()

    /**
     * Every emitted value is passed straight to the wrapped function.
     */
    override fun onChanged(value: Any) = function(value)
}
