package org.galsavik.meet.chat.fragments

import com.vallelia.jio.jiosdk.system.JioFile
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.vallelia.jio.jiosdk.JioDriveAPI
import java.io.File
import org.galsavik.meet.common.extensions.ResultErrorHandler.isJioDriveEnabled
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * File side of the chat's cloud upload: the picked file is copied into filesDir under its display
 * name (the upload listener deletes that copy by FILE_NAME once done), and attachments of deleted
 * messages are removed from the drive.
 */
object CloudFileUploadAdapter {
    private const val TAG = "CloudFileUploadAdapter"

    /**
     * Returns the local path of the copy and the file's size in bytes; an unreadable uri gives an
     * empty path.
     */
    fun getDetailPath(uri: Uri, context: Context): Pair<String, Long> {
        var name = uri.lastPathSegment ?: "file"
        var size = 0L
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0) cursor.getString(nameIndex)?.let { name = it }
                    if (sizeIndex >= 0) size = cursor.getLong(sizeIndex)
                }
            }
            val file = File(context.filesDir, File(name).name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return Pair("", size)
            if (size == 0L) size = file.length()
            return Pair(file.absolutePath, size)
        } catch (e: Exception) {
            Logger.error(TAG, "Could not read the picked file", e)
        }
        return Pair("", size)
    }

    fun deleteFileFromCloud(
        context: Context?,
        fileId: String?,
        conversationId: String?,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        if (context != null && sharedPreferencesManager.isLoggedIn() && isJioDriveEnabled(TenantConfig)) {
            JioDriveAPI.deleteFileForMeeting(context, fileId, conversationId, object : JioFile.IFileDeleteFileResponse {
                override fun onFileDeleted() {
                Logger.debug(TAG, "deleted file $fileId")
                }

                override fun onFault(e: com.vallelia.jio.jiosdk.exception.JioTejException?) {
                    Logger.debug(TAG, "could not delete file $fileId: $e")
                }
            })
        }
    }
}
