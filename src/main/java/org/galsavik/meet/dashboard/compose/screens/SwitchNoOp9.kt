/*
 * A second stateless switch callback object; it accepts any toggle value and ignores it.
 */
package org.galsavik.meet.dashboard.compose.screens

private object SecondSwitchNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // NoOp
    }
}
