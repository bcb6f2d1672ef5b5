package org.galsavik.meet.planmeeting.ui

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to [Observer]. Two adapters are equal when they wrap equal functions.
 */
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality goes by the wrapped function, so a fresh adapter around the same function counts as
     * the same observer.
     */
    override fun equals(other: Any?) =
            other is Observer<*> &&
                    other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same function that equals compares, keeping the two consistent.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) =
            function(value)

}
