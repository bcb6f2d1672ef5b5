package org.galsavik.meet.conference.view.viewmodel

import android.content.Context
import com.vallelia.jio.jiosdk.exception.JioTejException
import com.vallelia.jio.jiosdk.system.JioFile
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper

/** Refreshes the cloud token when a file delete fails with an unauthorized error. */
internal class FileDeleteCallback(
    context: Context,
    chatViewModel: ChatViewModel
) :JioFile.IFileDeleteFileResponse{
    private val context = context
    private val chatViewModel = chatViewModel
    /**
     * A successful delete is posted as the view model's delete success event.
     */
    override fun onFileDeleted() {
        chatViewModel._deleteSuccessEvent.postValue(true)
    }

    override fun onFault(ex: JioTejException) {
        // Only a 401 status with a matching code refreshes the stored cloud token; other faults
        // are dropped.
        if (ex.getStatusCode() == 401 && ex.getCode() in listOf("TEJDL4011", "TEJDL4010", "TEJGA0401")
        ) {
            JioDriveWrapper.refreshToken(context, chatViewModel.sharedPreferencesManager)
        }
    }
}
