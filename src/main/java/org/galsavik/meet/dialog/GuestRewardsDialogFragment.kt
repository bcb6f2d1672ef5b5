/*
 * Shows a rating-and-sign-up dialog for a guest after a meeting. provideBinding inflates and
 * checks the layout. onViewCreated then reads the meeting id, token and user id from the
 * arguments, wires the listeners and requests app configuration, whose success loads the thank-you
 * image. A rating the user makes schedules submitFeedback one second later. submitFeedback sends
 * the shared Feedback object, logs the outcome, swaps the rating layout for the thank-you text and
 * publishes ShowSessions.
 */
package org.galsavik.meet.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import app.databinding2.DialogGuestRewardsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.authentication.view.activity.SignupActivity
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.util.loadWithCoil
import org.galsavik.meet.feedback.Feedback
import org.galsavik.meet.feedback.FeedbackViewModel
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.meeting.ui.ShowSessions
import org.galsavik.meet.network.data.Result
import javax.inject.Inject

class GuestRewardsDialogFragment :
  Hilt_GuestRewardsDialogFragment<DialogGuestRewardsBinding>() {
  /**
   * Used only in submitFeedback, to record success or failure of the feedback request.
   */
  @Inject lateinit var diagnosticsRepository: DiagnosticsUtility
  private val appConfigViewModel: AppConfigViewModel by viewModels()
  private val feedbackViewModel: FeedbackViewModel by viewModels()

  /**
   * Set from the "meeting_id" argument and sent only as a field of the diagnostics events.
   */
  var meetingId: String = ""
  /**
   * Set from the "token" argument and passed with userId to the guest feedback request.
   */
  private var guestToken: String = ""
  var userId: String = ""
  /**
   * Created in onViewCreated and changed by both rating listeners, so it must exist before any
   * rating callback or submit runs, or the lateinit access throws.
   */
  private lateinit var feedback: Feedback

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called in onCreate so the style applies before the dialog window and views exist.
    setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A missing key leaves the field as an empty string, and that empty value is still sent
    // onward.
    meetingId = arguments?.getString("meeting_id") ?: ""
    guestToken = arguments?.getString("token") ?: ""
    userId = arguments?.getString("user_id") ?: ""
    feedback = Feedback()
    binding.apply {
      // Tints the filled stars with rating_bar_color.
      ratingBarFeedback.supportProgressTintList =
        ColorStateList.valueOf(
          ContextCompat.getColor(
            ratingBarFeedback.context,
            R.color.rating_bar_color,
          ),
        )
    }
    binding.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
    // The first listener only records the rating. The second one feeds the handler and ignores
    // changes that did not come from the user.
    binding.ratingBarFeedback.setOnRatingChangeListener { _, rating ->
      feedback.rating = rating.toInt()
    }
    binding.ratingBarFeedback.setOnRatingBarChangeListener { ratingBar, rating, isFromUser -> onRatingBarChanged(this, ratingBar, rating, isFromUser) }
    binding.buttonSignUp.setOnClickListener { onSignUpClick(this, it) }
    fetchAppConfig()
  }

  private fun fetchAppConfig() {
    // Failure and Loading change nothing, so the image stays empty unless a Success with non-null
    // data arrives.
    appConfigViewModel.fetchAppConfiguration(true).observe(this) {
      when (it) {
        is Result.Failure -> {
        }

        is Result.Loading -> {
        }

        is Result.Success -> {
          it.data?.let { data -> loadGif(data.thankYouImage) }
        }
      }
    }
  }

  override fun provideBinding(inflater: LayoutInflater): DialogGuestRewardsBinding {
    // Inflated with no parent; the nested lookups below then check each required id in a fixed
    // order.
    val view = inflater.inflate(R.layout.dialog_guest_rewards, null, false)
    // Id of the view currently looked up, reported when it is missing
    var missingId = R.id.barrier
    // Each level stores the id it is about to look up before checking it, so a null lookup leaves
    // that id behind. For example, if imageRewards is missing, missingId holds R.id.imageRewards
    // and the exception reports its resource name.
    if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
      missingId = R.id.buttonSignUp
      val buttonSignUp = ViewBindings.findChildViewById<Button>(view, R.id.buttonSignUp)
      if (buttonSignUp != null) {
        missingId = R.id.imageRewards
        val imageRewards = ViewBindings.findChildViewById<ImageView>(view, R.id.imageRewards)
        if (imageRewards != null) {
          missingId = R.id.layoutFeedback
          val layoutFeedback = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layoutFeedback)
          if (layoutFeedback != null) {
            missingId = R.id.ratingBarFeedback
            val ratingBarFeedback =
              ViewBindings.findChildViewById<MaterialRatingBar>(view, R.id.ratingBarFeedback)
            if (ratingBarFeedback != null) {
              missingId = R.id.textFeedback
              // textFeedback, textMeetings, textRewards, textThanks and the barrier are only
              // checked for presence; none of them is passed to the binding.
              if (ViewBindings.findChildViewById<TextView>(view, R.id.textFeedback) != null) {
                missingId = R.id.textMeetings
                if (ViewBindings.findChildViewById<TextView>(view, R.id.textMeetings) != null) {
                  missingId = R.id.textRewards
                  if (ViewBindings.findChildViewById<TextView>(view, R.id.textRewards) != null) {
                    missingId = R.id.textThankYou
                    val textThankYou = ViewBindings.findChildViewById<TextView>(view, R.id.textThankYou)
                    if (textThankYou != null) {
                      missingId = R.id.textThanks
                      if (ViewBindings.findChildViewById<TextView>(view, R.id.textThanks) != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                          // The root view must be a ConstraintLayout, or this cast throws
                          // ClassCastException.
                          return DialogGuestRewardsBinding(
                            view as ConstraintLayout,
                            buttonSignUp,
                            imageRewards,
                            layoutFeedback,
                            ratingBarFeedback,
                            textThankYou,
                            toolbar,
                          )
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  private fun loadGif(thankYouImgUrl: String?) {
    // A null URL leaves the image untouched.
    thankYouImgUrl?.let { binding.imageRewards.loadWithCoil(it) }
  }

  /**
   * Each user rating change launches its own delayed submit. lifecycleScope cancels a pending
   * submit if the fragment is destroyed within the second.
   */
  private fun onRatingGetFocused(rating: Float, feedback: Feedback) {
    feedback.rating = rating.toInt()
    lifecycleScope.launch(Dispatchers.Main) {
      // Submit one second after the rating was chosen
      delay(1000)
      submitFeedback()
    }
  }

  private fun submitFeedback() {
    // The observer only logs to diagnostics; the UI change below does not wait for the result.
    feedbackViewModel.submitFeedbackForGuestUser(
      guestToken,
      userId,
      feedback,
    ).observe(this) { result ->
      when (result) {
        is Result.Failure -> {
          // The failure event carries the network error code and the rating as text.
          diagnosticsRepository.trackSMEvent(
            "Post Call Feedback",
            "feedback",
            "failure",
            "api_failure",
            "/api/feedback/capture",
            result.networkError.errorCode.toString(),
            meetingId,
            arrayOf(
              "${feedback.rating}",
              "",
            ),
          )
        }

        is Result.Loading -> {
        }

        is Result.Success -> {
          diagnosticsRepository.trackSMEvent(
            "Post Call Feedback",
            "feedback",
            "succeeded",
            "app_event",
            "/api/feedback/capture",
            "",
            meetingId,
            arrayOf(""),
          )
        }
      }
    }

    // The rating layout is hidden as soon as the request starts, whatever its outcome.
    binding.layoutFeedback.isVisible = false
    binding.textThankYou.isVisible = true
    EventBus.publish(ShowSessions())
  }

  // The bodies of the listener lambdas in onViewCreated; GuestRewardsClickListener and
  // RatingChangeListener call them too.
  companion object {
    @JvmStatic
    fun onNavigationClick(fragment: GuestRewardsDialogFragment, view: View?) { fragment.dismiss() }

    @JvmStatic
    fun onRatingBarChanged(fragment: GuestRewardsDialogFragment, ratingBar: RatingBar?, rating: Float, isFromUser: Boolean) {
      // Rating changes made by code are dropped, so only user input schedules a submit.
      if (isFromUser) {
        fragment.onRatingGetFocused(rating, fragment.feedback)
      }
    }

    @JvmStatic
    fun onSignUpClick(fragment: GuestRewardsDialogFragment, view: View?): Unit = with(fragment) {
      dismiss()
      // Passes an empty invite code to the sign-up screen.
      val args = bundleOf("invite_code" to "")
      // Checked after dismiss(); if the fragment is no longer added, no activity is opened.
      if (isAdded) {
        activity?.openActivity(SignupActivity::class.java, args, null, null, true)
      }
    }
  }
}
