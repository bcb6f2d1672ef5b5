/*
 * Adapts a plain function taking a nullable Int to a LiveData Observer, forwarding each change to
 * that function, with equality and hashing based on the wrapped function.
 */
package org.galsavik.meet.chat.view.adapter

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ChatMessagesAdapterObserver(private val function: (Int?) -> Unit) : Observer<Int?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Int?) {
        function(t)
    }

    // Two function-backed observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function so that observers which are equal also share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
