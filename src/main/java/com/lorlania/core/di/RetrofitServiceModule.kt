/*
 * Dependency holder for the Retrofit service interfaces of seven API areas. These are the same
 * areas for which RepositoryModule lists one repository each.
 */
package com.lorlania.core.di

import com.lorlania.core.network.api.authentication.AuthenticationService
import com.lorlania.core.network.api.chat.ChatMessageService
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsApiService
import com.lorlania.core.network.api.livestreaming.LiveStreamApiService
import com.lorlania.core.network.api.participants.ParticipantService
import com.lorlania.core.network.api.recording.RecordingService
import com.lorlania.core.network.api.screenshare.ScreenShareControlApiService

/**
 * Internal like RepositoryModule, so these services stay hidden from code outside the Kotlin
 * module.
 */
internal interface RetrofitServiceModule {
    val participantService: ParticipantService

    val chatMessageService: ChatMessageService

    val participantControlsApiService: ParticipantControlsApiService

    val authenticationService: AuthenticationService

    val screenShareControlApiService: ScreenShareControlApiService

    val liveStreamApiService: LiveStreamApiService

    val recordingService: RecordingService
}
