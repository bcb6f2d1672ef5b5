/*
 * A stateless switch callback object that accepts any toggle value and does nothing.
 */
package org.galsavik.meet.dashboard.compose.screens

private object SwitchNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // NoOp
    }
}
