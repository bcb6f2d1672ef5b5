package org.galsavik.meet.firebase.initialiser.properties

/**
 * The signed-in user's details set as analytics user properties.
 */
data class User(
    val userId: String,
    val name: String,
    val email: String,
    val phone: String,
    val userType: String,
)
