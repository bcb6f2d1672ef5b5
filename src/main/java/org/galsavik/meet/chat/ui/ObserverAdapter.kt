/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to it.
 */
package org.galsavik.meet.chat.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<X>(
    private val function: (X) -> Unit
) : Observer<X>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: X) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap the same function instance, so a new adapter around an
     * already registered function compares equal to the first one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so the hash agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
