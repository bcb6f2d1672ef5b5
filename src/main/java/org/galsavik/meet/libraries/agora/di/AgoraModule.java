/*
 * Builds the Agora real-time engine, the Agora messaging client and the objects that wrap them,
 * plus the non-Agora core implementations, for the dependency graph. The @Agora and @Core
 * qualifiers tell apart two implementations of ConferenceSdkManager and of ScreenShareManager.
 * Both SDK clients read the app ID from SharedPreferencesManager, while the repository is built
 * over Preferences. Checked failures from SDK creation leave through sneakyThrow unwrapped.
 */
package org.galsavik.meet.libraries.agora.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;
import io.agora.rtm.RtmClient;

import java.io.File;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.message.MessageService;
import org.galsavik.meet.conference.screenshare.CoreSdkEventManager;
import org.galsavik.meet.conference.screenshare.ScreenShareManager;
import org.galsavik.meet.libraries.agora.AgoraChannelMessageCallback;
import org.galsavik.meet.libraries.agora.AgoraEventHandler;
import org.galsavik.meet.libraries.agora.AgoraMessageClientCallback;
import org.galsavik.meet.libraries.agora.AgoraMessageService;
import org.galsavik.meet.libraries.agora.AgoraSdkManager;
import org.galsavik.meet.libraries.agora.CoreSdkEventHandler;
import org.galsavik.meet.libraries.agora.data.AgoraRepository;
import org.galsavik.meet.libraries.agora.data.DefaultAgoraRepository;
import org.galsavik.meet.libraries.agora.screenshare.AgoraScreenShareManager;
import org.galsavik.meet.libraries.agora.screenshare.CoreScreenShareManager;
import org.galsavik.meet.libraries.logger.Logger;
import org.galsavik.meet.libraries.logs.LogUtils;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import unnamed.ConferenceSdkManagerImpl;

@StabilityInferred(
   parameters = 1
)
public final class AgoraModule {
   public static final int $stable = 0;
   /**
    * The generated factories call every provider through this one instance, and the module keeps
    * no state between calls.
    */
   @NotNull
   public static final AgoraModule INSTANCE = new AgoraModule();

   private AgoraModule() {
   }

