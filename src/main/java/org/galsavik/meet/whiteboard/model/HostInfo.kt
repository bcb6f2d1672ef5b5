package org.galsavik.meet.whiteboard.model

import androidx.compose.runtime.internal.StabilityInferred

import sa.b

@StabilityInferred(parameters = 0)
data class HostInfo(
    @JvmField
    @b("_id")
    var _id: String? = null,
    @JvmField
    @b("name")
    var name: String? = null,
    @JvmField
    @b("lname")
    var lname: String? = null,
    @JvmField
    @b("email")
    var email: String? = null,
    @JvmField
    @b("phoneNo")
    var phoneNo: String? = null
) {
}
