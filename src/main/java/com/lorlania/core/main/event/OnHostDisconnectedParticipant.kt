/*
 * A singleton JmClientEvent carrying no data beyond its own type.
 */
package com.lorlania.core.main.event

object OnHostDisconnectedParticipant : JmClientEvent
