/*
 * Data holder implementing JMMediaEvent that pairs a nullable id with a nullable type string.
 */
package com.lorlania.core.mediaEngine.jmmedia

data class JMuserPublished(val id:String?, val type:String?):JMMediaEvent
