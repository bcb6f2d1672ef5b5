/*
 * Wraps a one-argument function as a LiveData Observer, and each value passed to onChanged goes
 * straight to that function.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer; equality follows the wrapped function.
internal class StartMeetingDialogBottomFragmentObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Another adapter built around an equal function counts as the same observer, and hashCode
        // below uses the same delegate so the two stay consistent.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?): Unit {
        function.invoke(value)
    }
}
