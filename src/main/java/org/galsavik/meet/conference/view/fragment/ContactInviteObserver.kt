package org.galsavik.meet.conference.view.fragment

import androidx.lifecycle.Observer

class ContactInviteObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        return function(t)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // A new wrapper around the same function counts as the same observer.
        return other is ContactInviteObserver && function == other.function
    }

    /**
     * Must stay consistent with equals, so it hashes the wrapped function too.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
