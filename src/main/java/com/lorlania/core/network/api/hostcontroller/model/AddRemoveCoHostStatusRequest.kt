package com.lorlania.core.network.api.hostcontroller.model

import sa.b

/**
 * Either co-host list may be empty; the private fields still count in equals and toString.
 */
internal data class AddRemoveCoHostStatusRequest(
    @b("lorlaniaId")
    private val lorlaNiaId: String,
    @b("roomID")
    private val roomId: String,
    @b("roomPin")
    private val roomPin: String,
    @b("coHostsAdded")
    private val coHostsAdded: List<String>,
    @b("coHostsRemoved")
    private val coHostsRemoved: List<String>
)
