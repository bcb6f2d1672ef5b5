/*
 * Declares a singleton ScreenShareEventsMessages value with no fields or methods of its own.
 */
package com.lorlania.core.main.models

object ScreenShareStartErrorEvent : ScreenShareEventsMessages
