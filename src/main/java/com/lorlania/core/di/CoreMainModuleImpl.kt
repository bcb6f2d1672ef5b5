/*
 * Assembles the core client objects lazily, each built once on first access. jmClient depends on
 * participantControlManager and mediaController from this module, and on the web socket and audio
 * modules held by CoreApplication, so reading jmClient builds that whole chain. The shared event
 * flows and the network object come in through the constructor and are passed on unchanged.
 */
package com.lorlania.core.di

import android.content.Context
import com.lorlania.core.CoreApplication
import com.lorlania.core.main.JMClient
import com.lorlania.core.main.JMClientNetwork
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.ParticipantUpdateEvent
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.hostcontroller.DefaultParticipantControlManager
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController
import com.lorlania.core.mediaEngine.mediacontroller.MediaControllerManager
import com.lorlania.core.shareevent.SharedEventFlow

class CoreMainModuleImpl(
    private val context: Context,
    private val channelMessageSharedFlowEvent: SharedEventFlow<ConferenceMessageShareEvent>,
    private val participantUpdateEventFlow: SharedEventFlow<ParticipantUpdateEvent>,
    private val jmClientEventFlow: SharedEventFlow<JmClientEvent>,
    private val jmClientNetwork: JMClientNetwork,

    ) : CoreMainModule {

    /**
     * Reads CoreApplication.repositoryModule and agoraModule at first access, so both must already
     * be set on CoreApplication by then.
     */
    override val participantControlManager: ParticipantControlManager by lazy {
        DefaultParticipantControlManager(
            CoreApplication.repositoryModule.participantControlsRepository, CoreApplication.agoraModule.messageService,
            channelMessageSharedFlowEvent
        )
    }

    override val mediaController: MediaController by lazy {
        MediaControllerManager()
    }

    /**
     * First access also creates the socket module's coreWebSocketManager and the audio wrapper if
     * they are not yet built.
     */
    override val jmClient by lazy {
        JMClient(
            participantUpdateEventFlow,
            participantControlManager,
            mediaController,
            jmClientEventFlow,
            jmClientNetwork,
            webSocketManager = CoreApplication.coreSocketModule.coreWebSocketManager,
            context,CoreApplication.audioModule.audioManagerWrapper
        )
    }
}
