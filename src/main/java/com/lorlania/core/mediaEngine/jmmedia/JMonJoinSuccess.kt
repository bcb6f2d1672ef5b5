/*
 * Data holder implementing JMMediaEvent with a single string uid.
 */
package com.lorlania.core.mediaEngine.jmmedia

data class JMonJoinSuccess(val uid:String): JMMediaEvent
