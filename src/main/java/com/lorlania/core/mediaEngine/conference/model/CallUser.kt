/*
 * Immutable participant record; name, user id and keep flag default to null.
 */
package com.lorlania.core.mediaEngine.conference.model

class CallUser(
    val name: String? = null,
    val userId: String? = null,
    val keep: Boolean? = null
)
