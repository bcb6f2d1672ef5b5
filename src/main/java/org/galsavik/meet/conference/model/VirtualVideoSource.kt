/*
 * Source entry keyed by id, holding an untyped videoSource payload that callers must cast.
 */
package org.galsavik.meet.conference.model

data class VirtualVideoSource(val id : String, val name: String? = null, val videoSource: Any? = null)
