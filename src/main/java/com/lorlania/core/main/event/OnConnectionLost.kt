/*
 * A payload-free JmClientEvent, declared as an object with one instance.
 */
package com.lorlania.core.main.event

object OnConnectionLost : JmClientEvent
