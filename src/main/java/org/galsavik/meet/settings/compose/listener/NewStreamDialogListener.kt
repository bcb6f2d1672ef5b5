/*
 * onSaveButtonClicked carries no values. The name, URL, key and chosen StreamPlatform reach the
 * implementer only through their own entry callbacks.
 */
package org.galsavik.meet.settings.compose.listener

import org.galsavik.meet.settings.model.StreamPlatform

/** Callbacks of the new / edit live-stream destination dialog. */
interface NewStreamDialogListener {
    fun onBackPressed()

    fun onSaveButtonClicked()

    fun onStreamNameEntered(name: String)

    fun onStreamPlatformClicked(platform: StreamPlatform)

    fun onStreamURLEntered(url: String)

    fun onStreamKeyEntered(key: String)
}
