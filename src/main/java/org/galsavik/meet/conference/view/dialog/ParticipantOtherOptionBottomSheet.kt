/*
 * Shows a bottom sheet with three meeting actions: lower all raised hands, turn the entry/exit
 * chime on or off, and lock or unlock the meeting room. showOtherOptionDialog creates the sheet
 * with the caller's listener and stores two breakout-room flags in its arguments. onAttach gets
 * the activity-scoped MeetingSettingsSharedViewModel, and onViewCreated connects every option to
 * one shared click listener and sets the labels from the saved preferences. Each click changes
 * settings through the preferences and view model, records an analytics event with the label kept
 * in clickedText, and then closes the sheet.
 */
package org.galsavik.meet.conference.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import app.databinding2.ParticipantOtherOptionsBinding
import javax.inject.Inject
import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics
import org.galsavik.meet.conference.view.viewmodel.MeetingSettingsSharedViewModel
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class ParticipantOtherOptionBottomSheet(private val participantListener: ParticipantOtherOptionListener? = null) :
    Hilt_ParticipantOtherOptionBottomSheet<ParticipantOtherOptionsBinding>() {
    /**
     * Analytics label of the last handled click. It starts empty, and a click from a view whose id
     * matches no branch keeps the previous value.
     */
    var clickedText: String = ""
    interface ParticipantOtherOptionListener {
        fun onLowerAllHandsClick()
    }
    @Inject
    lateinit var preferences: SharedPreferencesManager
    @Inject
    lateinit var participantPanelAnalytics: ParticipantPanelAnalytics
    private var mMeetingSettingViewModel: MeetingSettingsSharedViewModel? = null

    /**
     * One listener serves all three options and picks the branch by view id.
     */
    var listener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.groupToggleMeetingLock -> {
                // The lock state is only read from preferences here, and the view model is asked
                // for the opposite value. Locked becomes unlocked with the label "unlock_meeting".
                if (preferences.getLockRoom) {
                    mMeetingSettingViewModel?.setIsMeetingRoomLocked(false)
                    clickedText = "unlock_meeting"
                } else {
                    mMeetingSettingViewModel?.setIsMeetingRoomLocked(true)
                    clickedText = "lock_meeting"
                }
            }
            R.id.groupLowerHand -> {
                participantListener?.onLowerAllHandsClick()
                clickedText = "lower_all_hands"
            }
            R.id.groupToggleChime -> {
                // The stored chime flag is flipped first, then the view model gets the new value
                // read back from preferences, so both hold the same value. For example, stored
                // true is written as false, the view model gets false, and the label becomes "Play
                // Entry/Exit Chime deselected".
                preferences.setPlayChimeMeeting(!preferences.getPlayChimeMeeting)
                mMeetingSettingViewModel?.setIsPlayChimeOnEnterExit(
                    preferences.getPlayChimeMeeting
                )
                clickedText = if (preferences
                        .getPlayChimeMeeting
                ) "play_entry-exit_chime"
                else "Play Entry/Exit Chime deselected"
            }

        }

        // This runs after the when for every click, so each click produces exactly one
        // "button_click" event.
        participantPanelAnalytics.
            trackParticipantPanelGAEvents("button_click", clickedText)
        // The sheet closes after any option, so each time it is opened it handles at most one
        // action.
        dismiss()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The view model is scoped to the activity, so the same instance is shared with the
            // activity's other fragments. If the cast fails, the error is logged and the field
            // stays null. Lock and chime clicks then skip the view model calls, but the chime
            // preference still flips.
            mMeetingSettingViewModel =
                ViewModelProvider(requireActivity())[MeetingSettingsSharedViewModel::class.java]
        } catch (castException: ClassCastException) {
            ResultErrorHandler.logError("onAttach: ", castException.message, "ParticipantOtherOptionBottomSheet")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than show options that act on nothing.
        if (participantListener == null) return dismissAllowingStateLoss()
        binding.groupLowerHand.setOnClickListener(listener)
        binding.groupToggleChime.setOnClickListener(listener)
        binding.groupToggleMeetingLock.setOnClickListener(listener)
        // Clicks passed along by Extensions.passGroupClicks on the root go to the same listener,
        // so they reach the same id-based branches.
        Extensions.passGroupClicks(binding.root) { listener.onClick(it) }
        // The label names the action a click will take, not the current state. A locked room shows
        // the unlock text.
        binding.labelToggleMeetingLock.text =
            if (preferences.getLockRoom) getString(R.string.unlock_meeting)
            else getString(R.string.lock_meeting)
        // The content description copies the lock label so accessibility services announce the
        // same action.
        binding.groupToggleMeetingLock.contentDescription = binding.labelToggleMeetingLock.text
        binding.labelToggleChime.text =
            if (preferences.getPlayChimeMeeting) getString(R.string.stop_chime_entry_exit)
            else getString(R.string.play_chime_entry_exit)
        // A co-host in an active breakout room cannot lock the meeting
        if (arguments?.containsKey("is_BreakOutRoom_Active") == true &&
            arguments?.containsKey("is_CoHost_Owner") == true
        ) {
            // Both flags must be true for the lock option to be hidden. Active breakout true with
            // co-host false leaves it visible.
            if (arguments?.getBoolean("is_BreakOutRoom_Active") == true &&
                arguments?.getBoolean("is_CoHost_Owner") == true
            ) {
                Extensions.gone(binding.groupToggleMeetingLock)
            }
        }
    }



    /**
     * Inflates the layout with no parent and checks each required child in a fixed order.
     * missingId is moved forward before each lookup, so a failure reports the first view that is
     * absent. Guidelines, images, labelLowerHand and title are only checked for presence. The
     * other six views are passed to the binding.
     */
    override fun provideBinding(inflater: LayoutInflater): ParticipantOtherOptionsBinding {
        val view = inflater.inflate(R.layout.dialog_participant_other_options, null, false)
        var missingId = R.id.groupLowerHand
        val groupLowerHand = ViewBindings.findChildViewById<Group>(view, R.id.groupLowerHand)
        if (groupLowerHand != null) {
            missingId = R.id.groupToggleChime
            val groupToggleChime = ViewBindings.findChildViewById<Group>(view, R.id.groupToggleChime)
            if (groupToggleChime != null) {
                missingId = R.id.groupToggleMeetingLock
                val groupToggleMeetingLock = ViewBindings.findChildViewById<Group>(view, R.id.groupToggleMeetingLock)
                if (groupToggleMeetingLock != null) {
                    missingId = R.id.guideline1
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1) != null) {
                        missingId = R.id.guideline2
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2) != null) {
                            missingId = R.id.imageLowerHand
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageLowerHand) != null) {
                                missingId = R.id.imageToggleChime
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageToggleChime) != null) {
                                    missingId = R.id.imageToggleMeetingLock
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageToggleMeetingLock) != null) {
                                        missingId = R.id.labelLowerHand
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.labelLowerHand) != null) {
                                            missingId = R.id.labelToggleChime
                                            val labelToggleChime =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.labelToggleChime)
                                            if (labelToggleChime != null) {
                                                missingId = R.id.labelToggleMeetingLock
                                                val labelToggleMeetingLock =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.labelToggleMeetingLock)
                                                if (labelToggleMeetingLock != null) {
                                                    missingId = R.id.title
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                                        return ParticipantOtherOptionsBinding(
                                                            view as ConstraintLayout,
                                                            groupLowerHand,
                                                            groupToggleChime,
                                                            groupToggleMeetingLock,
                                                            labelToggleChime,
                                                            labelToggleMeetingLock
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
        }
        // For example, if guideline2 is absent, lookups stop there and the exception message holds
        // guideline2's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        private const val TAG = "ParticipantOtherOptionBottomSheet"

        /**
         * Both flags are always written, so the containsKey checks in onViewCreated pass for
         * sheets opened here. The sheet is shown through a new transaction under the tag "dialog"
         * and returned so the caller can keep a reference to it.
         */
        @JvmStatic
        fun showOtherOptionDialog(
            context: FragmentActivity,
            participantListener: ParticipantOtherOptionListener,
            isBreakOutRoomActive: Boolean,
            isCoHostOwner: Boolean
        ): ParticipantOtherOptionBottomSheet {
            val bottomSheetFragment = ParticipantOtherOptionBottomSheet(participantListener)
            val fm = context.supportFragmentManager
            val ft = fm.beginTransaction()
            val bundle = Bundle()
            bundle.putBoolean("is_BreakOutRoom_Active", isBreakOutRoomActive)
            bundle.putBoolean("is_CoHost_Owner", isCoHostOwner)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(ft, "dialog")
            return bottomSheetFragment
        }
    }
}
