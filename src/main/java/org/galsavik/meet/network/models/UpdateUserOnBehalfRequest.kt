/*
 * Request body that carries a list of user identifier strings.
 */
package org.galsavik.meet.network.models

data class UpdateUserOnBehalfRequest(
    val users: List<String>
)
