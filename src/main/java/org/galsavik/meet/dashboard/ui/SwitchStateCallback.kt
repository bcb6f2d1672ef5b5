/*
 * A shared callback for Boolean switch states that ignores every value it receives.
 */
package org.galsavik.meet.dashboard.ui

 object SwitchStateCallback: Function1<Boolean, Unit> {
    override fun invoke(state: Boolean) {
    }
}
