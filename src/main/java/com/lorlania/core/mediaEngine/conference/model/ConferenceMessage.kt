/*
 * Models one conference signalling message and converts it to and from JSON with Gson, whose
 * SerializedName keys can differ from the property names, with nested Sender and CallUser values
 * travelling inside it.
 */
package com.lorlania.core.mediaEngine.conference.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ConferenceMessage(
    @SerializedName("type")var type: String? = null,
    @SerializedName("message")var message: String? = null,
    @SerializedName("targetHostUserId")var targetHostUserId: String? = null,
    @SerializedName("targetParticipantGuestId")var targetParticipantGuestId: String? = null,
    @SerializedName("targetParticipantId")var targetParticipantUri: String? = null,
    @SerializedName("targetParticipantName")var targetParticipantName: String? = null,
    @SerializedName("users")var participants: List<CallUser>? = null,
    @SerializedName("wbUrl")var wbUrl: String? = null,
    @SerializedName("sender")var sender: Sender? = null,
    @SerializedName("agoraShareUid")var agoraShareUid: String? = null,
    @SerializedName("reactionsType") var reactionsType: String? = null,
) {

    /**
     * Null fields are left out of the output under Gson's default settings.
     */
    fun toJsonString(): String {
        return Gson().toJson(this, ConferenceMessage::class.java)
    }

    /**
     * Its uri property is read from and written to the participantId key.
     */
    data class Sender(
        @SerializedName("name") @JvmField var name: String? = null,
        @SerializedName("participantId") @JvmField var uri: String? = null,
        @SerializedName("userId") @JvmField var userId: String? = null
    )

    companion object {
        /**
         * Empty input yields null, while malformed JSON makes Gson throw.
         */
        fun fromJson(json: String): ConferenceMessage? {
            return Gson().fromJson(json, ConferenceMessage::class.java)
        }
    }
}
