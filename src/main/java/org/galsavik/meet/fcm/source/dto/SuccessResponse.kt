package org.galsavik.meet.fcm.source.dto

import sa.b

/**
 * success is nullable, and a value built without arguments starts as false.
 */
data class SuccessResponse(@b("success")
                           var success: Boolean? = false)
