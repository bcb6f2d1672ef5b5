/*
 * Declares, as non-null read-only properties, the Agora-side objects a dependency container must
 * supply: screen sharing, library download, client and channel message callbacks, and the
 * conference message service.
 */
package com.lorlania.core.di

import com.lorlania.core.downloadmanager.AgoraDownloadManager
import com.lorlania.core.mediaEngine.agora.AgoraChannelMessageCallback
import com.lorlania.core.mediaEngine.agora.ScreenShareManager
import com.lorlania.core.mediaEngine.agora.message.AgoraMessageClientCallback
import com.lorlania.core.mediaEngine.conference.message.MessageService

interface AgoraModule {
    val screenShareManager: ScreenShareManager

    val agoraDownloadManager: AgoraDownloadManager

    val agoraMessageClientCallback: AgoraMessageClientCallback

    val agoraChannelMessageCallback: AgoraChannelMessageCallback

    val messageService: MessageService
}
