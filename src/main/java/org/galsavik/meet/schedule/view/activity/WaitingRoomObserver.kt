/*
 * Adapts a function taking Any? into a LiveData Observer. Equality and hash code delegate to the
 * wrapped function, so two wrappers of the same function compare equal and a second wrapper can
 * stand for the registered one.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class WaitingRoomObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
