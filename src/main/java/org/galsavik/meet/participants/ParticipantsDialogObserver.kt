/*
 * Wraps a plain function as a lifecycle Observer whose equality and hash follow the wrapped
 * function, so two wrappers of the same function count as the same observer when it is added or
 * removed.
 */
package org.galsavik.meet.participants

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ParticipantsDialogObserver(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any) = function(value)
}
