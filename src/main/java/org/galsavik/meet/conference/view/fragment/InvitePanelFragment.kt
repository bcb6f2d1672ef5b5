/*
 * Shows an in-call invite panel whose buttons add participants, copy the meeting invitation or
 * share it, and also builds invitation text that lists legacy join options. newInstance packs
 * Conference.Params into the arguments, onCreate reads them back, provideBinding inflates and
 * checks the views, and onViewCreated fits the layout to the orientation, hides buttons according
 * to meeting flags and wires the listeners. Copy and share build template parameters through
 * InvitationHelper and pick one of two template builders by a TenantConfig flag. Add-participant
 * goes to the host through the listener taken in onAttach. ConfigurationChanged events re-run the
 * layout adjustment, and getInvitationBody composes option-numbered text independently of the
 * panel state.
 */
package org.galsavik.meet.conference.view.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.InviteLayoutBinding
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.AnalyticsEventUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.events.ConfigurationChanged
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.LegacyConnect
import org.galsavik.meet.sharemeeting.InvitationHelper
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.InvitationTemplateType
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder
import org.galsavik.meet.util.dotindicator.DotIndicatorUtils

/**
 * Fragment for the invite panel; its binding comes from provideBinding, and the host activity is
 * expected to implement OnParticipantClickedListener.
 */
