/*
 * A full-screen dialog for editing a meeting's advanced options. It builds its view binding by
 * hand, fills the switches from the AdvancedOption passed in, and writes every later switch change
 * back into that same object. Preference flags and the tenant config decide which rows are shown
 * and which switches stay locked behind an "upgrade to unlock" tooltip. onViewCreated fills the
 * switches before any listener is attached, so filling them writes nothing back. When the dialog
 * is destroyed, SettingsCallback tells the opener to refresh from the changed options. Several
 * switches exclude each other: guest users versus organisation-only, waiting room versus
 * join-before-host, and restricted meeting turns off and locks both guest and organisation.
 */
package org.galsavik.meet.planmeeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import javax.inject.Inject
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.model.AdvancedOption
import app.databinding2.AdvancedOptionDialogBinding

/**
 * advanceOption is edited in place rather than copied, so the opener sees every change through its
 * own reference. Both parameters have defaults, so a system-made instance gets a fresh
 * AdvancedOption and a null callback.
 */
@AndroidEntryPoint
class AdvancedOptionDialogFragment(private val advanceOption: AdvancedOption = AdvancedOption(), private val settingsCallback: SettingsCallback? = null) :
    Hilt_AdvancedOptionDialogFragment<AdvancedOptionDialogBinding>() {

    /**
     * Supplies the plan's feature flags, corporate-user status and the classroom and
     * restricted-meeting switches that drive visibility and locking.
     */
    @Inject
    lateinit var pre: SharedPreferencesManager

    /**
     * The view is inflated with no parent and then each id is looked up. The app bar, the labels
     * and the record-meeting row and switch are only checked for presence and are not kept in the
     * binding.
     */
    override fun provideBinding(inflater: LayoutInflater) : AdvancedOptionDialogBinding{
        val view = inflater.inflate(R.layout.dialog_advanced_option, null, false)

        // Every view of the layout is required; the first missing one is reported by its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val allowGuestUserLayout = findRequired<ConstraintLayout>(R.id.allowGuestUserLayout)
        val allowJoinRoomBeforeHostLayout = findRequired<ConstraintLayout>(R.id.allowJoinRoomBeforeHostLayout)
        val allowOrganisationLayout = findRequired<ConstraintLayout>(R.id.allowOrganisationLayout)
        val allowOrganisationPlusIcon = findRequired<ImageButton>(R.id.allowOrganisationPlusIcon)
        findRequired<AppBarLayout>(R.id.appBarLayout)
        val classroomModePlusIcon = findRequired<ImageButton>(R.id.classroomModePlusIcon)
        val classroomModeRoomLayout = findRequired<ConstraintLayout>(R.id.classroomModeRoomLayout)
        val enableWaitingRoomLayout = findRequired<ConstraintLayout>(R.id.enableWaitingRoomLayout)
        val hardMuteParticipantsOnEntryLayout = findRequired<ConstraintLayout>(R.id.hardMuteParticipantsOnEntryLayout)
        findRequired<TextView>(R.id.labelAdvancedOptions)
        findRequired<TextView>(R.id.labelAllowGuestUser)
        findRequired<TextView>(R.id.labelAllowGuestUserDesc)
        findRequired<TextView>(R.id.labelAllowJoinBeforeHost)
        findRequired<TextView>(R.id.labelAllowOrganisation)
        findRequired<TextView>(R.id.labelAllowOrganisationDesc)
        findRequired<TextView>(R.id.labelClassroomMode)
        findRequired<TextView>(R.id.labelClassroomModeDesc)
        findRequired<TextView>(R.id.labelEnableWaitingRoom)
        findRequired<TextView>(R.id.labelEnableWaitingRoomDesc)
        findRequired<TextView>(R.id.labelForceMuteDesc)
        findRequired<TextView>(R.id.labelHardMuteParticipantsOnEntry)
        findRequired<TextView>(R.id.labelJoinBeforeHostDesc)
        findRequired<TextView>(R.id.labelMeetingSecurity)
        findRequired<TextView>(R.id.labelRecordMeetingLabel)
        findRequired<TextView>(R.id.labelRestrictedMeeting)
        findRequired<TextView>(R.id.labelRestrictedMeetingDesc)
        findRequired<ConstraintLayout>(R.id.recordMeetingLayout)
        val restrictedMeetingLayout = findRequired<ConstraintLayout>(R.id.restrictedMeetingLayout)
        val restrictingMeetingPlusIcon = findRequired<ImageButton>(R.id.restrictingMeetingPlusIcon)
        val toggleAllowGuestUser = findRequired<SwitchCompat>(R.id.toggleAllowGuestUser)
        val toggleAllowJoinBeforeHost = findRequired<SwitchMaterial>(R.id.toggleAllowJoinBeforeHost)
        val toggleAllowOrganisation = findRequired<SwitchCompat>(R.id.toggleAllowOrganisation)
        val toggleClassroomMode = findRequired<SwitchMaterial>(R.id.toggleClassroomMode)
        val toggleEnableWaitingRoom = findRequired<SwitchMaterial>(R.id.toggleEnableWaitingRoom)
        val toggleHardMuteParticipantsOnEntry = findRequired<SwitchCompat>(R.id.toggleHardMuteParticipantsOnEntry)
        findRequired<SwitchCompat>(R.id.toggleRecordMeeting)
        val toggleRestrictedMeeting = findRequired<SwitchCompat>(R.id.toggleRestrictedMeeting)
        val toolbar = findRequired<MaterialToolbar>(R.id.toolbar)

        // Arguments are positional, so this order must match AdvancedOptionDialogBinding's
        // constructor. The root cast throws if the layout's root is not a ConstraintLayout.
        return AdvancedOptionDialogBinding(
            view as ConstraintLayout,
            allowGuestUserLayout,
            allowJoinRoomBeforeHostLayout,
            allowOrganisationLayout,
            allowOrganisationPlusIcon,
            classroomModePlusIcon,
            classroomModeRoomLayout,
            enableWaitingRoomLayout,
            hardMuteParticipantsOnEntryLayout,
            restrictedMeetingLayout,
            restrictingMeetingPlusIcon,
            toggleAllowGuestUser,
            toggleAllowJoinBeforeHost,
            toggleAllowOrganisation,
            toggleClassroomMode,
            toggleEnableWaitingRoom,
            toggleHardMuteParticipantsOnEntry,
            toggleRestrictedMeeting,
            toolbar
        )
    }

    /**
     * Sets each switch's checked and enabled state and each row's visibility from advanceOption
     * and the flags. Row visibility is decided first by optionEnableChecks.
     */
    private fun initView() {
        binding.apply {
            optionEnableChecks()
            toggleEnableWaitingRoom.isChecked = advanceOption.enableWaitingRoom
            toggleAllowJoinBeforeHost.isChecked = advanceOption.allowJoinBeforeHost
            toggleHardMuteParticipantsOnEntry.isChecked = advanceOption.forceMuteParticipantsOnEntry
            // A restricted meeting shows guest and organisation as off whatever they hold. The
            // stored values are left alone until the restricted switch's listener writes false
            // into them.
            if(advanceOption.isRestrictedMeeting) {
                toggleAllowGuestUser.isChecked = false
                toggleAllowOrganisation.isChecked = false
            } else {
                toggleAllowGuestUser.isChecked = advanceOption.allowGuestUsers
                toggleAllowOrganisation.isChecked = advanceOption.allowParticipantsOnlyFromMyOrganisation
            }
            toggleAllowGuestUser.isEnabled = !advanceOption.isRestrictedMeeting
            toggleAllowOrganisation.isEnabled = !advanceOption.isRestrictedMeeting
            toggleRestrictedMeeting.isChecked = advanceOption.isRestrictedMeeting
            toggleClassroomMode.isChecked = advanceOption.isClassroomMode
            // This only ever shows the classroom row. When the flag is off, the row keeps whatever
            // visibility the layout gives it.
            if (pre.isClassRoomModeEnabled)
                classroomModeRoomLayout.visible()
            // Unlike the classroom row, the guest row is set both ways here.
            if(TenantConfig.tenantConfig.meeting.isAllowGuestUser)
                allowGuestUserLayout.visible()
            else
                allowGuestUserLayout.gone()
            // A feature missing from the plan shows its plus icon and disables its switch. The
            // row's click handler then shows the upgrade tooltip instead of toggling.
            if (pre.getFeaturesEnabledDetails.restrictedMeeting) {
                restrictingMeetingPlusIcon.gone()
            } else {
                restrictingMeetingPlusIcon.visible()
                // The plus icon can take focus only when it is the row's active control.
                restrictingMeetingPlusIcon.isFocusable = true
                toggleRestrictedMeeting.isEnabled = false
            }
            if (pre.getFeaturesEnabledDetails.classroomMode) {
                classroomModePlusIcon.gone()
            } else {
                classroomModePlusIcon.visible()
                classroomModePlusIcon.isFocusable = true
                toggleClassroomMode.isEnabled = false
            }
            // The organisation switch can also be disabled by a restricted meeting. Nothing here
            // re-enables it, so either condition alone keeps it locked.
            if (pre.getFeaturesEnabledDetails.organisationOnlyParticipants) {
                allowOrganisationPlusIcon.gone()
            } else {
                allowOrganisationPlusIcon.visible()
                allowOrganisationPlusIcon.isFocusable = true
                toggleAllowOrganisation.isEnabled = false
            }
        }
    }

    private fun isCorporateUser(): Boolean {
        return pre.getIsCorporateUser
    }

    /**
     * The restricted row appears for corporate users even when the preference flag is off.
     */
    private fun isRestrictedMeetingEnabled(): Boolean {
        return pre.isRestrictedMeetingEnabled || isCorporateUser()
    }

    private fun optionEnableChecks() {
        binding.apply {
            if (isRestrictedMeetingEnabled())
                restrictedMeetingLayout.visible()
            else
                restrictedMeetingLayout.gone()
            if (isCorporateUser())
                allowOrganisationLayout.visible()
            else
                allowOrganisationLayout.gone()
        }
    }

    /**
     * Row clicks go through performClick, so the switch's own checked-change listener runs and
     * updates advanceOption, just as a direct tap does.
     */
    private fun setUpClicks() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
            allowJoinRoomBeforeHostLayout.setOnClickListener {
                toggleAllowJoinBeforeHost.performClick()
            }
            // Turning guest on sets organisation to false, and organisation's listener then writes
            // false into its field. Setting a switch to false triggers no exclusion in return, so
            // the chain stops after one step.
            toggleAllowGuestUser.setOnCheckedChangeListener { _, isChecked ->
                advanceOption.allowGuestUsers = isChecked
                if (isChecked)
                    toggleAllowOrganisation.isChecked = false
            }
            // Waiting room and join-before-host exclude each other through the listener at 204.
            // Each listener clears the other only when it is being turned on.
            toggleEnableWaitingRoom.setOnCheckedChangeListener { _, isChecked ->
                advanceOption.enableWaitingRoom = isChecked
                if (isChecked)
                    toggleAllowJoinBeforeHost.isChecked = false
            }
            hardMuteParticipantsOnEntryLayout.setOnClickListener {
                toggleHardMuteParticipantsOnEntry.performClick()
            }
            toggleAllowOrganisation.setOnCheckedChangeListener { _, isChecked ->
                advanceOption.allowParticipantsOnlyFromMyOrganisation = isChecked
                if (isChecked)
                    toggleAllowGuestUser.isChecked = false
            }
            // After a restricted meeting disables the guest switch, clicks on its row do nothing.
            allowGuestUserLayout.setOnClickListener {
                if (toggleAllowGuestUser.isEnabled)
                    toggleAllowGuestUser.performClick()
            }
            toggleAllowJoinBeforeHost.setOnCheckedChangeListener { _, isChecked ->
                advanceOption.allowJoinBeforeHost = isChecked
                if (isChecked)
                    toggleEnableWaitingRoom.isChecked = false
            }
            enableWaitingRoomLayout.setOnClickListener {
                toggleEnableWaitingRoom.performClick()
            }
            // A disabled organisation switch shows the tooltip only when the plan lacks the
            // feature. If it is disabled only by a restricted meeting, the click is ignored.
            allowOrganisationLayout.setOnClickListener {
                if (toggleAllowOrganisation.isEnabled)
                    toggleAllowOrganisation.performClick()
                else if (!pre.getFeaturesEnabledDetails.organisationOnlyParticipants) {
                    showUpgradeToolTip(allowOrganisationPlusIcon)
                }
            }
            // The restricted row checks the plan flag rather than isEnabled. That comes to the
            // same result, since initView disables this switch only when the plan lacks the
            // feature.
            restrictedMeetingLayout.setOnClickListener {
                if (!pre.getFeaturesEnabledDetails.restrictedMeeting) {
                    showUpgradeToolTip(restrictingMeetingPlusIcon)
                }else {
                toggleRestrictedMeeting.performClick()
                }
            }
            toggleHardMuteParticipantsOnEntry.setOnCheckedChangeListener { _, isChecked ->
                advanceOption.forceMuteParticipantsOnEntry = isChecked
            }
            classroomModeRoomLayout.setOnClickListener {
                if (!pre.getFeaturesEnabledDetails.classroomMode) {
                    showUpgradeToolTip(classroomModePlusIcon)
                }else {
                    toggleClassroomMode.performClick()
                }
            }
            toggleClassroomMode.setOnCheckedChangeListener { _, isChecked ->
                advanceOption.isClassroomMode = isChecked
            }
            // Turning restricted on disables guest and organisation, then sets them to false, and
            // their listeners write false into advanceOption. Turning it off re-enables them but
            // leaves them off rather than restoring earlier values.
            toggleRestrictedMeeting.setOnCheckedChangeListener { _, isChecked ->
                toggleAllowGuestUser.isEnabled = !isChecked
                toggleAllowOrganisation.isEnabled = !isChecked
                if (isChecked) {
                    toggleAllowGuestUser.isChecked = false
                    toggleAllowOrganisation.isChecked = false
                }
                // This is written last, after the guest and organisation listeners have already
                // cleared their fields.
                advanceOption.isRestrictedMeeting = isChecked
            }
            restrictingMeetingPlusIcon.setOnClickListener {
                showUpgradeToolTip(restrictingMeetingPlusIcon)
            }
            classroomModePlusIcon.setOnClickListener {
                showUpgradeToolTip(classroomModePlusIcon)
            }
            allowOrganisationPlusIcon.setOnClickListener {
                showUpgradeToolTip(allowOrganisationPlusIcon)
            }
        }
    }

    // Shows a short-lived, fading "upgrade to unlock" tooltip anchored to the given view
    private fun showUpgradeToolTip(view: View) {
        // A new balloon is built for each call, so repeated clicks can stack tooltips until each
        // dismisses itself after 2000 ms.
        val builder = Balloon.Builder(requireActivity())
        builder.setText(getString(R.string.upgrade_to_unlock))
        builder.setArrowSize(10)
        builder.setArrowOrientation(ArrowOrientation.BOTTOM)
        // The width is half the screen width, and the arrow sits at the centre of the balloon's
        // bottom edge.
        builder.setWidthRatio(0.5f)
        builder.setPaddingHorizontal(2)
        builder.setPaddingVertical(2)
        builder.setHeight(65)
        builder.setTextSize(15f)
        builder.setArrowPosition(0.5f)
        builder.setCornerRadius(4f)
        builder.setAutoDismissDuration(2000L)
        builder.setTextColorResource(R.color.color_white)
        builder.setBackgroundColorResource(R.color.black)
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        // Shown above the anchor with no offset, so the arrow points down at the plus icon.
        builder.build().showAlignTop(view, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog and its view are created, for the
        // full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including a rotation, so the opener may refresh more than
        // once. A system-made instance has no callback and notifies nobody.
        settingsCallback?.updateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the meeting's options
        // and the callback its opener handed in: it closes rather than change options of nothing.
        if (settingsCallback == null) return dismissAllowingStateLoss()
        // Filling comes before the listeners are attached. In the other order, filling would write
        // back into advanceOption and start the exclusion chains.
        initView()
        setUpClicks()
    }

    companion object {
        const val TAG = "AdvancedOptionDialogFragment"
    }

    /**
     * This is the only signal back to the opener and carries no data. The opener reads the result
     * from the AdvancedOption it passed in.
     */
    interface SettingsCallback {
        fun updateUI()
    }
}
