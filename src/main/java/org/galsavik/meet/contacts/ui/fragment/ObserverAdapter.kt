/*
 * Wraps a lambda as an androidx Observer so each onChanged value is forwarded to it. Equality and
 * hashing follow the wrapped function.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * The hash comes from the same delegate that equals compares, so equal adapters also hash
     * equally.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
