/*
 * A memberless singleton ScreenShareEventsMessages value; equality with it is identity comparison.
 */
package com.lorlania.core.main.models

object ScreenSharePermissionEvent : ScreenShareEventsMessages
