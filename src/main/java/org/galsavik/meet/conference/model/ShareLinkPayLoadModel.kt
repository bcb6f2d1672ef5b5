package org.galsavik.meet.conference.model

import json.JsonKey

/**
 * The only field defaults to null, so an empty instance can be built.
 */
data class ShareLinkPayLoadModel(
    @JsonKey("lorlaniaId")
    var lorlaniaId: String? = null,

)
