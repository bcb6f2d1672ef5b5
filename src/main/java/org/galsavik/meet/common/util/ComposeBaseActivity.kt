/*
 * Base activity for Compose screens that applies the stored locale, sends event-bus traffic to
 * overridable hooks, and reruns a background security check on every resume. Subclasses supply
 * setComposeContent, which onCreate installs only after it has subscribed to the bus. The injected
 * security and preferences objects are shared by the resume check and the call-screen launch, so
 * they must be injected before onResume reads them. A failed check clears the stored preferences
 * and relaunches the splash screen. A passed check can reopen a ringing call.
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
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.MainApplication
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.security.JioAppSecurity
import org.galsavik.meet.socket.models.DisconnectActiveCallData

abstract class ComposeBaseActivity : AppCompatActivity() {
    @Composable
    abstract fun setComposeContent()
    @Inject
    lateinit var jioAppSecurity: JioAppSecurity
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    override fun attachBaseContext(newBase: Context?) {
        // The base context is replaced by the one LocaleManager.setLocale returns, so resources
        // resolve in the chosen language; a null newBase throws here through the !! assertion.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Only on API 25 and below is the locale written into the override configuration; newer
        // versions pass the configuration through unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.setLocale(LocaleManager.getLocale(resources))
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeEvent()
        setContent {
            setComposeContent()
        }
    }

    fun startVideoCallingActivity() {
        VideoCallUtils.showCallingScreen(this, sharedPreferencesManager)
        // Clearing the push details means the non-empty check in handleSecurityCheckResult fails
        // on the next resume, so the calling screen is not reopened twice for one notification.
        sharedPreferencesManager.setPushNotificationDetails("")
    }
    private fun subscribeEvent() {
        EventBus.subscribe(lifecycleScope) {
            // There is no else or return, so a DisconnectActiveCallData event reaches its
            // dedicated handler first and then onEventReceived as well.
            if (it is DisconnectActiveCallData) {
                onDisconnectActiveCallEventReceived(it)
            }
            onEventReceived(it)
        }
    }

    /**
     * Default does nothing; subclasses override it to react to any bus event.
     */
    open fun onEventReceived(event: Any) {}


    open fun onDisconnectActiveCallEventReceived(disconnectActiveCallData: DisconnectActiveCallData) {
        val deviceID = HelperUtility.getDeviceId(this)
        // The refresh flags are set only when the disconnect came from another device: stored id
        // "ABC" against local id "abc" compares equal ignoring case, so nothing is set.
        if (!disconnectActiveCallData.deviceId.equals(deviceID, ignoreCase = true)) {
            DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData.value =
                true
            DashboardTabsRefreshStatus.getInstance().upcomingMeetingListMutableLiveData.value =
                true
        }
    }

    override fun onResume() {
        super.onResume()

        // The check runs off the main thread and is skipped entirely while isSecurityCheck()
        // returns true.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!jioAppSecurity.isSecurityCheck()) {
                // Inside the callback, this is the coroutine scope of the launch above, which the
                // handler uses to post the toast back to the main thread.
                jioAppSecurity.runBackgroundSecurityCheck { isPassed, message ->
                    handleSecurityCheckResult(
                        this,
                        this@ComposeBaseActivity,
                        isPassed,
                        message
                    )
                }
            }
        }
    }

    // A failed check shows the message, wipes stored preferences and restarts from the splash screen
    private fun handleSecurityCheckResult(
        scope: CoroutineScope,
        activity: ComposeBaseActivity,
        isPassed: Boolean,
        message: String?
    ) {
        if (!isPassed) {
            // The toast is posted on Main because this handler can run on the IO dispatcher.
            scope.launch(Dispatchers.Main) {
                CustomView.ShowShortToast(activity, message)
            }

            activity.sharedPreferencesManager.clearAllPreferences()
            activity.openActivity(
                SplashActivity::class.java,
                Bundle().also {
                    // The close_app flag and the NEW_TASK, CLEAR_TOP and CLEAR_TASK flags make the
                    // splash screen the only activity left in a new task.
                    it.putBoolean("close_app", true)
                },
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                null,
                false
            )
        } else {
            // On a passed check the calling screen opens only when push details are stored and the
            // application reports an incoming call still ringing.
            if (activity.sharedPreferencesManager.getGetPushNotificationDetails() != "") {
                if (MainApplication.instance().isIncomingCallRinging) {
                    activity.startVideoCallingActivity()
                }
            }
        }
    }
}
