package org.galsavik.meet.network.data.model

import sa.b

/**
 * The strings are nullable but default to empty, so callers must handle both null and empty.
 */
data class SubscriptionInfo(
    @b("cOn")
    val cOn: String? = "",
    @b("expiresOn")
    val expiresOn: String? = "",
    @b("_id")
    val id: String? = "",
    @b("isActive")
    val isActive: Boolean = false,
    @b("planId")
    val planId: String? = "",
    @b("reSeller")
    val reSeller: String? = ""
)
