/*
 * Shared base for the app's Compose-hosted activities. On creation it subscribes to the event bus
 * and then shows the subclass's Content(). The subscription job lasts until onDestroy cancels it.
 * Every event goes to onEventReceived, and call-disconnect events first go to their own handler,
 * which flags dashboard lists for refresh. Each resume can run a background security check. That
 * check either reopens a pending incoming-call screen or wipes stored preferences and restarts at
 * the splash screen.
 */
package org.galsavik.meet.common.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.galsavik.meet.MainApplication
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.security.JioAppSecurity
import org.galsavik.meet.socket.models.DisconnectActiveCallData

/**
 * This class is used as a Base Activity, as shared code need to be available for all the activities
 *
 * @property sharedPreferencesManager Use to get the values and set values in the Shared Preference
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Handle to the event-bus subscription. It is null until onCreate subscribes and is cancelled
     * in onDestroy, so events stop once the activity is destroyed.
     */
    private var eventBusJob: Job? = null

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var jioAppSecurity: JioAppSecurity

    /** the function is used to start the Video calling Activity visible*/
    fun startVideoCallingActivity() {
        VideoCallUtils.showCallingScreen(this, sharedPreferencesManager)
        // Clearing the stored push details after showing the screen stops onResume from opening it
        // again, because that path needs the details to be non-empty.
        sharedPreferencesManager.setPushNotificationDetails("")
    }

    /** Content in the activity should be set here */
    @Composable
    abstract fun Content()

    private fun subscribeEvent() {
        // A DisconnectActiveCallData event reaches its own handler first and then onEventReceived.
        // Every other event reaches only onEventReceived.
        eventBusJob = EventBus.subscribe(lifecycleScope) { event ->
            if (event is DisconnectActiveCallData) {
                onDisconnectActiveCallEventReceived(event)
            }
            onEventReceived(event)
        }
    }

    open fun onEventReceived(event: Any) {
        // Implement this in the derived class
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION.SDK_INT <=
            Build.VERSION_CODES.N_MR1
        ) { // Android 7.1 and below
            // On API 25 and lower, the stored locale is written into the override configuration
            // before it is applied. Newer versions pass the configuration through unchanged.
            overrideConfiguration.setLocale(LocaleManager.getLocale(resources))
            super.applyOverrideConfiguration(overrideConfiguration)
        } else {
            super.applyOverrideConfiguration(overrideConfiguration)
        }
    }

    override fun attachBaseContext(context: Context?) {
        // Wraps the base context with the stored locale before any resources are read. A null
        // context throws here because of the non-null assertion.
        super.attachBaseContext(LocaleManager.setLocale(context!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeEvent()
        setContent {
            Content()
        }
    }

    override fun onDestroy() {
        eventBusJob?.cancel()
        super.onDestroy()
    }

    open fun onDisconnectActiveCallEventReceived(
        disconnectActiveCallData: DisconnectActiveCallData
    ) {
        Log.d("TAG", "onDisconnectActiveCallEventReceived")
        // The device ids are compared ignoring case. If the disconnect came from this same device,
        // nothing is refreshed; otherwise both call history and upcoming meetings are flagged to
        // reload.
        if (!disconnectActiveCallData.deviceId.equals(HelperUtility.getDeviceId(this), true)) {
            DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData.value = true
            DashboardTabsRefreshStatus.getInstance().upcomingMeetingListMutableLiveData.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs off the main thread and is skipped entirely when isSecurityCheck()
        // already returns true.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!jioAppSecurity.isSecurityCheck()) {
                val activity = this@BaseActivity
                jioAppSecurity.runBackgroundSecurityCheck { passed, message ->
                    if (passed) {
                        // The calling screen is reopened only if push details were stored (the
                        // empty string means none) and the application still reports a ringing
                        // call.
                        if (activity.sharedPreferencesManager.getPushNotificationDetails != "" && MainApplication.instance().isIncomingCallRinging) {
                            activity.startVideoCallingActivity()
                        }
                    } else {
                        // The toast is sent to the main thread because the surrounding coroutine
                        // runs on the IO dispatcher.
                        launch(Dispatchers.Main) {
                            CustomView.ShowShortToast(activity, message)
                        }
                        // On failure, all stored preferences are wiped. The splash screen then
                        // opens with close_app set and with flags that clear the existing task, so
                        // the current back stack is discarded.
                        activity.sharedPreferencesManager.clearAllPreferences()
                        activity.openActivity(SplashActivity::class.java, bundleOf("close_app" to true), (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK), null, false)
                    }
                }
            }
        }
    }
}
