/*
 * Describes a waiting-room participant read from JSON by Gson, where the key lorlaniaId lands in
 * meetingId. Equality and hashing both use waitingRoomId alone, so two entries with the same
 * waitingRoomId collapse into one in sets or map keys, whatever their other fields.
 */
package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class WaitingParticipant(
    @field:SerializedName("lorlaniaId")
    @JvmField
    var meetingId: String?,
    @field:SerializedName("memberName")
    @JvmField
    var memberName: String?,
    @field:SerializedName("memberId")
    @JvmField
    var memberId: String?,
    @field:SerializedName("acceptedBy")
    @JvmField
    var acceptedBy: String?,
    @field:SerializedName("accepted")
    @JvmField
    var accepted: Boolean?,
    @field:SerializedName("waitingRoomId")
    @JvmField
    var waitingRoomId: String?,
) {
    // Participants are identified by their waiting room id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as WaitingParticipant
        return waitingRoomId == that.waitingRoomId
    }

    override fun hashCode(): Int {
        // Objects.hashCode gives 0 for a null waitingRoomId, which matches equals, where two nulls
        // count as equal.
        return Objects.hashCode(waitingRoomId)
    }

    override fun toString(): String {
        return "name = $memberName memberId = $memberId" +
                " id = $meetingId" +
                " waiting_room_id $waitingRoomId"
    }
}
