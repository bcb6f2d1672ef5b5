/*
 * Shows a dialog of sort and filter choices for a participant list and reports the chosen one
 * back. The companion's show builds the fragment with a listener and packs the selected type,
 * participant count and two role flags into its arguments. provideBinding inflates and checks the
 * layout. onViewCreated reads the arguments, picks the title and which option groups are shown,
 * bolds the current choice and wires clicks. A tap goes through handleSelection, which calls the
 * listener, logs an analytics event and closes the dialog; the listener lives only in the
 * constructor, so it is not restored with the arguments.
 */
package org.galsavik.meet.conference.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ParticipantSortOptionsBinding
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@AndroidEntryPoint
class ParticipantSortOptionsDialogFragment(private val participantListener: ParticipantOptionListener? = null) : Hilt_ParticipantSortOptionsDialogFragment<ParticipantSortOptionsBinding>() {
    companion object {
        const val TAG = "ParticipantSortOptionsDialogFragment"
        @JvmStatic
        fun show(context: FragmentActivity, type: String, participantCount: Int, participantListener: ParticipantOptionListener, isNonSpeaker: Boolean, isAttendee: Boolean): ParticipantSortOptionsDialogFragment {
            val participantSortOptionsDialogFragment = ParticipantSortOptionsDialogFragment(participantListener)
            val ft = context.supportFragmentManager.beginTransaction()
            // These keys must match the ones read in onViewCreated; for example show(activity,
            // "mic", 12, l, false, false) opens with the mic label bold and 12 in the title.
            val bundle = bundleOf("selectedType" to type, "participantCount" to participantCount, "isNonSpeaker" to isNonSpeaker, "isAttendee" to isAttendee)
            participantSortOptionsDialogFragment.arguments = bundle
            participantSortOptionsDialogFragment.show(ft, "dialog")
            return participantSortOptionsDialogFragment
        }
    }
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var participantPanelAnalytics: ParticipantPanelAnalytics

    @Inject
    lateinit var preferences: SharedPreferencesManager
    /**
     * Role flags copied from the arguments so that handleSelection can hand them back to the
     * listener unchanged.
     */
    private var isNonSpeaker : Boolean = false
    private var isAttendee : Boolean = false

