/*
 * A memberless singleton ScreenShareEventsMessages value; it carries nothing beyond its type.
 */
package com.lorlania.core.main.models

object ScreenShareStartEvent : ScreenShareEventsMessages
