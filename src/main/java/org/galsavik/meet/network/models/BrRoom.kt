package org.galsavik.meet.network.models

import sa.b

/**
 * Both flags are var, so a room's state can change after creation.
 */
data class BrRoom (
    @b("isCurrentlyActive")
    var isCurrentlyActive: Boolean = false,
    @b("isMainRoom")
    var isMainRoom: Boolean = true
){
    // The no-argument constructor starts with both flags off, unlike the parameter defaults
    constructor(): this(false,false)
}
