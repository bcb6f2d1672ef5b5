/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash come from that lambda, so two
 * wrappers around one function compare equal.
 */
package org.galsavik.meet.planmeeting.viewModel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PlanMeetingObserver<T>(f: (T) -> Unit) : Observer<T>, FunctionAdapter {
    private val function = f
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?): Boolean {
        // A plain Observer that is not a FunctionAdapter never equals this wrapper.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
