package org.galsavik.meet.search.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import sa.b

/**
 * Fields are non-null strings that default to empty when not passed in.
 */
@StabilityInferred(parameters = 0)
data class Vcs (
    @b("name")
    var name: String = "",
    @b("ipaddress")
    var ipaddress: String = "",
    @b("type")
    var type: String = "",
    @b("tenantId")
    var tenantId: String = "",
    @b("_id")
    var _id: String = ""

) : Serializable
