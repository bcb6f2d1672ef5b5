package org.galsavik.meet.meeting.model

import json.JsonKey

/**
 * JSON body holding a user's name and mail id
 * @property firstName First name of the participant
 * @property lastName Last name of the participant
 * @property emailId mail id of the participant
 */
data class UserData(
    @JsonKey("firstName") val firstName: String,
    @JsonKey("lastName") val lastName: String,
    @JsonKey("emailId") val emailId: String,
) {
}
