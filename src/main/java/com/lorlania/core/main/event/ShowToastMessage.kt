/*
 * Event carrying a single message string to be shown as a toast.
 */
package com.lorlania.core.main.event

data class ShowToastMessage(val message:String):JmClientEvent {
    override fun toString(): String {
        return "ShowToastMessage(message=$message)"
    }
}