@AndroidEntryPoint
class InvitePanelFragment :
    Hilt_InvitePanelFragment<InviteLayoutBinding>() {
    @Inject
    lateinit var analyticsEventUtility: AnalyticsEventUtility

    /**
     * Used for copy and share only when TenantConfig.tenantConfig.isSciVC is true; it is called
     * with the SMS template type.
     */
    @Inject
    lateinit var invitationTemplateBuilder: InvitationTemplateBuilder

    /**
     * Used for copy and share when the isSciVC flag is false; it takes the parameters without a
     * template type.
     */
    @Inject
    lateinit var jioInvitationTemplateBuilder: JioInvitationTemplateBuilder

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Set in onCreate from the arguments that newInstance supplies. onViewCreated and the copy and
     * share paths read it, so it must be set before the view is created.
     */
    private lateinit var conferenceParams: Conference.Params

    /**
     * First taken from the activity's resources in onViewCreated, then replaced by the orientation
     * carried in each ConfigurationChanged event.
     */
    private var isLandscapeMode: Boolean = false

    /**
     * Null when the host does not implement the interface or after onDetach, in which case
     * add-participant taps do nothing after the checks.
     */
    internal var callback: OnParticipantClickedListener? = null

    companion object {
        private const val TAG = "InvitePanelFragment"

        private const val ARG_PARAM = "conference_param"

        /**
         * The only shown path that puts the conference parameters into the arguments;
         * Conference.Params must be Parcelable for bundleOf to store it.
         */
        @JvmStatic
        fun newInstance(conferenceParams: Conference.Params): InvitePanelFragment {
            return InvitePanelFragment().apply {
                arguments =
                    bundleOf(ARG_PARAM to conferenceParams)
            }
        }
    }

    /**
     * Landscape pins the invite layout's top to the parent and clears the root padding. Portrait
     * unsets that top constraint and reserves 80 dp at the bottom of the root.
     */
    private fun addBottomPadding() {
        val layoutParams = binding.inviteLayout.layoutParams as ConstraintLayout.LayoutParams
        if (isLandscapeMode) {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            binding.layoutInviteRoot.setPadding(0, 0, 0, 0)
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            binding.layoutInviteRoot.setPadding(0, 0, 0, DotIndicatorUtils.dpToPx(80))
        }
        // The layout params are changed in place rather than reassigned, so this request makes the
        // new constraint take effect.
        binding.inviteLayout.requestLayout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the cast fails, the error is only logged and callback stays null, so attaching
            // still succeeds.
            callback = context as OnParticipantClickedListener
        } catch (e: ClassCastException) {
            Log.e(TAG, "JioConferenceActivity must implement OnParticipantClickedListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The bundle entry is read as a Parcelable and cast back; missing or wrong-typed data
            // throws here.
            conferenceParams = it.getParcelable<Parcelable>(ARG_PARAM)!! as Conference.Params
        }
    }

    /**
     * Inflates the invite layout and binds its views; throws naming the first required view that is missing.
     */
    override fun provideBinding(inflater: LayoutInflater): InviteLayoutBinding {
        // Inflated with no parent and not attached, so the returned binding root is what gets
        // placed on screen.
        val view = inflater.inflate(R.layout.invite_into_meeting_layout, null, false)
        // id is moved to each view's ID just before its lookup, so when a lookup returns null, id
        // still names the view that was missing.
        var id = R.id.buttonAddParticipant
        val buttonAddParticipant = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonAddParticipant)
        if (buttonAddParticipant != null) {
            id = R.id.buttonCopy
            val buttonCopy = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonCopy)
            if (buttonCopy != null) {
                id = R.id.buttonShareInvite
                val buttonShareInvite = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonShareInvite)
                if (buttonShareInvite != null) {
                    id = R.id.invite_layout
                    val inviteLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.invite_layout)
                    if (inviteLayout != null) {
                        id = R.id.inviteMaskView
                        val inviteMaskView = ViewBindings.findChildViewById<View>(view, R.id.inviteMaskView)
                        if (inviteMaskView != null) {
                            // The layout's root itself must be a ConstraintLayout; it serves both
                            // as the binding root and as the layoutInviteRoot field.
                            val layoutInviteRoot = view as ConstraintLayout
                            id = R.id.textAddParticipant
                            val textAddParticipant =
                                ViewBindings.findChildViewById<TextView>(view, R.id.textAddParticipant)
                            if (textAddParticipant != null) {
                                id = R.id.textCopyInvitation
                                val textCopyInvitation =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.textCopyInvitation)
                                if (textCopyInvitation != null) {
                                    id = R.id.textInviteMore
                                    // textInviteMore and textJustYou must exist for the binding to
                                    // succeed but are not stored in it.
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textInviteMore) != null) {
                                        id = R.id.textJustYou
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textJustYou) != null) {
                                            id = R.id.textShareInvite
                                            val textShareInvite =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.textShareInvite)
                                            if (textShareInvite != null) {
                                                // The root is passed twice, once as the binding root
                                                // and once as the named layoutInviteRoot view.
                                                return InviteLayoutBinding(
                                                    layoutInviteRoot,
                                                    buttonAddParticipant,
                                                    buttonCopy,
                                                    buttonShareInvite,
                                                    inviteLayout,
                                                    inviteMaskView,
                                                    layoutInviteRoot,
                                                    textAddParticipant,
                                                    textCopyInvitation,
                                                    textShareInvite,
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
        // Reached only when some lookup failed; the resource name of the last ID assigned is put
        // in the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no reference to the host activity outlives the attachment.
        callback = null
    }

    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is ConfigurationChanged) {
            // Rotation is handled through this event rather than a configuration callback; other
            // event types go only to the superclass.
            onConfigurationChanged(event)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // An absent activity or configuration yields false here, so the panel is treated as
        // portrait.
        isLandscapeMode =
            activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        addBottomPadding()

        binding.apply {
            // A restricted meeting loses copy and share; a webinar loses add-participant. Both
            // flags may apply together and leave no actions visible.
            if (conferenceParams.isRestrictedMeeting) {
                buttonShareInvite.gone()
                buttonCopy.gone()
                textCopyInvitation.gone()
                textShareInvite.gone()
            }

            if (conferenceParams.isWebinar) {
                buttonAddParticipant.gone()
                textAddParticipant.gone()
            }

            buttonCopy.setOnClickListener { onCopyInvitationClicked(it) }
            // Each text label forwards to its button's performClick, so a tap on a label logs the
            // same analytics event and runs the same checks as a tap on the button.
            textCopyInvitation.setOnClickListener { performCopyClick(it) }
            buttonShareInvite.setOnClickListener { onShareInvitationClicked(it) }
            textShareInvite.setOnClickListener { performShareClick(it) }
            buttonAddParticipant.setOnClickListener { onAddParticipantsClicked(it) }
            textAddParticipant.setOnClickListener { performAddParticipantClick(it) }
        }
    }

    /**
     * Disabling shows the mask view over the panel and enabling hides it; the listeners themselves
     * stay attached either way.
     */
    fun setViewEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.inviteMaskView.gone()
        } else {
            binding.inviteMaskView.visible()
        }
    }

    /**
     * Hides the whole root, including the mask; showPanel restores it without touching the mask's
     * own visibility.
     */
    fun hidePanel() {
        binding.layoutInviteRoot.gone()
    }

    fun showPanel() {
        binding.layoutInviteRoot.visible()
    }

    /**
     * Called when a participant is clicked.
     *
     * This method performs the following actions:
     * 1. Tracks the GA event with action "succeeded" and event name "add_participants".
     * 2. Shows a network error toast and stops if there is no internet connection.
     * 3. Otherwise invokes the `onParticipantClicked` method of the callback.
     *
     * @param view The view that was clicked.
     */
    private fun onAddParticipantsClicked(view: View) {
        // The event is logged as succeeded before the connectivity check, so it is recorded even
        // when the offline toast is shown and nothing else happens.
        analyticsEventUtility.trackGAEvent("succeeded", "add_participants")
        if (!HelperUtility.internetCheck(requireContext())) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        // The host receives no arguments; it must decide itself how participants are added.
        callback?.onParticipantClicked()
    }

    private fun onShareInvitationClicked(view: View) {
        analyticsEventUtility.trackGAEvent("succeeded", "share_invitation")
        // Analytics fires first; if the fragment has no activity, shareInvitation then does
        // nothing.
        shareInvitation()
    }

    private fun onCopyInvitationClicked(view: View) {
        analyticsEventUtility.trackGAEvent("succeeded", "copy_invitation")
        copyInvitation()
    }

    /**
     * Performs a click on the add participant button.
     *
     * This method calls the `performClick` method on the add participant button.
     *
     * @param view The view that was clicked.
     */
    private fun performAddParticipantClick(view: View) {
        // Routes the label tap through the button so onAddParticipantsClicked runs exactly once
        // per tap.
        binding.buttonAddParticipant.performClick()
    }

    /**
     * Performs a click on the copy button.
     *
     * This method calls the `performClick` method on the copy button.
     *
     * @param view The view that was clicked.
     */
    private fun performCopyClick(view: View) {
        binding.buttonCopy.performClick()
    }

    /**
     * Performs a click on the share button.
     *
     * This method calls the `performClick` method on the share button.
     *
     * @param view The view that was clicked.
     */
    private fun performShareClick(view: View) {
        binding.buttonShareInvite.performClick()
    }

    /**
     * Copy the invitation template to the clipboard.
     *
     * If the tenant configuration is SciVC, the invitation template is built using the `invitationTemplateBuilder`
     * and copied to the clipboard using the `HelperUtility.copyTextToClipBoard` method.
     *
     * If the tenant configuration is not SciVC, the invitation template is built using the `jioInvitationTemplateBuilder`
     * and copied to the clipboard using the `HelperUtility.copyTextToClipBoard` method.
     */
    private fun copyInvitation() {
        if (TenantConfig.tenantConfig.isSciVC) {
            // Nothing is copied while the fragment has no activity; a non-null activity here also
            // lets requireContext succeed.
            activity?.also {
                // The parameters are built the same way in both branches, with null in the fourth
                // slot and the invited count from the conference; only the builder call differs.
                val invitationTemplateParams =
                    InvitationHelper.constructInvitationParams(
                        requireContext(),
                        sharedPreferencesManager,
                        conferenceParams,
                        null,
                        conferenceParams.invitedParticipantCount,
                    )
                HelperUtility.copyTextToClipBoard(
                    it,
                    invitationTemplateBuilder.getInvitationTemplate(invitationTemplateParams, InvitationTemplateType.SMS),
                )
            }
        } else {
            activity?.also {
                val invitationTemplateParams =
                    InvitationHelper.constructInvitationParams(
                        requireContext(),
                        sharedPreferencesManager,
                        conferenceParams,
                        null,
                        conferenceParams.invitedParticipantCount,
                    )
                HelperUtility.copyTextToClipBoard(
                    it,
                    jioInvitationTemplateBuilder.getInvitationTemplate(invitationTemplateParams),
                )
            }
        }
    }

    private fun getH323String(
        context: Context,
        connect: LegacyConnect,
    ): String {
        // Requires connect.h323 to be non-null. The format gets the public and private values,
        // then an extension piece and a pin piece, each an empty string when its value is null or
        // empty.
        return context.getString(
            R.string.legacy_support_option_h323,
            connect.h323!!.public,
            connect.h323!!.private,
            if (connect.h323!!.extension != null && connect.h323!!.extension!!.isNotEmpty()) {
                context.getString(R.string.legacy_support_option_h323_extension, connect.h323!!.extension)
            } else {
                ""
            },
            if (connect.h323!!.pin != null && connect.h323!!.pin!!.isNotEmpty()) {
                context.getString(R.string.legacy_support_option_h323_pin, connect.h323!!.pin)
            } else {
                ""
            },
        )
    }

    private fun getPstn(
        context: Context,
        connect: LegacyConnect,
    ): String {
        // Callers must ensure connect.pSTN is non-null. A null or empty extension or pin becomes
        // an empty string, so its slot in the format adds nothing.
        return context.getString(
            R.string.legacy_support_option_pstn,
            connect.pSTN!!.number,
            if (connect.pSTN!!.extension != null && connect.pSTN!!.extension!!.isNotEmpty()) {
                context.getString(R.string.legacy_support_option_pstn_extension, connect.pSTN!!.extension)
            } else {
                ""
            },
            if (connect.pSTN!!.pin != null && connect.pSTN!!.pin!!.isNotEmpty()) {
                context.getString(R.string.legacy_support_option_pstn_pin, connect.pSTN!!.pin)
            } else {
                ""
            },
        )
    }

    private fun getSip(
        context: Context,
        connect: LegacyConnect,
    ): String {
        // Callers must ensure connect.sIP is non-null. A null or empty pin becomes an empty
        // string.
        return context.getString(
            R.string.legacy_support_option_sip,
            connect.sIP!!.url,
            if (connect.sIP!!.pin != null && connect.sIP!!.pin!!.isNotEmpty()) {
                context.getString(R.string.legacy_support_option_sip_pin, connect.sIP!!.pin)
            } else {
                ""
            },
        )
    }

    private fun onConfigurationChanged(event: ConfigurationChanged) {
        // Uses the orientation carried by the event, since the activity's resources may not yet
        // reflect the rotation.
        isLandscapeMode = event.orientation == Configuration.ORIENTATION_LANDSCAPE
        addBottomPadding()
    }

    private fun shareInvitation() {
        if (TenantConfig.tenantConfig.isSciVC) {
            // Same parameter building as copyInvitation; the text goes to
            // HelperUtility.shareInvitation instead of the clipboard.
            activity?.also {
                val invitationTemplateParams =
                    InvitationHelper.constructInvitationParams(
                        requireContext(),
                        sharedPreferencesManager,
                        conferenceParams,
                        null,
                        conferenceParams.invitedParticipantCount,
                    )
                HelperUtility.shareInvitation(
                    it,
                    invitationTemplateBuilder.getInvitationTemplate(invitationTemplateParams, InvitationTemplateType.SMS),
                )
            }
        } else {
            activity?.also {
                val invitationTemplateParams =
                    InvitationHelper.constructInvitationParams(
                        requireContext(),
                        sharedPreferencesManager,
                        conferenceParams,
                        null,
                        conferenceParams.invitedParticipantCount,
                    )
                HelperUtility.shareInvitation(
                    it,
                    jioInvitationTemplateBuilder.getInvitationTemplate(invitationTemplateParams),
                )
            }
        }
    }

    fun getInvitationBody(
        connect: LegacyConnect?,
        context: Context,
        url: String?,
        pin: String?,
        meetingId: String?,
    ): String {
        var body = ""
        var isH323Present = false
        var isSipPresent = false
        // The option labels are read through the fragment's own getString, so the fragment must be
        // attached; the other strings use the passed context.
        val option3 = getString(R.string.option3)
        val option4 = getString(R.string.option4)
        val option5 = getString(R.string.option5)
        // The meeting ID and pin line always comes first; under the isSciVC flag it is the whole
        // result.
        body =
            context.getString(
                R.string.join_using_meetingid_password,
                meetingId,
                pin,
            )
        if (!TenantConfig.tenantConfig.isSciVC) {
            // Option labels are given in presence order, not by kind. With H.323, SIP and PSTN all
            // present, they get option3, option4 and option5; with only SIP and PSTN, SIP gets
            // option3 and PSTN option4; with only PSTN, it gets option3.
            connect?.let {
                if (connect.h323 != null) {
                    isH323Present = true
                    body = """$body$option3${getH323String(context, connect)}"""
                }

                if (connect.sIP != null) {
                    isSipPresent = true
                    // SIP is second only when H.323 was added before it.
                    val option = if (isH323Present) option4 else option3
                    body = """$body$option${getSip(context, connect)}"""
                }

                // Counts how many of the two earlier entries were appended to choose the third,
                // second or first label.
                if (connect.pSTN != null) {
                    val option =
                        if (isH323Present && isSipPresent) {
                            option5
                        } else if (isH323Present || isSipPresent) {
                            option4
                        } else {
                            option3
                        }
                    body = """$body$option${getPstn(context, connect)}"""
                }
            } ?: run {
                if (sharedPreferencesManager.getIsCorporateUser) {
                    val sipPin =
                        if (pin != null && pin.isNotEmpty()) {
                            context.getString(R.string.legacy_support_option_sip_pin, pin)
                        } else {
                            ""
                        }
                    body = """$body${option3}${context.getString(R.string.legacy_support_option_sip, url, sipPin)}"""
                }
            }
        }

        // Example: a non-corporate user with null connect, or any call under the isSciVC flag,
        // gets only the meeting ID and pin line.
        return body
    }

    /**
     * Implemented by the host activity and cast in onAttach; its single method is called after
     * analytics and the connectivity check pass.
     */
    interface OnParticipantClickedListener {
        fun onParticipantClicked()
    }
}
