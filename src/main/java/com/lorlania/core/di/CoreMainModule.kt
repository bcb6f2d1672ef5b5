/*
 * Dependency holder for the core meeting objects: the client, the participant control manager and
 * the media controller.
 */
package com.lorlania.core.di

import com.lorlania.core.main.JMClient
import com.lorlania.core.mediaEngine.hostcontroller.ParticipantControlManager
import com.lorlania.core.mediaEngine.mediacontroller.MediaController

interface CoreMainModule {
    val jmClient: JMClient

    val participantControlManager: ParticipantControlManager

    val mediaController: MediaController
}
