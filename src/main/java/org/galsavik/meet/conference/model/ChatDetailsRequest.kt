package org.galsavik.meet.conference.model

import sa.b

/**
 * lorlaniaId defaults to empty string but groupId to null; handle both defaults.
 */
data class ChatDetailsRequest(
        @b("lorlaniaId")
        var lorlaniaId: String? = "",
        @b("groupId")
        var groupId: String? = null
)
