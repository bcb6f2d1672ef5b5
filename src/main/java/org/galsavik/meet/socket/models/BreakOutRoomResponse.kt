/*
 * Models a breakout-room socket message that Gson fills from JSON through the SerializedName keys:
 * an event string plus a Data payload of ids, the participant, media tokens and nested room
 * settings. Every property has a default, so each class gets a no-arg constructor and keys missing
 * from the message keep those defaults.
 */
package org.galsavik.meet.socket.models

import org.galsavik.meet.conference.model.JioParticipant
import com.google.gson.annotations.SerializedName

/**
 * Both fields are var, so a parsed instance can be changed in place after Gson fills it.
 */
data class BreakOutRoomResponse(
    @SerializedName("data")
    var data: Data = Data(),
    @SerializedName("event")
    var event: String = ""
) {
    /**
     * agoraRtmToken and speakerCount are the only nullable properties here, so only they are typed
     * to hold an explicit JSON null; agoraUid reads as 0 when its key is absent.
     */
    data class Data(
        @SerializedName("breakoutRoomId")
        var breakoutRoomId: String = "",
        @SerializedName("historyId")
        var historyId: String = "",
        @SerializedName("journalId")
        var journalId: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("roomInfo")
        var roomInfo: RoomInfo = RoomInfo(),
        @SerializedName("participant")
        var participant: JioParticipant = JioParticipant(),
        @SerializedName("agoraToken")
        var agoraToken: String = "",
        @SerializedName("agoraUid")
        var agoraUid: Int = 0,
        @SerializedName("agoraRtmToken")
        var agoraRtmToken: String? = "",
        @SerializedName("speakerCount")
        var speakerCount: Int? = 0
    ) {
        /**
         * The JSON key roomID maps to roomId, and mediaEngine falls back to "agora" rather than an
         * empty string. isPinEnabled and roomPIN also appear in AdvancedOptions; each copy is read
         * from its own JSON object, so the two can differ.
         */
        data class RoomInfo(
            @SerializedName("advancedOptions")
            var advancedOptions: AdvancedOptions = AdvancedOptions(),
            @SerializedName("extension")
            var extension: String = "",
            @SerializedName("isPinEnabled")
            var isPinEnabled: Boolean = false,
            @SerializedName("lorlaniaId")
            var lorlaniaId: String = "",
            @SerializedName("roomID")
            var roomId: String = "",
            @SerializedName("roomKey")
            var roomKey: String = "",
            @SerializedName("roomPIN")
            var roomPIN: String = "",
            @SerializedName("roomUrl")
            var roomUrl: String = "",
            @SerializedName("vpin")
            var vpin: String = "",
            @SerializedName("mediaEngine")
            var mediaEngine: String = "agora"
        ) {
            /**
             * Every flag defaults to false, so a message without an advancedOptions object reads
             * as all options turned off.
             */
            data class AdvancedOptions(
                @SerializedName("colleagueOnly")
                var colleagueOnly: Boolean = false,
                @SerializedName("hostAudio")
                var hostAudio: Boolean = false,
                @SerializedName("hostVideo")
                var hostVideo: Boolean = false,
                @SerializedName("isPinEnabled")
                var isPinEnabled: Boolean = false,
                @SerializedName("joinBeforeHost")
                var joinBeforeHost: Boolean = false,
                @SerializedName("loggedInOnly")
                var loggedInOnly: Boolean = false,
                @SerializedName("participantAudio")
                var participantAudio: Boolean = false,
                @SerializedName("participantHardAudioMute")
                var participantHardAudioMute: Boolean = false,
                @SerializedName("participantVideo")
                var participantVideo: Boolean = false,
                @SerializedName("roomPIN")
                var roomPIN: String = "",
                @SerializedName("waitingRoom")
                var waitingRoom: Boolean = false,
                @SerializedName("isClassroomMode")
                var isClassroomMode: Boolean = false
            )
        }
    }
}
