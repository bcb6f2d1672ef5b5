/*
 * Builds the Agora messaging, download and screen-share services, each created once on first read
 * through Kotlin's synchronized lazy delegate. The event flows arrive through the constructor, and
 * each callback is given its own flow. messageService is wired from both callbacks plus the client
 * flow, so reading it also creates both callbacks. Nothing is built until a property is first
 * accessed.
 */
package com.lorlania.core.di

import android.content.Context
import com.lorlania.core.downloadmanager.AgoraDownloadManager
import com.lorlania.core.mediaEngine.agora.AgoraChannelMessageCallback
import com.lorlania.core.mediaEngine.agora.ScreenShareManager
import com.lorlania.core.mediaEngine.agora.message.AgoraMessageClientCallback
import com.lorlania.core.mediaEngine.agora.message.AgoraMessageService
import com.lorlania.core.mediaEngine.agora.screenshare.AgoraScreenShareManager
import com.lorlania.core.mediaEngine.conference.message.MessageService
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.ScreenShareEvent
import com.lorlania.core.shareevent.SharedEventFlow

internal class AgoraModuleImpl(
    private val context: Context,
    private val agoraChannelMessageCallbackFlow: SharedEventFlow<ConferenceMessageShareEvent>,
    private val agoraMessageClientCallbackFlow: SharedEventFlow<ConferenceMessageShareEvent>,
    private val screenShareCallbackFlow: SharedEventFlow<ScreenShareEvent>,
) : AgoraModule {

    override val agoraChannelMessageCallback by lazy {
        AgoraChannelMessageCallback(
            agoraChannelMessageCallbackFlow
        )
    }

    override val agoraMessageClientCallback by lazy {
        AgoraMessageClientCallback(
            agoraMessageClientCallbackFlow
        )
    }

    /**
     * Receives agoraMessageClientCallbackFlow directly as well as through
     * agoraMessageClientCallback, so both hold the same flow instance.
     */
    override val messageService: MessageService by lazy {
        AgoraMessageService(
            context,
            agoraChannelMessageCallback,
            agoraMessageClientCallback,
            agoraMessageClientCallbackFlow
        )
    }
    override val agoraDownloadManager by lazy {
        AgoraDownloadManager(context)
    }

    /**
     * Only this manager is given screenShareCallbackFlow, and it is created on the first read of
     * screenShareManager.
     */
    override val screenShareManager: ScreenShareManager by lazy {
        AgoraScreenShareManager(
            context,
            screenShareCallbackFlow
        )
    }

}
