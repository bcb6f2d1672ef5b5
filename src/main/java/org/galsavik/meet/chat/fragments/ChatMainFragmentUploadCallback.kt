/*
 * Forwards the outcome of a public-link request for file ids to ChatMainFragment, reporting
 * failure or success and setting uploadFileClicked to true on either path.
 */
package org.galsavik.meet.chat.fragments

import com.vallelia.jio.jiosdk.exception.JioTejException
import com.vallelia.jio.jiosdk.system.JioFile

private class ChatMainFragmentUploadCallback(val fragment: ChatMainFragment) :
    JioFile.IFilePublicLinkForFileIds {
    /**
     * The error itself is dropped: fileUploadFailed takes no argument, and the flag is set only
     * after it returns.
     */
    override fun onFault(error: JioTejException?) {
        fragment.fileUploadFailed()
        fragment.uploadFileClicked = true

    }

    /**
     * linkMap is handed to fileUploadSuccess as received.
     */
    override fun onGetPublicLinkForFileIds(linkMap: HashMap<String, String>) {
        fragment.fileUploadSuccess(linkMap)
        fragment.uploadFileClicked = true
    }
}
