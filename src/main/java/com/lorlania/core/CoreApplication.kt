/*
 * Builds the app's service modules when the Application is created and publishes them as
 * companion-object singletons that any code in the process can read. Construction follows
 * dependency order. A shared-flow hub is made first, and its flows are handed to the Agora,
 * network, socket and main modules. The network module's Retrofit instance feeds the Retrofit
 * services, which in turn feed the repository. recreateModules repeats the whole build, replacing
 * every companion reference with a new instance.
 */
package com.lorlania.core

import android.app.Application
import android.content.Context
import com.lorlania.core.di.AgoraModule
import com.lorlania.core.di.AgoraModuleImpl
import com.lorlania.core.di.AudioModule
import com.lorlania.core.di.AudioModuleImpl
import com.lorlania.core.di.CoreMainModule
import com.lorlania.core.di.CoreMainModuleImpl
import com.lorlania.core.di.CoreSocketModule
import com.lorlania.core.di.CoreSocketModuleImpl
import com.lorlania.core.di.InterceptorModule
import com.lorlania.core.di.InterceptorModuleImpl
import com.lorlania.core.di.NetworkModule
import com.lorlania.core.di.NetworkModuleImpl
import com.lorlania.core.di.PreferencesModule
import com.lorlania.core.di.PreferencesModuleImpl
import com.lorlania.core.di.RepositoryModule
import com.lorlania.core.di.RepositoryModuleImpl
import com.lorlania.core.di.RetrofitServiceModule
import com.lorlania.core.di.RetrofitServiceModuleImpl
import com.lorlania.core.di.SharedFlowModule
import com.lorlania.core.di.SharedFlowModuleImpl

open class CoreApplication : Application() {
        override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so the Application context is set up before the modules
        // receive it.
        initializeModules(this)
    }

    /**
     * Rebuilds all modules, including a new SharedFlowModuleImpl, so every module made afterwards
     * is wired to the new flows and not to those of the previous build.
     */
    fun recreateModules(context: Context) {
        initializeModules(context)
    }

    private fun initializeModules(context: Context) {
        // Must come first, because later constructors read its flows.
        sharedFlowModule = SharedFlowModuleImpl()

        audioModule = AudioModuleImpl(context)
        preferencesModule = PreferencesModuleImpl(context)
        agoraModule = AgoraModuleImpl(
            context = context,
            agoraChannelMessageCallbackFlow = sharedFlowModule.agoraChannelMessageCallbackFlow,
            agoraMessageClientCallbackFlow = sharedFlowModule.agoraMessageClientCallbackFlow,
            screenShareCallbackFlow = sharedFlowModule.screenShareEventFlow
        )
        interceptorModule = InterceptorModuleImpl()
        networkModule = NetworkModuleImpl(
            context = context,
            jmClientNetworkFlow = sharedFlowModule.jmClientNetworkFlow,
        )
        // Needs networkModule to exist already, since it reads its retrofit property; the
        // repository below likewise needs both networkModule and this module.
        retrofitServiceModule = RetrofitServiceModuleImpl(networkModule.retrofit)
        repositoryModule = RepositoryModuleImpl(
            networkCall = networkModule.networkCall,
            authenticationService = retrofitServiceModule.authenticationService,
            chatMessageService = retrofitServiceModule.chatMessageService,
            participantService = retrofitServiceModule.participantService,
            participantControlsApiService = retrofitServiceModule.participantControlsApiService,
            screenShareControlApiService = retrofitServiceModule.screenShareControlApiService,
            recordingService = retrofitServiceModule.recordingService,
            liveStreamApiService = retrofitServiceModule.liveStreamApiService
        )
        // Takes participantUpdateSocketEventFlow, which is a different flow from the
        // participantUpdateEventFlow given to coreMainModule.
        coreSocketModule = CoreSocketModuleImpl(
            socketSharedFlowEvent = sharedFlowModule.socketSharedFlowEvent,
            participantUpdateEventFlow = sharedFlowModule.participantUpdateSocketEventFlow
        )
        coreMainModule = CoreMainModuleImpl(
            context = context,
            channelMessageSharedFlowEvent = sharedFlowModule.channelMessageSharedFlowEvent,
            participantUpdateEventFlow = sharedFlowModule.participantUpdateEventFlow,
            jmClientEventFlow = sharedFlowModule.jmClientEventFlow,
            jmClientNetwork = networkModule.jmClientNetwork
        )
    }

    /**
     * Returns this instance, not the context passed to recreateModules.
     */
    fun getAppContext(): CoreApplication {
        return this
    }

    /**
     * These are lateinit fields, so reading any of them before initializeModules has run throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var sharedFlowModule: SharedFlowModule
        lateinit var audioModule: AudioModule
        lateinit var preferencesModule: PreferencesModule
        lateinit var agoraModule: AgoraModule
        lateinit var interceptorModule: InterceptorModule
        lateinit var networkModule: NetworkModule
        /**
         * Internal, unlike the other fields, so only code in this module can reach the Retrofit
         * services and the repository.
         */
        internal lateinit var retrofitServiceModule: RetrofitServiceModule
        internal lateinit var repositoryModule: RepositoryModule
        lateinit var coreSocketModule: CoreSocketModule
        lateinit var coreMainModule: CoreMainModule
    }

}
