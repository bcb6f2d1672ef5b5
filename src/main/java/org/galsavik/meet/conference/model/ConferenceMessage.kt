/*
 * Defines the JSON payload of a conference message and its nested sender, which Gson writes and
 * reads. Three properties travel under JSON keys that differ from their Kotlin names:
 * targetParticipantUri as targetParticipantId, participants as users, and Sender.uri as
 * participantId. So the @SerializedName values, not the property names, set the wire format.
 * equals, hashCode and toString are written by hand but cover the same properties a generated data
 * class would.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
/**
 * Every property defaults to null, so Kotlin also emits a no-argument constructor. Gson can call
 * it, and keys missing from the parsed JSON stay null.
 */
data class ConferenceMessage(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("targetHostUserId")
    var targetHostUserId: String? = null,
    @SerializedName("targetParticipantGuestId")
    var targetParticipantGuestId: String? = null,
    @SerializedName("targetParticipantId")
    var targetParticipantUri: String? = null,
    @SerializedName("targetParticipantName")
    var targetParticipantName: String? = null,
    @SerializedName("users")
    var participants: List<CallUser>? = null,
    @SerializedName("wbUrl")
    var wbUrl: String? = null,
    @SerializedName("sender")
    var sender: Sender? = null,
    @SerializedName("agoraShareUid")
    var agoraShareUid: String? = null,
    @SerializedName("reactionsType")
    var reactionsType: String? = null
) {

    data class Sender(
        @SerializedName("name")
        @JvmField
        var name: String? = null,
        @SerializedName("participantId")
        @JvmField
        var uri: String? = null,
        @SerializedName("userId")
        @JvmField
        var userId: String? = null
    ) {

        /**
         * Equal only to another Sender whose name, uri and userId all match, where two nulls count
         * as equal; any other type, or null, gives false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Sender) {
                if (name != other.name) return false
                else if (uri != other.uri) return false
                else if (userId != other.userId) return false
            } else {
                return false
            }
            return true
        }

        override fun toString(): String =
            "Sender(name=$name, uri=$uri, userId=$userId)"

        /**
         * Folds the three properties together with multiplier 31, and a null adds 0. For example,
         * name "a" with uri and userId null gives 97, then 3007, then 93217.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + uri.hashCode()
            result = 31 * result + userId.hashCode()
            return result
        }
    }

    /**
     * A new Gson instance is built on each call, and by Gson's default null properties are left
     * out of the output.
     */
    fun toJsonString(): String {
        return Gson().toJson(this, ConferenceMessage::class.java)
    }

    /**
     * Compares all eleven properties in declaration order and stops at the first difference.
     * participants uses List equality, so the result depends on CallUser's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ConferenceMessage) {
            if (type != other.type) return false
            else if (message != other.message) return false
            else if (targetHostUserId != other.targetHostUserId) return false
            else if (targetParticipantGuestId != other.targetParticipantGuestId) return false
            else if (targetParticipantUri != other.targetParticipantUri) return false
            else if (targetParticipantName != other.targetParticipantName) return false
            else if (participants != other.participants) return false
            else if (wbUrl != other.wbUrl) return false
            else if (sender != other.sender) return false
            else if (agoraShareUid != other.agoraShareUid) return false
            else if (reactionsType != other.reactionsType) return false
        } else {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "ConferenceMessage(" +
                "type=$type, message=$message, " +
                "targetHostUserId=$targetHostUserId, targetParticipantGuestId=$targetParticipantGuestId, " +
                "targetParticipantUri=$targetParticipantUri, targetParticipantName=$targetParticipantName, " +
                "participants=$participants, " +
                "wbUrl=$wbUrl, sender=$sender, agoraShareUid=$agoraShareUid, " +
                "reactionsType=$reactionsType)"
    }

    override fun hashCode(): Int {
        // null properties contribute 0, every step is still multiplied by 31
        var hash = type.hashCode()
        hash = 31 * hash + message.hashCode()
        hash = 31 * hash + targetHostUserId.hashCode()
        hash = 31 * hash + targetParticipantGuestId.hashCode()
        hash = 31 * hash + targetParticipantUri.hashCode()
        hash = 31 * hash + targetParticipantName.hashCode()
        hash = 31 * hash + participants.hashCode()
        hash = 31 * hash + wbUrl.hashCode()
        // Goes through Sender.hashCode, which matches equals comparing senders through
        // Sender.equals.
        hash = 31 * hash + sender.hashCode()
        hash = 31 * hash + agoraShareUid.hashCode()
        hash = 31 * hash + reactionsType.hashCode()
        return hash
    }

    companion object {
        /**
         * Gson returns null for empty input and throws JsonSyntaxException for malformed JSON, so
         * callers see both outcomes.
         */
        fun fromJson(json: String): ConferenceMessage? {
            return Gson().fromJson(json, ConferenceMessage::class.java)
        }
    }
}
