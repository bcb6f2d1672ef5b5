/*
 * Assembles the data repositories from the API services and the NetworkCall passed into the
 * constructor. Each repository is created on first read and then cached. All of them receive the
 * same NetworkCall instance, so they share its connectivity checks. No call order is required,
 * except that CoreApplication's preferences module must exist before chatMessageRepository is
 * first read.
 */
package com.lorlania.core.di

import com.lorlania.core.CoreApplication
import com.lorlania.core.network.NetworkCall
import com.lorlania.core.network.api.authentication.AuthenticationRepository
import com.lorlania.core.network.api.authentication.AuthenticationRepositoryImpl
import com.lorlania.core.network.api.authentication.AuthenticationService
import com.lorlania.core.network.api.chat.ChatMessageRepository
import com.lorlania.core.network.api.chat.ChatMessageRepositoryImpl
import com.lorlania.core.network.api.chat.ChatMessageService
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsApiService
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsRepository
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsRepositoryImpl
import com.lorlania.core.network.api.livestreaming.LiveStreamApiService
import com.lorlania.core.network.api.livestreaming.LiveStreamingRepository
import com.lorlania.core.network.api.livestreaming.LiveStreamingRepositoryImp
import com.lorlania.core.network.api.participants.ParticipantRepository
import com.lorlania.core.network.api.participants.ParticipantRepositoryImpl
import com.lorlania.core.network.api.participants.ParticipantService
import com.lorlania.core.network.api.recording.RecordingRepository
import com.lorlania.core.network.api.recording.RecordingRepositoryImpl
import com.lorlania.core.network.api.recording.RecordingService
import com.lorlania.core.network.api.screenshare.ScreenShareControlApiService
import com.lorlania.core.network.api.screenshare.ScreenShareRepository
import com.lorlania.core.network.api.screenshare.ScreenShareRepositoryImpl

internal class RepositoryModuleImpl(
    private val networkCall: NetworkCall,
    private val authenticationService: AuthenticationService,
    private val chatMessageService: ChatMessageService,
    private val participantService: ParticipantService,
    private val participantControlsApiService: ParticipantControlsApiService,
    private val screenShareControlApiService: ScreenShareControlApiService,
    private val recordingService: RecordingService,
    private val liveStreamApiService: LiveStreamApiService
) : RepositoryModule {

    override val authenticationRepository: AuthenticationRepository by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first reads from several threads
        // still build only one repository.
        AuthenticationRepositoryImpl(networkCall, authenticationService)
    }

    override val chatMessageRepository: ChatMessageRepository by lazy {
        // Unlike the others, this repository also takes the preference helper, which is fetched
        // from the global CoreApplication at first access rather than passed in through the
        // constructor.
        ChatMessageRepositoryImpl(
            chatMessageService,
            CoreApplication.preferencesModule.preferenceHelper,
            networkCall
        )
    }

    override val participantRepository: ParticipantRepository by lazy {
        // The remaining repositories follow the same pattern: the shared NetworkCall first, then
        // the matching service from the constructor.
        ParticipantRepositoryImpl(networkCall, participantService)
    }

    override val participantControlsRepository: ParticipantControlsRepository by lazy {
        ParticipantControlsRepositoryImpl(networkCall, participantControlsApiService)
    }

    override val screenShareRepository: ScreenShareRepository by lazy {
        ScreenShareRepositoryImpl(networkCall, screenShareControlApiService)
    }

    override val recordingRepository: RecordingRepository by lazy {
        RecordingRepositoryImpl(networkCall, recordingService)
    }

    override val liveStreamingRepository: LiveStreamingRepository by lazy {
        // liveStreamApiService is used only here, so removing this property would leave that
        // constructor parameter unused.
        LiveStreamingRepositoryImp(networkCall, liveStreamApiService)
    }
}
