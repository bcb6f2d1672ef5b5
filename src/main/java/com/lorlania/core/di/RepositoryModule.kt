/*
 * Dependency holder for one repository per server API area: participants, chat, participant
 * controls, authentication, screen share, live streaming and recording. RetrofitServiceModule
 * lists a service for each of the same seven areas.
 */
package com.lorlania.core.di

import com.lorlania.core.network.api.authentication.AuthenticationRepository
import com.lorlania.core.network.api.chat.ChatMessageRepository
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsRepository
import com.lorlania.core.network.api.livestreaming.LiveStreamingRepository
import com.lorlania.core.network.api.participants.ParticipantRepository
import com.lorlania.core.network.api.recording.RecordingRepository
import com.lorlania.core.network.api.screenshare.ScreenShareRepository

/**
 * Internal, so only code in the same Kotlin module can see it, unlike the public modules beside
 * it.
 */
internal interface RepositoryModule {
    val participantRepository: ParticipantRepository

    val chatMessageRepository: ChatMessageRepository

    val participantControlsRepository: ParticipantControlsRepository

    val authenticationRepository: AuthenticationRepository

    val screenShareRepository: ScreenShareRepository

    val liveStreamingRepository: LiveStreamingRepository

    val recordingRepository: RecordingRepository
}
