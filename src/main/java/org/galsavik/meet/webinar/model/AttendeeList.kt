/*
 * One attendee read from JSON. Because hashCode also uses only userId, hash-based collections
 * merge entries that share an id even when their names differ.
 */
package org.galsavik.meet.webinar.model

import java.util.Objects

import com.google.gson.annotations.SerializedName

/**
 * Attendees are considered equal when they share the same [userId].
 */
data class AttendeeList(
    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("lastName")
    val lastName: String?,

    @SerializedName("userId")
    val userId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || AttendeeList::class.java != other.javaClass) {
            return false
        }
        // Two entries whose userId is null also count as equal.
        return this.userId == (other as AttendeeList).userId
    }

    override fun hashCode(): Int {
        return Objects.hash(userId)
    }
}
