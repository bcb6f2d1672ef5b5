package org.galsavik.meet.conference.view.viewmodel

/**
 * No-op callback for the attachment response pop up.
 */
internal val attachmentResponsePopUpCallback: (isDeletingChatHistory: Boolean?) -> Unit =
    {
    }
