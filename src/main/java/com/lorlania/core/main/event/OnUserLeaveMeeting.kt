/*
 * A JmClientEvent object with no fields; every emission is the same instance.
 */
package com.lorlania.core.main.event

object OnUserLeaveMeeting : JmClientEvent
