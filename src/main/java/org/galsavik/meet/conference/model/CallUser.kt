/*
 * Plain holder for a call participant's name, user id and keep flag.
 */
package org.galsavik.meet.conference.model

/**
 * Every property is nullable and starts as null, so callers must handle each being unset.
 */
class CallUser(
    var name: String? = null,
    var userId: String? = null,
    var keep: Boolean? = null
)
