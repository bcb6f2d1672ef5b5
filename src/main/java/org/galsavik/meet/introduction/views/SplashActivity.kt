package org.galsavik.meet.introduction.views

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.MainApplication
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.appconfig.model.AppConfiguration
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.MultiTargetClickDispatcher
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.openPlayStore
import org.galsavik.meet.common.util.JioSnackBar
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.firebase.firebasetools.ToolsInitializer
import org.galsavik.meet.introduction.AgoraLibDownloadWorker
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.rating.ReviewViewModel
import org.galsavik.meet.updateversion.VersionCheck

/**
 * Launcher. Hands over to the ongoing call when one runs; otherwise fetches the app configuration,
 * runs the app-version check and opens the dashboard for a signed-in user or the introduction
 * for everyone else. Started again with close_app when the app must close (failed security
 * check), in which case it only finishes.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ViewBinding>() {

    @Inject
    lateinit var pre: SharedPreferencesManager

    @Inject
    lateinit var toolsInitializer: ToolsInitializer

    @Inject
    lateinit var snackBar: JioSnackBar

    private val appConfigViewModel: AppConfigViewModel by viewModels()

    private val reviewViewModel: ReviewViewModel by viewModels()

    // The configuration fetched on this start; null when the fetch failed.
    private var appConfiguration: AppConfiguration? = null

    override fun provideBinding(inflater: LayoutInflater): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(CLOSE_APP, false)) {
            finishAffinity()
            return
        }
        toolsInitializer.initTools()
        if (MainApplication.instance().isAnyOngoingConferenceExists()) {
            binding.root.post(SplashActivityTask(this, ONGOING_CALL))
            return
        }
        // The Agora native library of the version the configuration names, fetched in the background.
        AgoraLibDownloadWorker.start(this)
        appConfigViewModel.fetchAppConfiguration().observe(this) { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    appConfiguration = result.data
                    // The in-app review the dashboard offers follows the configuration's switch.
                    reviewViewModel.saveInAppReviewFeatureEnabled(result.data?.isInAppReviewFeatureEnabled())
                    binding.root.post(SplashActivityTask(this, VERSION_CHECK))
                }
                is Result.Failure -> binding.root.post(SplashActivityTask(this, VERSION_CHECK))
            }
        }
    }

    /**
     * Signed-in users go to the dashboard, everyone else to the introduction. The extras of the
     * launch intent (a meeting link, for example) travel along.
     */
    private fun openNextScreen() {
        val destination = if (pre.getDirectDashBoard) DashboardActivity::class.java else IntroductionActivity::class.java
        openActivity(destination, intent.extras, null, null, true)
    }

    /**
     * A newer version than this build, which the configuration asks to offer, shows the upgrade
     * dialog; a forced upgrade leaves no way past it but the store.
     */
    private fun checkAppVersion() {
        val configuration = appConfiguration
        val upgradeOffered = configuration != null &&
            (configuration.wb_forceUpgrade || configuration.wb_shouldShowUpgradeDialog)
        if (configuration == null || !upgradeOffered || !VersionCheck.hasVersionChanged(pre.getGetVersion())) {
            openNextScreen()
            return
        }
        pre.setIsForceUpdate(configuration.wb_forceUpgrade)
        showUpgradeDialog(configuration)
    }

    private fun showUpgradeDialog(configuration: AppConfiguration) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        configuration.wb_upgradeDialogTextTitle?.let { title ->
            content.addView(TextView(this).apply { text = title })
        }
        content.addView(TextView(this).apply {
            text = configuration.wb_upgradeDialogTextBody ?: pre.getGetUpgradeDialogBody()
        })
        content.addView(Button(this).apply {
            text = configuration.wb_upgradeDialogButtonText ?: getString(R.string.update_app)
            setOnClickListener(MultiTargetClickDispatcher(this@SplashActivity, dialog, true))
        })
        if (!configuration.wb_forceUpgrade) {
            content.addView(Button(this).apply {
                text = getString(R.string.remind_me_later)
                setOnClickListener(MultiTargetClickDispatcher(this@SplashActivity, dialog, false))
            })
        }
        dialog.setContentView(content)
        dialog.show()
    }

    companion object {
        const val CLOSE_APP = "close_app"
        private const val ONGOING_CALL = 0
        private const val VERSION_CHECK = 1

        /**
         * A call is running: say so and return to it.
         */
        @JvmStatic
        fun showOngoingCallToast(activity: SplashActivity) {
            CustomView.ShowToast(activity, activity.getString(R.string.ongoing_call))
            Conference.openExistingConference(activity)
            activity.finish()
        }

        @JvmStatic
        fun runAppVersionCheck(activity: SplashActivity) {
            activity.checkAppVersion()
        }

        /**
         * The upgrade dialog's buttons: update opens the store and closes the app, later goes on.
         */
        @JvmStatic
        fun onSplashDialogClick(activity: SplashActivity, dialog: Dialog, update: Boolean, view: View) {
            dialog.dismiss()
            if (update) {
                activity.openPlayStore()
                activity.finish()
            } else {
                activity.openNextScreen()
            }
        }
    }
}
