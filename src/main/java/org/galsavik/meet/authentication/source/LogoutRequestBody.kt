package org.galsavik.meet.authentication.source

import sa.b

/**
 * Body of the logout call. deviceToken may be null.
 */
data class LogoutRequestBody(@b("deviceToken")val deviceToken: String?)
