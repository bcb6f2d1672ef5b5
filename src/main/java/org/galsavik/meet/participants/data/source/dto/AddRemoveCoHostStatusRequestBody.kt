package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * Additions and removals go in one body, so both lists travel together.
 */
internal data class AddRemoveCoHostStatusRequestBody(
    @b("lorlaniaId")
    private val lorlaniaId: String,
    @b("roomID")
    private val roomId: String,
    @b("roomPin")
    private val roomPin: String,
    @b("coHostsAdded")
    private val coHostsAdded: List<String>,
    @b("coHostsRemoved")
    private val coHostsRemoved: List<String>,
)
