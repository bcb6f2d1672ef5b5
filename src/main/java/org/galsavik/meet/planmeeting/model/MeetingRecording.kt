package org.galsavik.meet.planmeeting.model

import org.galsavik.meet.common.utilities.HelperUtility
import sa.b

data class MeetingRecording(
    @b("recorderId")
    val recorderId: String = "",
    @b("url")
    val url: String = "",
    @b("streamingURL")
    val streamingURL: String? = "",
    @b("customName")
    val name: String = "",
    @b("dateCreated")
    val createdDate: String = "",
    @b("startTime")
    val startTime: String = "",
    @b("endTime")
    val endTime: String = "",
    @b("fileSize")
    val fileSize: String? = "",
    var isSelected: Boolean = false,
    @b("expiryTime")
    val expiryTime: String = "",
    var isFreeUser: Boolean = true
) {
    /**
     * Null or empty fileSize gives "". Otherwise fileSize must be a whole number, because toLong
     * throws NumberFormatException on any other text.
     */
    fun getFormattedFileSize(): String =
        if (fileSize.isNullOrEmpty()) ""
        else HelperUtility.getHumanReadableByteSize(fileSize.toLong())
}
