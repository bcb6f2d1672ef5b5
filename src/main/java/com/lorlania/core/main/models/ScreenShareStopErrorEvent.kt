/*
 * Declares a singleton ScreenShareEventsMessages value holding no state, so one instance serves
 * all.
 */
package com.lorlania.core.main.models

object ScreenShareStopErrorEvent : ScreenShareEventsMessages
