/*
 * A function object that does nothing when invoked.
 */
package org.galsavik.meet.contacts.ui.fragment

internal object GetDetailsForChatNoOpTwo : () -> Unit{
    override fun invoke() {
        // nop
    }
}
