package org.galsavik.meet.network.models

import sa.b

/**
 * Both values are required and non-null, and neither has a default.
 */
data class EnableScheduleOnBehalfResponse(@b("success") val success:Boolean,
                                          @b("message") val message:String)
