/*
 * Base activity that inflates a subclass-provided view binding, applies the stored locale, listens
 * to the app event bus and runs a security check on resume. onCreate subscribes to events and then
 * inflates through provideBinding and sets the content view. onDestroy cancels the subscription
 * and releases the binding. A DisconnectActiveCallData event goes to its own handler, and every
 * other event goes to onEventReceived for subclasses. On resume, a failed security check clears
 * preferences and restarts at SplashActivity, while a passing one opens the calling screen when a
 * push notification is stored and a call is ringing.
 */
package org.galsavik.meet.common.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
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

abstract class ViewBindingActivity<Binding : ViewBinding> : AppCompatActivity() {

    private var _binding: Binding? = null
    private var eventBusJob: Job? = null

    /**
     * Reading binding before onCreate assigns it, or after onDestroy clears it, throws a
     * NullPointerException through !!.
     */
    val binding: Binding get() = _binding!!

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var jioAppSecurity: JioAppSecurity

    abstract fun provideBinding(inflater: LayoutInflater): Binding

    /**
     * Update Language of application
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Only on API 25 and lower is the locale also written into the override configuration.
        // attachBaseContext applies it on every version.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.setLocale(LocaleManager.getLocale(resources))
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null newBase throws here because of !!.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    /**
     * Subscribe events
     */
    private fun subscribeEvent() {
        // The subscription is bound to lifecycleScope, and the job is kept so onDestroy can cancel
        // it explicitly.
        eventBusJob = EventBus.subscribe(lifecycleScope) { event ->
            if(event is DisconnectActiveCallData) {
                onDisconnectActiveCallEventReceived(event)
            } else {
                onEventReceived(event)
            }
        }
    }

    /**
     * onEventReceived
     */
    open fun onEventReceived(event: Any) {
    }

    /**
     * onDisconnectActiveCallEventReceived
     */
    open fun onDisconnectActiveCallEventReceived(disconnectActiveCallData: DisconnectActiveCallData) {
        Log.d("TAG", "onDisconnectActiveCallEventReceived")
        // The device ids are compared ignoring case. The refresh flags are set only when the
        // disconnect came from another device.
        if(!disconnectActiveCallData.deviceId.equals(HelperUtility.getDeviceId(this), true)) {
            DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData.value = true
            DashboardTabsRefreshStatus.getInstance().upcomingMeetingListMutableLiveData.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeEvent()
        val inflater = LayoutInflater.from(this@ViewBindingActivity)
        _binding = provideBinding(inflater)
        setContentView(binding.root)
    }

    /**
     * At startVideoCallingActivity do required operation and Remove from Local pref
     */
    private fun startVideoCallingActivity() {
        VideoCallUtils.showCallingScreen(
            this@ViewBindingActivity,
            sharedPreferencesManager
        )
        // Clearing the stored details keeps a later resume from opening the calling screen again
        // for the same notification.
        sharedPreferencesManager.setPushNotificationDetails("")
    }

    override fun onResume() {
        super.onResume()
        // The work runs on the IO dispatcher and is skipped entirely when isSecurityCheck already
        // returns true.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!jioAppSecurity.isSecurityCheck()) {
                jioAppSecurity.runBackgroundSecurityCheck { status, message ->
                    if (!status) {
                        // The toast needs the main thread, so it is launched as a separate
                        // coroutine, and the clearing and navigation below do not wait for it.
                        launch(Dispatchers.Main) {
                            CustomView.ShowShortToast(this@ViewBindingActivity, message)
                        }
                        sharedPreferencesManager.clearAllPreferences()

                        // Together these flags clear the current task, so SplashActivity starts in
                        // a fresh task with the close_app extra.
                        this@ViewBindingActivity.openActivity(
                            SplashActivity::class.java,
                            bundleOf("close_app" to true),
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                            null,
                            false,
                        )
                    } else {
                        // Both conditions must hold: a non-empty stored push notification and a
                        // ringing incoming call.
                        if (sharedPreferencesManager.getPushNotificationDetails != "" &&
                            MainApplication.instance().isIncomingCallRinging
                        ) {
                            startVideoCallingActivity()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops event delivery to this activity, and nulling _binding drops the
        // reference to its views.
        eventBusJob?.cancel()
        _binding = null
    }
}