   @NotNull
   public final RtmClient provideRtmClient(@NotNull Context applicationContext, @NotNull AgoraMessageClientCallback messageClientCallback, @NotNull SharedPreferencesManager preferences) {
      // RtmClient.createInstance declares a checked exception; the catch rethrows it as-is rather
      // than wrapping it, so callers see the SDK's own exception type.
      try {
         return RtmClient.createInstance(applicationContext, preferences.getGetAgoraAppID(), messageClientCallback);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @NotNull
   @Agora
   public final MessageService provideMessageService(@NotNull RtmClient rtmClient, @NotNull AgoraRepository repository, @NotNull AgoraChannelMessageCallback channelMessageCallback, @NotNull Logger logger) {
      // Combines the client from provideRtmClient with the repository, channel callback and logger
      // into the Agora-qualified MessageService.
      return new AgoraMessageService(rtmClient, repository, channelMessageCallback, logger);
   }

   @NotNull
   @Agora
   public final ConferenceSdkManager provideConferenceSdk(@NotNull Context applicationContext, @NotNull RtcEngine rtcEngine, @NotNull AgoraEventHandler agoraEventHandler, @NotNull @Agora MessageService messageService, @NotNull AgoraRepository repository, @NotNull Logger logger) {
      // Depends on the @Agora MessageService, so the messaging side must exist before this manager
      // can be built.
      return new AgoraSdkManager(applicationContext, rtcEngine, agoraEventHandler, messageService, repository, logger);
   }

   @NotNull
   public final RtcEngine provideRtcEngine(@NotNull Context applicationContext, @NotNull AgoraEventHandler agoraEventHandler, @NotNull SharedPreferencesManager preferences) {
      try {
         // The whole config is filled in before RtcEngine.create, since the engine takes its log
         // settings, app ID, handler and area code from it at creation.
         RtcEngineConfig rtcEngineConfig = new RtcEngineConfig();
         RtcEngineConfig.LogConfig logConfig = new RtcEngineConfig.LogConfig();
         LogUtils logUtils = LogUtils.INSTANCE;
         File agoraLogFile = logUtils.getAgoraLogFile(applicationContext);
         logConfig.fileSize = preferences.getGetAgoraLogFileSize();
         // When no log file is available the path stays unset and only the size from preferences
         // is applied.
         if (agoraLogFile != null) {
            logConfig.filePath = agoraLogFile.getAbsolutePath();
         }

         String logLevel = preferences.getGetAgoraLogLevel();
         if (logLevel != null) {
            // Upper-casing with a fixed English locale keeps matching independent of the device
            // locale; for example "warning" becomes "WARNING" and selects LOG_LEVEL_WARN.
            Locale locale = Locale.ENGLISH;
            logLevel = logLevel.toUpperCase(locale);
         } else {
            logLevel = null;
         }

         // Unknown or missing log levels fall back to errors only
         int level = Constants.LogLevel.LOG_LEVEL_ERROR.ordinal();
         if (logLevel != null) {
            // The names differ in one case: "CRASH" selects LOG_LEVEL_FATAL. "ERROR" has no case
            // of its own and keeps the default; the value stored is the enum ordinal.
            switch (logLevel) {
               case "INFO":
                  level = Constants.LogLevel.LOG_LEVEL_INFO.ordinal();
                  break;
               case "NONE":
                  level = Constants.LogLevel.LOG_LEVEL_NONE.ordinal();
                  break;
               case "CRASH":
                  level = Constants.LogLevel.LOG_LEVEL_FATAL.ordinal();
                  break;
               case "WARNING":
                  level = Constants.LogLevel.LOG_LEVEL_WARN.ordinal();
                  break;
            }
         }

         logConfig.level = level;
         rtcEngineConfig.mContext = applicationContext;
         rtcEngineConfig.mAppId = preferences.getGetAgoraAppID();
         rtcEngineConfig.mEventHandler = agoraEventHandler;
         rtcEngineConfig.mLogConfig = logConfig;
         rtcEngineConfig.mAreaCode = preferences.getGetAgoraAreaCode();
         RtcEngine rtcEngine = RtcEngine.create(rtcEngineConfig);
         rtcEngine.setChannelProfile(1);
         // Local video is muted before enableVideo, so video is switched on with the local stream
         // already muted.
         rtcEngine.muteLocalVideoStream(true);
         rtcEngine.enableVideo();
         // Interval and smoothness come from preferences, so volume reporting can be tuned without
         // a code change.
         rtcEngine.enableAudioVolumeIndication(preferences.getGetTimeIntervalBetweenTwoVolumeIndication(), preferences.getGetVolumeIndicationSmoothnessLevel(), true);
         rtcEngine.setParameters("{\"che.audio.force_report_local_volume\":true}");
         rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
         rtcEngine.setAudioProfile(1, 0);
         // Denoise turns on only when both preference flags are true; if either is false it is
         // explicitly disabled rather than left at the engine default.
         if (preferences.getGetIsNoiseCancellation() && preferences.getGetIsNoiseCancellationEnabled()) {
            rtcEngine.enableDeepLearningDenoise(true);
         } else {
            rtcEngine.enableDeepLearningDenoise(false);
         }

         return rtcEngine;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @NotNull
   public final AgoraEventHandler provideAgoraEventHandler(@NotNull AgoraRepository repository, @NotNull Logger logger) {
      return new AgoraEventHandler(repository, logger);
   }

   @NotNull
   public final AgoraMessageClientCallback provideAgoraMessageClientCallback(@NotNull Logger logger) {
      return new AgoraMessageClientCallback(logger);
   }

   @NotNull
   public final AgoraChannelMessageCallback provideAgoraChannelMessageCallback(@NotNull Logger logger) {
      return new AgoraChannelMessageCallback(logger);
   }

   @NotNull
   public final AgoraRepository provideAgoraRepository(@NotNull Preferences preferences) {
      return new DefaultAgoraRepository(preferences);
   }

   @Core
   @NotNull
   public final ConferenceSdkManager provideCoreConferenceSdk() {
      // The @Core conference and screen share managers take no dependencies, unlike their @Agora
      // counterparts; the core event handler below still uses AgoraRepository.
      return new ConferenceSdkManagerImpl();
   }

   @Core
   @NotNull
   public final ScreenShareManager provideCoreScreenShareManager() {
      return new CoreScreenShareManager();
   }

   @Core
   @NotNull
   public final CoreSdkEventManager provideCoreScreenShareEventManager(@NotNull AgoraRepository repository, @NotNull Logger logger) {
      return new CoreSdkEventHandler(repository, logger);
   }

   @Agora
   @NotNull
   public final ScreenShareManager provideScreenShareManager(@NotNull Context activityContext) {
      // Unlike the other providers, it takes a context named for an activity rather than the
      // application context.
      return new AgoraScreenShareManager(activityContext);
   }

   // Rethrows checked exceptions from the Agora SDK without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type lets callers write throw sneakyThrow(...), which satisfies
      // the compiler, though the method never returns normally.
      throw (T) thrown;
   }
}
