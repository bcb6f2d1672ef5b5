/*
 * Hosts the join-meeting screen, builds its view binding by hand, and shows a reconnecting banner
 * driven by the injected connectivity manager. The manager's observer is registered in onStart and
 * removed in onStop, while the banner follows its network LiveData and is also hidden in onResume
 * when the internet is reachable. Intent extras are handed to the embedded JoinMeetingFragment.
 * Toolbar navigation and system back both go to backPressed, which routes by login state and
 * whether this is the task root.
 */
package org.galsavik.meet.meeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ActivityJoinMeetingNewBinding
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.utils.trackMeetingGAEvent

@AndroidEntryPoint
class JoinMeetingNewActivity : Hilt_JoinMeetingNewActivity<ActivityJoinMeetingNewBinding>() {

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility


    /**
     * Routes back navigation; branch order matters because the second branch also matches when
     * this is the task root.
     */
    private fun backPressed() {

         when {
           // A logged-in user with no activity below this one is sent to the dashboard rather than
           // dropped out of the app.
           isTaskRoot && sharedPreferencesManager.isLoggedIn() ->{
               openActivity(DashboardActivity::class.java, null, null, null, true)
           }
           // Logged in with other activities below: simply close this screen.
           sharedPreferencesManager.isLoggedIn() ->{
               finish()
           }
             else -> {
                 // Not logged in: go to the introduction screen and finish this one.
                 openActivity(IntroductionActivity::class.java, shouldFinish = true)
           }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with this activity as lifecycle owner; the negated flag is passed, so the
        // banner's visibility tracks the absence of a network.
        connectivityManager.isNetworkAvailable.observe(this) {
            binding.textViewReconnecting.setVisibility(!it)
        }

        // Only the toolbar path logs the analytics event before routing; system back calls
        // backPressed without it.
        binding.toolbar.setNavigationOnClickListener {
            trackMeetingGAEvent(diagnosticsRepository, "button_click", "join_meeting", "back")
            backPressed()
        }

        if (intent.extras != null) {
            val canShowCase = intent.getBooleanExtra("canShowCaseDetails",false)
            // Details are read only when the extra is present; a value of another type would make
            // the cast throw.
            val details = if (intent.getSerializableExtra("joinMeetingDetails") != null) {
                intent.getSerializableExtra("joinMeetingDetails") as JoinMeetingDetails
            } else null
            // The fragment is looked up by its container id and cast; it must already be attached,
            // and the flag is forwarded only alongside details.
            if (details != null) {
                (supportFragmentManager.findFragmentById(R.id.joinMeetingFragment) as JoinMeetingFragment).canShowCase(canShowCase,details)
            }
        }
        // Registered with this activity as lifecycle owner, so system back presses follow the same
        // routing as the toolbar.
        onBackPressedDispatcher.addCallback(this) {
            backPressed()
        }

    }

    override fun onResume() {
        super.onResume()
        // Hides the banner on return when the internet is reachable, independent of whether the
        // observer has emitted yet.
        if (this.isInternetAvailable()) {
            binding.textViewReconnecting.gone()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop so the observer is only held while the activity is
        // visible.
        connectivityManager.registerConnectionObserver(this)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(this)
    }

    override fun provideBinding(inflater: LayoutInflater): ActivityJoinMeetingNewBinding {
        val view = inflater.inflate(R.layout.activity_join_meeting_new, null, false)
        // Id of the first required child view that is missing
        var missingId = R.id.appBarLayout
        // The app bar is only checked for presence and is not passed to the binding; each missing
        // view sets missingId, e.g. app bar and banner found but toolbar absent gives missingId =
        // R.id.toolbar.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            // The layout root must be a ConstraintLayout or this cast throws.
            val layout = view as ConstraintLayout
            val textViewReconnecting = ViewBindings.findChildViewById<TextView>(view, R.id.textViewReconnecting)
            if (textViewReconnecting != null) {
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    return ActivityJoinMeetingNewBinding(layout, textViewReconnecting, toolbar)
                }
                missingId = R.id.toolbar
            } else {
                missingId = R.id.textViewReconnecting
            }
        }
        // The id is turned into its resource name so the exception names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
