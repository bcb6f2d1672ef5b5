/*
 * Holds one meeting recording as Gson maps it from JSON, with keys taken from the SerializedName
 * annotations, such as customName into name and dateCreated into createdDate.
 */
package org.galsavik.meet.planmeeting.model

import org.galsavik.meet.common.utilities.HelperUtility
import com.google.gson.annotations.SerializedName

data class MeetingRecording(
    @SerializedName("recorderId")
    val recorderId: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("streamingURL")
    val streamingURL: String? = "",
    @SerializedName("customName")
    val name: String = "",
    @SerializedName("dateCreated")
    val createdDate: String = "",
    @SerializedName("startTime")
    val startTime: String = "",
    @SerializedName("endTime")
    val endTime: String = "",
    @SerializedName("fileSize")
    val fileSize: String? = "",
    var isSelected: Boolean = false,
    @SerializedName("expiryTime")
    val expiryTime: String = "",
    var isFreeUser: Boolean = true
) {
    /**
     * Empty when fileSize is null or empty; otherwise fileSize is parsed with toLong, which throws
     * NumberFormatException on non-numeric text, and the number is formatted by HelperUtility.
     */
    val formattedFileSize: String
        get() = if (fileSize.isNullOrEmpty()) ""
        else HelperUtility.getHumanReadableByteSize(fileSize.toLong())
}
