package org.galsavik.meet.common.extensions

import android.widget.ImageView
import android.widget.TextView
import coil.dispose
import coil.load
import coil.request.CachePolicy
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import java.io.File

/**
 * Loads a profile photo with the user's token. Until the photo arrives, and when it fails, the
 * initials of [fullName] stand in its place.
 */
fun ImageView.loadPhoto(
    url: String?,
    initialsText: TextView?,
    fullName: String?,
    preferences: SharedPreferencesManager?
) {
    if (url.isNullOrEmpty()) {
        dispose()
        showInitials(initialsText, fullName)
        return
    }
    load(url) {
        preferences?.getGetJwtToken()?.let { addHeader("Authorization", it) }
        listener(
            onSuccess = { _, _ ->
                visible()
                initialsText?.gone()
            },
            onError = { _, _ -> showInitials(initialsText, fullName) }
        )
    }
}

/**
 * The same as [loadPhoto] for the small thumbnails of participant lists.
 */
fun ImageView.loadThumbNailWithGlide(
    url: String?,
    initialsText: TextView?,
    fullName: String?,
    preferences: SharedPreferencesManager?
) = loadPhoto(url, initialsText, fullName, preferences)

/**
 * Loads the avatar of a gallery tile; [onResult] tells whether a photo was shown.
 */
fun ImageView.loadGalleryTileThumbNail(url: String?, onResult: (Boolean) -> Unit) {
    if (url.isNullOrEmpty()) {
        onResult(false)
        return
    }
    load(url) {
        listener(
            onSuccess = { _, _ -> onResult(true) },
            onError = { _, _ -> onResult(false) }
        )
    }
}

/**
 * Shows a chat attachment: the local thumbnail when it exists, else the remote image. On an
 * authorisation failure [onTokenExpired] runs; [onLoaded] runs once an image is shown.
 */
fun ImageView.loadChatImage(
    url: Any?,
    localThumbnail: File?,
    placeholder: Int,
    onTokenExpired: () -> Unit,
    onLoaded: () -> Unit
) {
    val data: Any? = if (localThumbnail != null && localThumbnail.exists()) localThumbnail else url
    load(data) {
        placeholder(placeholder)
        error(placeholder)
        memoryCachePolicy(CachePolicy.DISABLED)
        listener(
            onSuccess = { _, _ -> onLoaded() },
            onError = { _, result ->
                if ((result.throwable as? coil.network.HttpException)?.response?.code == 401) onTokenExpired()
            }
        )
    }
}

private fun ImageView.showInitials(initialsText: TextView?, fullName: String?) {
    invisible()
    initialsText?.let {
        it.visible()
        it.text = HelperUtility.contactNameInitials(fullName ?: "", context)
    }
}
