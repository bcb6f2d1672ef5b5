/*
 * Data holder implementing JMMediaEvent with nullable id and reason strings.
 */
package com.lorlania.core.mediaEngine.jmmedia

data class JMuserLeft(
    val id:String?,
    val reason:String?
):JMMediaEvent