    /**
     * Builds the view binding by hand by looking up each required child in turn. missingId is set
     * before each lookup, so when one comes back null the elvis return@run leaves the block
     * holding that view's id, and control falls through to the throw. Guidelines and images are
     * only checked for presence and are not kept in the binding. For example, if only title is
     * absent, every earlier lookup passes, missingId is R.id.title, and the message names that
     * resource.
     */
    override fun provideBinding(inflater: LayoutInflater): ParticipantSortOptionsBinding {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout below, so
        // the layout's root must be that type.
        val view = inflater.inflate(R.layout.item_sort_options, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.close
        run {
            val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: return@run
            missingId = R.id.groupFilterByName
            val groupFilterByName = ViewBindings.findChildViewById<Group>(view, R.id.groupFilterByName) ?: return@run
            missingId = R.id.groupSortByCameraStatus
            val groupSortByCameraStatus = ViewBindings.findChildViewById<Group>(view, R.id.groupSortByCameraStatus) ?: return@run
            missingId = R.id.groupSortByMicStatus
            val groupSortByMicStatus = ViewBindings.findChildViewById<Group>(view, R.id.groupSortByMicStatus) ?: return@run
            missingId = R.id.groupSortByNameAToZ
            val groupSortByNameAToZ = ViewBindings.findChildViewById<Group>(view, R.id.groupSortByNameAToZ) ?: return@run
            missingId = R.id.groupSortByNameZToA
            val groupSortByNameZToA = ViewBindings.findChildViewById<Group>(view, R.id.groupSortByNameZToA) ?: return@run
            missingId = R.id.guideline1
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1) ?: return@run
            missingId = R.id.guideline2
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2) ?: return@run
            missingId = R.id.imageFilterByName
            ViewBindings.findChildViewById<ImageView>(view, R.id.imageFilterByName) ?: return@run
            missingId = R.id.imageSortByCameraStatus
            ViewBindings.findChildViewById<ImageView>(view, R.id.imageSortByCameraStatus) ?: return@run
            missingId = R.id.imageSortByMicStatus
            ViewBindings.findChildViewById<ImageView>(view, R.id.imageSortByMicStatus) ?: return@run
            missingId = R.id.imageSortByNameAToZ
            ViewBindings.findChildViewById<ImageView>(view, R.id.imageSortByNameAToZ) ?: return@run
            missingId = R.id.imageSortByNameZToA
            ViewBindings.findChildViewById<ImageView>(view, R.id.imageSortByNameZToA) ?: return@run
            missingId = R.id.labelFilterByName
            val labelFilterByName = ViewBindings.findChildViewById<TextView>(view, R.id.labelFilterByName) ?: return@run
            missingId = R.id.labelSortByCameraStatus
            val labelSortByCameraStatus = ViewBindings.findChildViewById<TextView>(view, R.id.labelSortByCameraStatus) ?: return@run
            missingId = R.id.labelSortByMicStatus
            val labelSortByMicStatus = ViewBindings.findChildViewById<TextView>(view, R.id.labelSortByMicStatus) ?: return@run
            missingId = R.id.labelSortByNameAToZ
            val labelSortByNameAToZ = ViewBindings.findChildViewById<TextView>(view, R.id.labelSortByNameAToZ) ?: return@run
            missingId = R.id.labelSortByNameZToA
            val labelSortByNameZToA = ViewBindings.findChildViewById<TextView>(view, R.id.labelSortByNameZToA) ?: return@run
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: return@run
            // Reached only when every lookup succeeds; this return leaves provideBinding itself,
            // not just the run block.
            return ParticipantSortOptionsBinding(
                view as ConstraintLayout, close,
                groupFilterByName, groupSortByCameraStatus, groupSortByMicStatus, groupSortByNameAToZ, groupSortByNameZToA,
                labelFilterByName, labelSortByCameraStatus, labelSortByMicStatus, labelSortByNameAToZ, labelSortByNameZToA,
                title
            )
        }
        // Reached only through a return@run; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than show options that act on nothing.
        if (participantListener == null) return dismissAllowingStateLoss()
        // getInt gives 0 when the key is absent and null only when there are no arguments at all;
        // either value goes straight into the title string.
        val participantCount = arguments?.getInt("participantCount")
        isNonSpeaker = arguments?.getBoolean("isNonSpeaker") ?: false
        isAttendee = arguments?.getBoolean("isAttendee") ?: false
        // Non-speaker view: only the filter-by-name group stays, and the title also shows the
        // audience limit read from preferences.
        if(isNonSpeaker) {
            binding.title.text = getString(R.string.agora_non_speaker_participant, participantCount, preferences.getMaxAudienceCount)
            binding.groupSortByCameraStatus.gone()
            binding.groupSortByMicStatus.gone()
            binding.groupSortByNameZToA.gone()
            binding.groupSortByNameAToZ.gone()
        }
        else if(isAttendee) {
            binding.title.text = getString(R.string.attendees, participantCount)
            binding.groupSortByCameraStatus.gone()
            binding.groupSortByMicStatus.gone()
            binding.groupSortByNameZToA.visible()
            binding.groupSortByNameAToZ.visible()
        }
        else {
            binding.title.text = getString(R.string.participant_popup_name, participantCount)
            binding.groupSortByCameraStatus.visible()
            binding.groupSortByMicStatus.visible()
        }
        // A missing type falls back to a-to-z, and selectedOptionLabel maps any unknown key to the
        // same label, so a label is always made bold on open.
        val selectedType = arguments?.getString("selectedType") ?: "atoz"
        selectedOptionLabel(selectedType).typeface = Typeface.DEFAULT_BOLD
        binding.close.setOnClickListener { dismiss() }
        binding.groupFilterByName.setOnClickListener { handleSelection("name") }
        binding.groupSortByCameraStatus.setOnClickListener { handleSelection("camera") }
        binding.groupSortByMicStatus.setOnClickListener { handleSelection("mic") }
        binding.groupSortByNameZToA.setOnClickListener { handleSelection("ztoa") }
        binding.groupSortByNameAToZ.setOnClickListener { handleSelection("atoz") }
        // A ConstraintLayout Group is a helper that is not drawn and takes no touches itself, so
        // its click listeners above run only through callOnClick. passGroupClicks is given the
        // root and a callback that makes that call.
        Extensions.passGroupClicks(binding.root) { it.callOnClick() }
    }

    /**
     * Maps an option key to its label; unknown keys land on the a-to-z label rather than failing.
     */
    private fun selectedOptionLabel(type: String): TextView {
        return when (type) {
            "name" -> binding.labelFilterByName
            "camera" -> binding.labelSortByCameraStatus
            "mic" -> binding.labelSortByMicStatus
            "ztoa" -> binding.labelSortByNameZToA
            "atoz" -> binding.labelSortByNameAToZ
            else -> binding.labelSortByNameAToZ
        }
    }

    /**
     * Order of a tap: bold the new label, pass the key and the stored role flags to the listener,
     * log the mapped analytics name, then close. For example, a tap on the Z-to-A group in
     * attendee view sends ("ztoa", false, true) and logs "sort_by_name(z-a)".
     */
    private fun handleSelection(type: String) {
        selectedOptionLabel(type).typeface = Typeface.DEFAULT_BOLD
        // Clicks are wired only after onViewCreated's null check passes, and the listener is a
        // val, so this safe call reaches a listener whenever a tap arrives.
        participantListener?.sortSelection(type, isNonSpeaker, isAttendee)
        participantPanelAnalytics.trackParticipantSortOptionsGAEvents(selectedOptionForGAEvent(type))
        dismiss()
    }
    /**
     * Translates an option key to the event name sent to analytics; an unknown key yields an empty
     * string.
     */
    private fun selectedOptionForGAEvent(type: String) : String{
        return when (type) {
            "name" -> "filter_by_name"
            "camera" -> "sort_by_camera_status"
            "mic" -> "sort_by_mic_status"
            "ztoa" -> "sort_by_name(z-a)"
            "atoz" -> "sort_by_name(a-z)"
            else -> ""
        }
    }

    /**
     * Implemented by the opener. The type is one of the five option keys, and the flags tell which
     * list the choice applies to.
     */
    interface ParticipantOptionListener {
        fun sortSelection(type: String, isNonSpeaker: Boolean, isAttendee: Boolean)
    }
}
