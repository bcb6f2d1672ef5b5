/*
 * Declares JMConnectionLost as a memberless singleton JMMediaEvent with one shared instance.
 */
package com.lorlania.core.mediaEngine.jmmedia

object JMConnectionLost : JMMediaEvent
