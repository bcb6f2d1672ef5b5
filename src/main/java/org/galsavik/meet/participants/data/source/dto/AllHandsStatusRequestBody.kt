package org.galsavik.meet.participants.data.source.dto

import sa.b

/**
 * Co-host lists default to empty, so a call that only lowers hands can omit them.
 */
data class AllHandsStatusRequestBody(
    @b("lorlaniaId")
    private val lorlaniaId: String,
    @b("roomID")
    private val roomId: String,
    @b("roomPin")
    private val roomPin: String,
    @b("allHandsDown")
    private val allHandsDown: Boolean,
    @b("coHostsRemoved")
    private val coHostsRemoved: List<String> = listOf(),
    @b("coHostsAdded")
    private val coHostsAdded: List<String> = listOf()
)
