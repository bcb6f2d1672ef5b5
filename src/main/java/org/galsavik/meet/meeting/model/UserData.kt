package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * JSON body holding a user's name and mail id
 * @property firstName First name of the participant
 * @property lastName Last name of the participant
 * @property emailId mail id of the participant
 */
data class UserData(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("emailId") val emailId: String,
) {
}
