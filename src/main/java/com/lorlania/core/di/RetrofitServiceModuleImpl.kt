/*
 * Supplies one typed HTTP client per remote API area, each generated by Retrofit from the single
 * injected Retrofit instance so that all of them share its configuration. Each client is built
 * lazily on its first read, and the same object is returned after that.
 */
package com.lorlania.core.di

import com.lorlania.core.network.api.authentication.AuthenticationService
import com.lorlania.core.network.api.chat.ChatMessageService
import com.lorlania.core.network.api.hostcontroller.ParticipantControlsApiService
import com.lorlania.core.network.api.livestreaming.LiveStreamApiService
import com.lorlania.core.network.api.participants.ParticipantService
import com.lorlania.core.network.api.recording.RecordingService
import com.lorlania.core.network.api.screenshare.ScreenShareControlApiService
import retrofit2.Retrofit

/**
 * The caller supplies a configured Retrofit, and every service below is created from it.
 */
internal class RetrofitServiceModuleImpl(private val retrofit: Retrofit) : RetrofitServiceModule {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still call create only
     * once, and a service that is never read is never generated.
     */
    override val authenticationService: AuthenticationService by lazy {
        retrofit.create(AuthenticationService::class.java)
    }

    override val chatMessageService: ChatMessageService by lazy {
        retrofit.create(ChatMessageService::class.java)
    }

    override val participantService: ParticipantService by lazy {
        retrofit.create(ParticipantService::class.java)
    }

    override val participantControlsApiService: ParticipantControlsApiService by lazy {
        retrofit.create(ParticipantControlsApiService::class.java)
    }

    override val screenShareControlApiService: ScreenShareControlApiService by lazy {
        retrofit.create(ScreenShareControlApiService::class.java)
    }

    override val recordingService: RecordingService by lazy {
        retrofit.create(RecordingService::class.java)
    }

    /**
     * A new service follows the same pattern: a Retrofit-annotated interface passed to create
     * inside a lazy block.
     */
    override val liveStreamApiService: LiveStreamApiService by lazy {
        retrofit.create(LiveStreamApiService::class.java)
    }
}
