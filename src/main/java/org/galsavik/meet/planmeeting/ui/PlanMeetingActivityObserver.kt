/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as the same observer.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PlanMeetingActivityObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        } else {
            // An Observer that is not a FunctionAdapter never compares equal, whatever it does.
            return if (other !is FunctionAdapter) false else this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
