package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * Co-host lists default to empty. Removed comes before added here, the reverse of
 * AddRemoveCoHostStatusRequest, so pass them by name.
 */
internal data class AllHandsStatusRequest(
    @b("lorlaniaId")
    private val lorlaNiaId: String,
    @b("roomID")
    private val roomId: String,
    @b("roomPin")
    private val roomPin: String,
    @b("allHandsDown")
    private val allHandsDown: Boolean,
    @b("coHostsRemoved")
    private val coHostsRemoved: List<String> = emptyList(),
    @b("coHostsAdded")
    private val coHostsAdded: List<String> = emptyList()

)
