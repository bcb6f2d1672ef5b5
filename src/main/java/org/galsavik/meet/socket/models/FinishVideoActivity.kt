/*
 * Holds a single optional message string, which is null unless one is supplied.
 */
package org.galsavik.meet.socket.models

data class FinishVideoActivity(
    var message: String? = null
)
