/*
 * Adapts a plain lambda to a LiveData Observer and passes each changed value straight to that
 * lambda.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChatFragmentObserver(private val function: (Any?) -> Unit) : Any(), Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same lambda, and hashCode uses the same delegate
     * so that equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
