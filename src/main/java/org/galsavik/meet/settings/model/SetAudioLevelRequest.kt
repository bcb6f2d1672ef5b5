package org.galsavik.meet.settings.model

import sa.b

/**
 * Only lorlaniaId may be null. The other four fields have no defaults and must be passed when the
 * request is built.
 */
data class SetAudioLevelRequest (
    @b("lorlaniaId")
    var lorlaniaId : String?,

    @b("roomID")
    var roomID : String,

    @b("roomPin")
    var roomPin : String,

    @b("audioLevel")
    var audioLevel : Int,

    @b("participantId")
    var participantId : String
)
