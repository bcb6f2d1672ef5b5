/*
 * A memberless singleton ScreenShareEventsMessages value; every reference is the same instance.
 */
package com.lorlania.core.main.models

object ScreenShareStopEvent : ScreenShareEventsMessages
