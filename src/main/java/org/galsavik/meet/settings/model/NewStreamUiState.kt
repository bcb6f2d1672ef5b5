/*
 * Holds the immutable state of a stream entry form, where each input keeps its text beside an
 * error flag and a nullable error message.
 */
package org.galsavik.meet.settings.model

/**
 * The defaults give an empty form with no errors, the save button disabled, no loader and null
 * save text; as a data class, a changed state comes from copy().
 */
data class NewStreamUiState(
    val streamTitle: String = "",
    val streamName: String = "",
    val isErrorInStreamName: Boolean = false,
    val streamNameErrorMessage: String? = null,
    val streamPlatform: String = "",
    val streamPlatformList: List<StreamPlatform> = emptyList(),
    val streamPlatformCode: String = "",
    val isErrorInStreamPlatform: Boolean = false,
    val streamPlatformErrorMessage: String? = null,
    val streamUrl: String = "",
    val isErrorInStreamUrl: Boolean = false,
    val streamUrlErrorMessage: String? = null,
    val streamKey: String = "",
    val isErrorInStreamKey: Boolean = false,
    val streamKeyErrorMessage: String? = null,
    val isSaveButtonEnabled: Boolean = false,
    val saveButtonText: String? = null,
    val isUpdate: Boolean = false,
    val isFromMeeting: Boolean = false,
    val isShowLoader: Boolean = false,
)
