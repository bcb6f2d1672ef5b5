/*
 * Guest join data, a hash plus name, email and phone fields, mapped by Gson.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers set any subset.
 */
data class WebinarJoinGuestRequest(
    @SerializedName("hash") var hash: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("emailId") var emailId: String? = null,
    @SerializedName("phoneNo") var phoneNo: String? = null
)
