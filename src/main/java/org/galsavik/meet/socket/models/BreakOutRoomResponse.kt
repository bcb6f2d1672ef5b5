package org.galsavik.meet.socket.models

import org.galsavik.meet.conference.model.JioParticipant
import sa.b

/**
 * Every property has a default, so Kotlin also provides a no-argument constructor; an instance
 * built that way holds empty strings, zeros and false rather than nulls.
 */
data class BreakOutRoomResponse(
    @b("data")
    var data: Data = Data(),
    @b("event")
    var event: String = ""
) {
    /**
     * Only agoraRtmToken and speakerCount are nullable, so they are the only fields that can hold
     * null. The rest always hold a value, such as agoraUid 0 or a fresh JioParticipant.
     */
    data class Data(
        @b("breakoutRoomId")
        var breakoutRoomId: String = "",
        @b("historyId")
        var historyId: String = "",
        @b("journalId")
        var journalId: String = "",
        @b("name")
        var name: String = "",
        @b("roomInfo")
        var roomInfo: RoomInfo = RoomInfo(),
        @b("participant")
        var participant: JioParticipant = JioParticipant(),
        @b("agoraToken")
        var agoraToken: String = "",
        @b("agoraUid")
        var agoraUid: Int = 0,
        @b("agoraRtmToken")
        var agoraRtmToken: String? = "",
        @b("speakerCount")
        var speakerCount: Int? = 0
    ) {
        /**
         * mediaEngine defaults to "agora", while the other strings default to empty. isPinEnabled
         * also appears in AdvancedOptions as a separate field.
         */
        data class RoomInfo(
            @b("advancedOptions")
            var advancedOptions: AdvancedOptions = AdvancedOptions(),
            @b("extension")
            var extension: String = "",
            @b("isPinEnabled")
            var isPinEnabled: Boolean = false,
            @b("lorlaniaId")
            var lorlaniaId: String = "",
            @b("roomID")
            var roomId: String = "",
            @b("roomKey")
            var roomKey: String = "",
            @b("roomPIN")
            var roomPIN: String = "",
            @b("roomUrl")
            var roomUrl: String = "",
            @b("vpin")
            var vpin: String = "",
            @b("mediaEngine")
            var mediaEngine: String = "agora"
        ) {
            /**
             * Every flag defaults to false, so an option that is never set reads as off.
             */
            data class AdvancedOptions(
                @b("colleagueOnly")
                var colleagueOnly: Boolean = false,
                @b("hostAudio")
                var hostAudio: Boolean = false,
                @b("hostVideo")
                var hostVideo: Boolean = false,
                @b("isPinEnabled")
                var isPinEnabled: Boolean = false,
                @b("joinBeforeHost")
                var joinBeforeHost: Boolean = false,
                @b("loggedInOnly")
                var loggedInOnly: Boolean = false,
                @b("participantAudio")
                var participantAudio: Boolean = false,
                @b("participantHardAudioMute")
                var participantHardAudioMute: Boolean = false,
                @b("participantVideo")
                var participantVideo: Boolean = false,
                @b("roomPIN")
                var roomPIN: String = "",
                @b("waitingRoom")
                var waitingRoom: Boolean = false,
                @b("isClassroomMode")
                var isClassroomMode: Boolean = false
            )
        }
    }
}
