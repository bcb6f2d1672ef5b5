/*
 * Names integer local audio stream error codes, with a companion lookup from code to constant.
 */
package org.galsavik.meet.conference.model

enum class LocalAudioErrors(val error: Int) {
    LOCAL_AUDIO_STREAM_ERROR_OK(0),
    LOCAL_AUDIO_STREAM_ERROR_FAILURE(1),
    LOCAL_AUDIO_STREAM_ERROR_DEVICE_NO_PERMISSION(2),
    LOCAL_AUDIO_STREAM_ERROR_DEVICE_BUSY(3),
    LOCAL_AUDIO_STREAM_ERROR_RECORD_FAILURE(4),
    LOCAL_AUDIO_STREAM_ERROR_ENCODE_FAILURE(5),
    LOCAL_AUDIO_STREAM_ERROR_INTERRUPTED(8);

    companion object {
        // Method to retrieve the error constant by its code
        fun getErrorFromCode(code: Int): LocalAudioErrors {
            // A code with no constant, such as 6 or 7, makes first throw NoSuchElementException.
            return values().first { it.error == code }
        }
    }
}
