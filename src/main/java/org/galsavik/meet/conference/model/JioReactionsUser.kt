/*
 * Links a user id to an optional reaction asset and image name.
 */
package org.galsavik.meet.conference.model

data class JioReactionsUser(
    val userId: String,
    val lottieImage: Int?,
    val imageName: String?
)
