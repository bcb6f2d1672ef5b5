package com.lorlania.core.main

/**
 * Lock state of a meeting and the chat and hand-unmute rights it leaves to viewers.
 */
data class JMLockData(
    val isMeetingLocked: Boolean = false,
    val allowChatForViewers: Boolean = true,
    val allowViewersPrivateChat: Boolean = false,
    val allowSelfHandUnMute: Boolean = false
)
