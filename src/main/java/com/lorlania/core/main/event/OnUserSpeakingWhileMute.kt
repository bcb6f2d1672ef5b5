package com.lorlania.core.main.event

/**
 * A JmClientEvent with no payload, matched by its type alone.
 */
object OnUserSpeakingWhileMute : JmClientEvent
