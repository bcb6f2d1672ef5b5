/*
 * Carries an optional message for a forced logout, and toString prints it.
 */
package org.galsavik.meet.network.data.model

data class ForceLogoutEvent(
    var message: String? = null
) {
    override fun toString(): String {
        return "ForceLogoutEvent(message=$message)"
    }
}
