/*
 * Data holder implementing JMMediaEvent with a nullable channel, an integer uid and an elapsed
 * count.
 */
package com.lorlania.core.mediaEngine.jmmedia

data class JMOnRejoinChannelSuccess(
    val channel:String?,
    val uid:Int,
    val elapsed:Int
):JMMediaEvent
