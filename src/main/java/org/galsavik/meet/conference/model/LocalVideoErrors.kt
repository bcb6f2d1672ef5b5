/*
 * Maps the numeric local video stream error codes to named values. The codes are not contiguous,
 * so lookup is by stored code rather than by ordinal.
 */
package org.galsavik.meet.conference.model

enum class LocalVideoErrors(val error: Int){
    LOCAL_VIDEO_STREAM_ERROR_OK(0),
    LOCAL_VIDEO_STREAM_ERROR_FAILURE(1),
    LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION(2),
    LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY(3),
    LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE(4),
    LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE(5),
    LOCAL_VIDEO_STREAM_ERROR_DEVICE_NOT_FOUND(8),
    LOCAL_VIDEO_STREAM_ERROR_SCREEN_CAPTURE_WINDOW_MINIMIZED(11),
    LOCAL_VIDEO_STREAM_ERROR_SCREEN_CAPTURE_FAILURE(21);
    
    companion object {
        fun getErrorFromCode(code: Int): LocalVideoErrors {
            // Linear scan. first throws NoSuchElementException for a code that is not listed, such
            // as 6.
            return values().first { it.error == code }
        }
    }
}
