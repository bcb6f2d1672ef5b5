/*
 * Shows a full-screen dialog of meeting-setting switches, seeds them from
 * SharedPreferencesManager, and on Done writes each value both to the activity-scoped
 * MeetingSettingsSharedViewModel and back to preferences, then reports a diagnostics event.
 * onViewCreated reads the arguments first and then calls loadUI, which seeds the switches,
 * attaches listeners and applies the room-lock state. Every switch change or row click re-runs
 * setDoneButtonEnabled, which compares each switch with its stored preference.
 * isScheduleMeetingMuteOnEntry being non-null switches the mute-on-entry preference from the
 * meeting key to the schedule-meeting key in seeding, comparing and saving alike.
 */
package org.galsavik.meet.conference.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SettingsBinding
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.conference.events.MeetingSetting
import org.galsavik.meet.conference.message.event.HostUpdatedRoomLockStatus
import org.galsavik.meet.conference.view.viewmodel.MeetingSettingsSharedViewModel
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.Utils.trackEvent

/**
 * Implements both listener interfaces so this one instance handles row clicks and switch changes.
 */
@AndroidEntryPoint
class MeetingSettingsDialogFragment : Hilt_MeetingSettingsDialogFragment<SettingsBinding>(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Scoped to the hosting activity, so values posted here are still held after the dialog is
     * dismissed.
     */
    private val meetingSettingViewModel: MeetingSettingsSharedViewModel by activityViewModels()
    /**
     * Stays null unless the arguments contain "muteOnEntry"; any non-null value, true or false,
     * selects the schedule-meeting mute preference.
     */
    private var isScheduleMeetingMuteOnEntry: Boolean? = null
    /**
     * Set from the "isWebinar" argument; loadUI uses it to pick the topic label and text.
     */
    private var isWebinar = false

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Replaced by getString from the arguments, so it can become null; it is only passed to the
     * diagnostics event.
     */
    private var meetingId: String? = ""
    private var webinarTopic: String? = ""
    private var meetingTopic: String? = ""


    companion object {
        const val TAG = "MeetingSettingsDialogFragment"
    }

    /**
     * Applies the room lock: locked disables all six rows and six switches, unlocked re-enables
     * them and attaches the checked listeners. Because loadUI seeds the switches before this call,
     * the first seeding fires no onCheckedChanged. Nothing removes the listeners in the locked
     * branch, so once attached they stay.
     */
    private fun disableMeetingSettingsControl() {
        if (preferencesManager.getLockRoom) {
            binding.playChime.isEnabled = false
            binding.muteEntry.isEnabled = false
            binding.showName.isEnabled = false
            binding.allowRename.isEnabled = false
            binding.nonVideoParticipants.isEnabled = false
            binding.fitScreenLayout.isEnabled = false
            binding.muteOnEntrySwitch.isEnabled = false
            binding.playChimeSwitch.isEnabled = false
            binding.showNameOnJoinSwitch.isEnabled = false
            binding.allowRenameSwitch.isEnabled = false
            binding.showNonVideoParticipantSwitch.isEnabled = false
            binding.fitScreenSwitch.isEnabled = false
        } else {
            binding.playChime.isEnabled = true
            binding.muteEntry.isEnabled = true
            binding.showName.isEnabled = true
            binding.allowRename.isEnabled = true
            binding.nonVideoParticipants.isEnabled = true
            binding.muteOnEntrySwitch.isEnabled = true
            binding.playChimeSwitch.isEnabled = true
            binding.showNameOnJoinSwitch.isEnabled = true
            binding.allowRenameSwitch.isEnabled = true
            binding.showNonVideoParticipantSwitch.isEnabled = true

            // Without a custom video layout, the fit-screen pair keeps whatever enabled state it
            // had; loadUI then sets the switch's enabled state itself.
            if (preferencesManager.isCustomVideoLayout) {
                binding.fitScreenSwitch.isEnabled = true
                binding.fitScreenLayout.isEnabled = true
            }
            binding.allowRenameSwitch.setOnCheckedChangeListener(this)
            binding.muteOnEntrySwitch.setOnCheckedChangeListener(this)
            binding.playChimeSwitch.setOnCheckedChangeListener(this)
            binding.showNameOnJoinSwitch.setOnCheckedChangeListener(this)
            binding.showNonVideoParticipantSwitch.setOnCheckedChangeListener(this)
        }
    }

    /**
     * The setting argument is not read. An event that arrives while the dialog is hidden or the
     * activity is finishing does nothing.
     */
    private fun dismissSettingDialog(setting: MeetingSetting) {
        if (isVisible && !requireActivity().isFinishing) {
            dismiss()
        }
    }

    /**
     * Called after the arguments are parsed. allowRename, meetingTopic and tryExperimentLayout get
     * click listeners but have no branch in onClick, so clicking them only re-evaluates Done.
     */
    private fun loadUI() {
        binding.allowRename.setOnClickListener(this)
        binding.playChime.setOnClickListener(this)
        binding.muteEntry.setOnClickListener(this)
        binding.meetingTopic.setOnClickListener(this)
        binding.showName.setOnClickListener(this)
        binding.fitScreenLayout.setOnClickListener(this)
        binding.nonVideoParticipants.setOnClickListener(this)
        binding.tryExperimentLayout.setOnClickListener(this)
        // Seeds the switches before disableMeetingSettingsControl attaches their checked
        // listeners.
        setSwitchStates()

        // Sets "everyone" on every load, whatever stored text chatWithTextView shows.
        meetingSettingViewModel.setAccessToChatWith("everyone")

        disableMeetingSettingsControl()

        // The row is hidden, but showNameOnJoinSwitch is still seeded, compared and posted.
        Extensions.gone(binding.showName)

        // fitScreenLayout ends up GONE on every path through this and the next block; the branches
        // differ only in the switch's enabled state.
        if (!preferencesManager.isCustomLayoutFeatureEnabled) {
            binding.fitScreenLayout.visibility = View.GONE
        }
        binding.tryExperimentLayout.visibility = View.GONE

        if (preferencesManager.isCustomVideoLayout) {
            binding.fitScreenSwitch.isEnabled = true
            binding.fitScreenLayout.visibility = View.GONE
            binding.fitScreenLayout.isEnabled = true
        } else {
            binding.fitScreenSwitch.isEnabled = false
            binding.fitScreenLayout.visibility = View.GONE
        }

        // Only the webinar case replaces the label text; a null topic leaves the TextView empty.
        if (isWebinar) {
            binding.topicTextView.text = getString(R.string.webinar_topic)
            binding.meetingTopicTextView.text = webinarTopic
        } else binding.meetingTopicTextView.text = meetingTopic

    }

    /**
     * The event's contents are not read; the lock state comes from preferencesManager.getLockRoom.
     * Re-seeding discards any unsaved toggles.
     */
    private fun onHostChangedLockedRoomStatus(hostUpdatedRoomLockStatus: HostUpdatedRoomLockStatus) {
        setSwitchStates()
        disableMeetingSettingsControl()
    }

    /**
     * Each value goes to the view model and to preferences. Mute-on-entry goes to the same key
     * that storedMuteOnEntryValue reads, so the next comparison sees the saved value.
     */
    private fun postValues() {
        meetingSettingViewModel.setMuteOnEntry(binding.muteOnEntrySwitch.isChecked)
        if (isScheduleMeetingMuteOnEntry != null) {
            preferencesManager.setMuteOnEntryScheduleMeeting(binding.muteOnEntrySwitch.isChecked)
        } else {
            preferencesManager.setMuteOnEntryMeeting(binding.muteOnEntrySwitch.isChecked)
        }
        meetingSettingViewModel.setIsPlayChimeOnEnterExit(binding.playChimeSwitch.isChecked)
        preferencesManager.setPlayChimeMeeting(binding.playChimeSwitch.isChecked)
        meetingSettingViewModel.setIsShowNonVideoParticipantsEnabled(binding.showNonVideoParticipantSwitch.isChecked)
        preferencesManager.setShowNonVideoParticipant(binding.showNonVideoParticipantSwitch.isChecked)
        meetingSettingViewModel.setIsShowNameOnParticipantJoinEnabled(binding.showNameOnJoinSwitch.isChecked)
        preferencesManager.setShowNameOnJoinMeeting(binding.showNameOnJoinSwitch.isChecked)
        meetingSettingViewModel.setIsParticipantAllowedToRename(binding.allowRenameSwitch.isChecked)
        preferencesManager.setAllowParticipantsToRename(binding.allowRenameSwitch.isChecked)
        meetingSettingViewModel.setFitToScreen(binding.fitScreenSwitch.isChecked)
        preferencesManager.setFitToScreen(binding.fitScreenSwitch.isChecked)
        // The array puts each state before its label: chime on, mute off and show-name on give ["
        // On", chime label, " Off", mute label, " On", show-name label].
        diagnosticsRepository.trackSMEvent(
            "meeting_settings",
            "meeting_settings",
            "succeeded",
            "app_event",
            "",
            "",
            meetingId,
            arrayOf(
                if (binding.playChimeSwitch.isChecked) " On" else " Off"
                , getString(R.string.play_chime_call_setting),
                if (binding.muteOnEntrySwitch.isChecked) " On" else " Off"
                , getString(R.string.mute_on_entry_call_setting)
                , if (binding.showNameOnJoinSwitch.isChecked) " On" else " Off"
                , getString(R.string.show_name_on_join)
            )
        )
    }

    /**
     * Done is enabled only while a compared switch differs from its stored value.
     * allowRenameSwitch is compared too, so toggling only it also enables Done.
     */
    private fun setDoneButtonEnabled() {
        // Example: stored false and switch checked gives true.
        val isMuteOnEntryChanged = if (storedMuteOnEntryValue() !=
            binding.muteOnEntrySwitch.isChecked
        ) {
            true
        } else {
            false
        }
        val isPlayChimeChanged =
            preferencesManager.getPlayChimeMeeting != binding.playChimeSwitch.isChecked
        val isNonVideoParticipantsChanged =
            preferencesManager.getShowNonVideoParticipant != binding.showNonVideoParticipantSwitch.isChecked
        val isShowNameOnJoinChanged =
            preferencesManager.getShowNameOnJoinMeeting != binding.showNameOnJoinSwitch.isChecked
        val isFitToScreenChanged =
            preferencesManager.isFitToScreen != binding.fitScreenSwitch.isChecked
        val isAllowRenameChanged =
            preferencesManager.getAllowParticipantsToRename != binding.allowRenameSwitch.isChecked
        // If the menu has no menuItemDone, the ?. skips the assignment. Toggling a switch twice
        // brings it back to its stored value, so Done becomes disabled again.
        binding.toolbar.menu.findItem(R.id.menuItemDone)?.isEnabled =
            isMuteOnEntryChanged || isPlayChimeChanged || isNonVideoParticipantsChanged || isShowNameOnJoinChanged || isFitToScreenChanged || isAllowRenameChanged
        // Asks the toolbar to redraw after the menu item's state changes.
        binding.toolbar.invalidate()
    }

    /**
     * Setting isChecked fires onCheckedChanged only once the listeners are attached and only if
     * the value actually changes.
     */
    private fun setSwitchStates() {
        if (isScheduleMeetingMuteOnEntry != null)
            binding.muteOnEntrySwitch.isChecked = preferencesManager.getMuteOnEntryScheduleMeeting
        else
            binding.muteOnEntrySwitch.isChecked = preferencesManager.getMuteOnEntryMeeting

        binding.playChimeSwitch.isChecked = preferencesManager.getPlayChimeMeeting
        binding.allowRenameSwitch.isChecked = preferencesManager.getAllowParticipantsToRename
        binding.showNonVideoParticipantSwitch.isChecked = preferencesManager.getShowNonVideoParticipant
        binding.showNameOnJoinSwitch.isChecked = preferencesManager.getShowNameOnJoinMeeting
        // Shows the stored chat-with text, not the value posted in loadUI.
        binding.chatWithTextView.text = preferencesManager.getAllowParticipantsToChatWith
        binding.fitScreenSwitch.isChecked = preferencesManager.isFitToScreen
    }

    /**
     * Uses the same key choice as setSwitchStates and postValues; if they differed, Done would
     * compare against a value it never writes.
     */
    private fun storedMuteOnEntryValue(): Boolean {
        return if (isScheduleMeetingMuteOnEntry != null)
            preferencesManager.getMuteOnEntryScheduleMeeting
        else
            preferencesManager.getMuteOnEntryMeeting
    }

    /**
     * Runs for user toggles, for row clicks, and for programmatic seeding once listeners exist.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        setDoneButtonEnabled()
    }

    /**
     * A matched row flips its switch, which also fires onCheckedChanged, so setDoneButtonEnabled
     * runs twice for such clicks. Disabled rows receive no clicks, so a locked room produces no
     * toggles here.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.nonVideo_participants -> {
                binding.showNonVideoParticipantSwitch.isChecked = binding.showNonVideoParticipantSwitch.isChecked.not()
            }
            R.id.playChime -> {
                binding.playChimeSwitch.isChecked = binding.playChimeSwitch.isChecked.not()
            }
            R.id.muteEntry -> {
                binding.muteOnEntrySwitch.isChecked = binding.muteOnEntrySwitch.isChecked.not()
            }
            R.id.showName -> {
                binding.showNameOnJoinSwitch.isChecked = binding.showNameOnJoinSwitch.isChecked.not()

            }
            R.id.fitScreenLayout -> {
                binding.fitScreenSwitch.isChecked = binding.fitScreenSwitch.isChecked.not()
            }

        }
        // Runs for every click, including ids without a branch.
        setDoneButtonEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it goes in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    /**
     * The base class handles the event first; other event types are ignored here.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        when (event) {
            is MeetingSetting -> {
                dismissSettingDialog(event)
            }
            is HostUpdatedRoomLockStatus -> {
                onHostChangedLockedRoomStatus(event)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done starts disabled until setDoneButtonEnabled finds a switch that differs.
        binding.toolbar.menu.findItem(R.id.menuItemDone)?.isEnabled = false
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menuItemDone -> {
                    // Values are posted before dismiss, while the binding is still in use.
                    postValues()
                    dismiss()
                    true
                }
                else -> false
            }
        }
        // Navigation closes without posting, so unsaved toggles are dropped.
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // Logged each time the view is created.
        trackEvent(
            diagnosticsRepository,
            "button_click",
            "succeeded",
            "meeting_settings"
        )

        if (arguments != null) {
            if (arguments?.containsKey("muteOnEntry") == true)
                // Assigned only when the key is present; otherwise the initial null stays, which
                // selects the meeting preference.
                isScheduleMeetingMuteOnEntry = arguments?.getBoolean("muteOnEntry")

            // Writes the passed value into the schedule preference, so seeding and the Done
            // comparison start from it. Example: argument false with stored true makes the
            // preference false and the switch unchecked.
            if (isScheduleMeetingMuteOnEntry != null)
                preferencesManager.setMuteOnEntryScheduleMeeting(isScheduleMeetingMuteOnEntry!!)

            meetingId = arguments?.getString("meetingId")
            // getBoolean returns false for a missing key; the ?: applies only when arguments is
            // null at this point.
            isWebinar = arguments?.getBoolean("isWebinar") ?: false
            webinarTopic = arguments?.getString("webinarTopic")
            meetingTopic = arguments?.getString("meetingTopic")
        }
        // Runs even without arguments, and then the meeting mute preference and empty topics are
        // used.
        loadUI()
    }

    /**
     * Inflates with no parent, then looks up each child in a fixed order. The first missing view
     * leaves the run block with id still naming it. chatWith, chatWithTextViewLable,
     * experimentLayoutSwitch and both arrow images are only checked for presence, not stored. The
     * root is cast to LinearLayout.
     */
    override fun provideBinding(inflater: LayoutInflater): SettingsBinding {
        val view = inflater.inflate(R.layout.activity_meeting_settings, null, false)
        // Id of the view being looked up; reported when that view is missing
        var id = R.id.allowRename
        // run is inline, so return@run skips to the throw, while the plain return below exits
        // provideBinding itself.
        run {
            val allowRename = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.allowRenameSwitch
            val allowRenameSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.chatWith
            ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.chatWithTextView
            val chatWithTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.chatWithTextViewLable
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.experimentLayoutSwitch
            ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.fitScreenLayout
            val fitScreenLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.fitScreenSwitch
            val fitScreenSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.imageView_fromRightArrow
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imageView_RightArrow
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.meetingTopic
            val meetingTopic = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.meetingTopicTextView
            val meetingTopicTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.muteEntry
            val muteEntry = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.muteOnEntrySwitch
            val muteOnEntrySwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.nonVideo_participants
            val nonVideoParticipants = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.playChime
            val playChime = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.playChimeSwitch
            val playChimeSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.showName
            val showName = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.showNameOnJoinSwitch
            val showNameOnJoinSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.showNonVideoParticipantSwitch
            val showNonVideoParticipantSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, id) ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return@run
            id = R.id.topicTextView
            val topicTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tryExperimentLayout
            val tryExperimentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            // Reached only when every lookup succeeded; it returns from provideBinding and skips
            // the throw.
            return SettingsBinding(
                view as LinearLayout,
                allowRename,
                allowRenameSwitch,
                chatWithTextView,
                fitScreenLayout,
                fitScreenSwitch,
                meetingTopic,
                meetingTopicTextView,
                muteEntry,
                muteOnEntrySwitch,
                nonVideoParticipants,
                playChime,
                playChimeSwitch,
                showName,
                showNameOnJoinSwitch,
                showNonVideoParticipantSwitch,
                toolbar,
                topicTextView,
                tryExperimentLayout
            )
        }
        // Converts the failing id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
