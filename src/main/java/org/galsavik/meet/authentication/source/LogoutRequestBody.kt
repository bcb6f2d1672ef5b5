/*
 * Logout request payload; Gson writes deviceToken under the JSON key "deviceToken".
 */
package org.galsavik.meet.authentication.source

import com.google.gson.annotations.SerializedName

data class LogoutRequestBody(@SerializedName("deviceToken")val deviceToken: String?)
