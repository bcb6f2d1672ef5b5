package org.galsavik.meet.network.data.model

import sa.b

/**
 * Both fields are non-null with no defaults, so both must be supplied.
 */
data class Meta(
    @b("featureInfo")
    val featureInfo: String,
    @b("gifurl")
    val gifurl: String
)
