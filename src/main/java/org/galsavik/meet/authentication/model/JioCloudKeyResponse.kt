package org.galsavik.meet.authentication.model

import sa.b

/**
 * All three values are nullable and default to null; check each separately.
 */
data class JioCloudKeyResponse(
    @b("jcId") val jcID: String? = null,
    @b("jcKey") val jcKey: String? = null,
    @b("bpUserId") val bpUserId: String? = null
    )
