package org.galsavik.meet.conference.model

import sa.b

/**
 * Both ids default to empty string, yet remain nullable and may become null.
 */
data class AddRemoveCoHostData(

        @b("sourceName")

        var sourceName: String? = "",

        @b("lorlaniaId")

        var lorlaniaId: String? = "",
)
