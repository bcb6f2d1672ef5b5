/*
 * Same nullable id and type pair as JMuserPublished, kept as a separate JMMediaEvent type.
 */
package com.lorlania.core.mediaEngine.jmmedia

data class JMuserUnPublished(val id:String?, val type:String?):JMMediaEvent;
