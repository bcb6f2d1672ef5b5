/*
 * Shows the in-call participant panel as a full-screen dialog: one RecyclerView whose
 * ConcatAdapter stacks section headers and lists for waiting-room guests, VC-room participants,
 * speakers, audience, webinar attendees and other invitees. The host must supply extras and the
 * conference SDK before the view is built; activity-scoped view models then feed the lists through
 * LiveData and a polled attendee flow. Collapsing a section, opening a name search or changing the
 * sort swaps adapters in and out of the ConcatAdapter, and each header's index is used to place
 * its list just below it. Most participant actions are relayed to the host activity through
 * ParticipantActionCallback, while removing a participant is handled here through a VC request or
 * a peer-to-peer SDK message.
 */
package org.galsavik.meet.participants

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ParticipantsDialogBinding
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.constants.DialogState
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.disableScreenShot
import org.galsavik.meet.common.extensions.dismissDialog
import org.galsavik.meet.common.extensions.dismissDialogFragmentSafely
import org.galsavik.meet.common.extensions.findIndexOf
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.logout
import org.galsavik.meet.common.extensions.toast
import org.galsavik.meet.common.extensions.trimmedText
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.conference.message.event.ParticipantStartCalling
import org.galsavik.meet.conference.model.ConferenceBanerToast
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.DisconnectVCModel
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.ParticipantCallModel
import org.galsavik.meet.conference.model.VCMuteUnMuteVideoRequest
import org.galsavik.meet.conference.persenter.intractor.ICallAgainParticipantListener
import org.galsavik.meet.conference.persenter.intractor.IParticipantListClickListener
import org.galsavik.meet.conference.view.ParticipantListType
import org.galsavik.meet.conference.view.adapter.AttendeeListAdapter
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter
import org.galsavik.meet.conference.view.adapter.ParticipantListAdapter
import org.galsavik.meet.conference.view.adapter.ParticipantOtherUserAdapter
import org.galsavik.meet.conference.view.dialog.ParticipantOtherOptionBottomSheet
import org.galsavik.meet.conference.view.fragment.ParticipantSortOptionsDialogFragment
import org.galsavik.meet.conference.view.fragment.WaitingRoomOptionsDialogFragment
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics
import org.galsavik.meet.conference.view.viewmodel.ConferenceViewModel
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel
import org.galsavik.meet.conference.view.viewmodel.VCViewModel
import org.galsavik.meet.contacts.persenter.interactor.INoContactsView
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.participants.data.model.Extras
import org.galsavik.meet.participants.event.CloseBottomSheet
import org.galsavik.meet.participants.event.UpdateParticipantListItem
import org.galsavik.meet.socket.models.WaitingParticipant
import org.galsavik.meet.webinar.model.AttendeeList
import org.galsavik.meet.webinar.viewmodel.WebinarAttendeeViewModel
import org.json.JSONObject

/**
 * Implements the click and result interfaces of its adapters, the sort and waiting-room option
 * dialogs and the other-option bottom sheet, so rows and sheets report back to this one fragment.
 * Hilt injects the header adapters, preferences, diagnostics and analytics, while the view models
 * are scoped to the activity so their state outlives the dialog.
 */
@AndroidEntryPoint
class ParticipantsDialog : Hilt_ParticipantsDialog<ParticipantsDialogBinding>(),
	INoContactsView, IParticipantListClickListener,
	ICallAgainParticipantListener,
	WaitingParticipantListAdapter.WaitingParticipantActionCallback,
	ParticipantSortOptionsDialogFragment.ParticipantOptionListener,
	WaitingRoomOptionsDialogFragment.WaitingRoomOptionsInterface,
	ParticipantOtherOptionBottomSheet.ParticipantOtherOptionListener {

	/**
	 * The static handlers take the dialog as an argument and run with it as receiver, so they
	 * reach its fields and view models as if they were members; the instance code wires them in
	 * through lambdas.
	 */
	companion object {
		const val TAG = "ParticipantsDialog"
		const val DEFAULT_TEXT_CHANGE_CALLBACK_DELAY = 300L
		/**
		 * Lives in the companion, so the chosen sort survives the dialog being dismissed and
		 * reopened in the same process; it starts as "atoz" and sortSelection replaces it with
		 * "camera", "mic", "atoz" or "ztoa".
		 */
		var selectedSortingType = "atoz"

		// The handlers of the panel's click lambdas and of the mute-all, force-mute and undo-force-mute
		// confirmations, which ParticipantsDialogViewListener and ParticipantsDialogButtonListener name.
		@JvmStatic
		fun onMuteAllConfirmed(dialog: ParticipantsDialog, dialogInterface: DialogInterface, which: Int): Unit = with(dialog) {
			// Runs from the positive button of the mute-all alert: it sends the mute-all request
			// through the view model, tells the activity and logs the event, and only then closes
			// the alert.
			participantsViewModel.audioMuteAll(false, false)
			toast(getString(R.string.mic_mute_all_participants))
			participantActionCallback?.notifyMuteAll()
			participantPanelAnalytics.trackParticipantSortOptionsGAEvents("mute_all", true)
			dialogInterface.dismiss()
		}

		@JvmStatic
		fun onForceMuteAllConfirmed(dialog: ParticipantsDialog, dialogInterface: DialogInterface, which: Int): Unit = with(dialog) {
			// Once force mute is on, the same button becomes the undo action and the plain
			// mute-all entry is hidden. The flag lives in the activity-scoped
			// HostControlViewModel, so updateInviteForceMuteButton and the force-mute observer
			// read the same value when the panel is rebuilt.
			binding.submenuLayout.tvForceMute.setText(R.string.undo_force_mute)
			binding.submenuLayout.tvMuteall.gone()
			hostControlViewModel.isForceMuteAll = true
			toast(getString(R.string.force_mic_mute_all_participants), Toast.LENGTH_SHORT)
			participantActionCallback?.onForceMuteAllConfirmed()
			participantPanelAnalytics.trackParticipantSortOptionsGAEvents("force_mute_all", true)
			dialogInterface.dismiss()
		}

		@JvmStatic
		fun onUndoForceMuteAllConfirmed(dialog: ParticipantsDialog, dialogInterface: DialogInterface, which: Int): Unit = with(dialog) {
			// Mirror of onForceMuteAllConfirmed: restores the force-mute label, shows mute-all
			// again and clears the shared flag. No analytics event is logged on this path.
			binding.submenuLayout.tvForceMute.setText(R.string.force_mute)
			binding.submenuLayout.tvMuteall.visible()
			hostControlViewModel.isForceMuteAll = false
			participantActionCallback?.onUndoForceMuteAllConfirmed()
			dialogInterface.dismiss()
		}

		@JvmStatic
		fun onPoorNetworkDismissClick(dialog: ParticipantsDialog, view: View?): Unit = with(dialog) {
			// Hides the poor-network banner, which the poorNetworkStatusLiveData observer and the
			// ConferenceBanerToast handler both show, and calls the activity's
			// dismissAgoraNotifyToast.
			binding.agoraMaxinfo.agoraBadNetworkError.gone()
			participantActionCallback?.dismissAgoraNotifyToast()
		}

		@JvmStatic
		fun onToolbarNavigationClick(dialog: ParticipantsDialog, view: View?): Unit = with(dialog) {
			dismiss()
		}

		@JvmStatic
		fun onOtherOptionsClick(dialog: ParticipantsDialog, view: View?): Unit = with(dialog) {
			// The state is set to OPEN before the duplicate check, so it is reported even when the
			// sheet is already showing; a later CLOSE state makes the observer in
			// initializeHostControlOptionMenu close all host dialogs.
			hostControlViewModel.updateOtherOptionDialogState(DialogState.OPEN)
			// isAdded stops a double tap from stacking a second copy of the sheet; the returned
			// sheet is kept so dismissParticipantOtherOptionBottomSheet and onDestroyView can
			// close it.
			if (participantOtherOptionBottomSheet?.isAdded == true) {
				return@with
			}
			participantOtherOptionBottomSheet = ParticipantOtherOptionBottomSheet.showOtherOptionDialog(
				requireActivity(),
				this,
				extras.isBreakOutRoomActive,
				extras.isCoHostOwner
			)
		}

		@JvmStatic
		fun onMuteAllClick(dialog: ParticipantsDialog, view: View?): Unit = with(dialog) {
			// While force mute is active the tap only shows a toast and no request is sent;
			// otherwise a confirmation alert is opened and kept in alertDialogMuteAll so
			// dismissOpenHostDialogs can close it.
			if (hostControlViewModel.isForceMuteAll) {
				toast(getString(R.string.force_mute_all_message), Toast.LENGTH_SHORT)
			} else {
				alertDialogMuteAll = alert(message = getString(R.string.mute_all_participant_audio),
					positiveText = getString(R.string.ok),
					negativeText = getString(R.string.cancel),
					negativeListener = { dialogInterface, _ -> dialogInterface.dismiss() },
					positiveListener = { dialogInterface, which -> onMuteAllConfirmed(this, dialogInterface, which) }
				)
			}
		}

		@JvmStatic
		fun onForceMuteOrUndoClick(dialog: ParticipantsDialog, view: View?): Unit = with(dialog) {
			// The shared isForceMuteAll flag picks which confirmation appears, so the one button
			// toggles between applying and undoing force mute.
			if (hostControlViewModel.isForceMuteAll) {
				showUndoForceMuteAllConfirmationDialog()
			} else {
				showForceMuteAllConfirmationDialog()
			}
		}

		@JvmStatic
		fun onInviteClick(dialog: ParticipantsDialog, view: View?): Unit = with(dialog) {
			// When the view model reports the participant limit reached, a tooltip is anchored to
			// the invite button instead of opening the invite dialog, and no analytics event is
			// sent.
			if (participantsViewModel.isAllParticipantsLimitReached()) {
				showMeetingMaxCapacityError()
				return@with
			}
			participantActionCallback?.openInviteParticipantDialog()
			participantPanelAnalytics.trackParticipantSortOptionsGAEvents("add_participants", true)
		}
	}

	/**
	 * Every view model here comes from the activity, so it is shared with the activity and other
	 * fragments and keeps its data across this dialog being recreated.
	 */
	private val conferenceViewModel: ConferenceViewModel by activityViewModels()
	private val participantControlsViewModel  by activityViewModels<ParticipantControlsViewModel>()
	internal val participantsViewModel by activityViewModels<ParticipantsViewModel>()
	private val inviteParticipantViewModel by activityViewModels<InviteParticipantViewModel>()
	private val waitingParticipantViewModel by activityViewModels<WaitingParticipantViewModel>()
	private val hostControlViewModel by activityViewModels<HostControlViewModel>()
	private val webinarAttendeeViewModel by activityViewModels<WebinarAttendeeViewModel>()
	private val vcViewModel by activityViewModels<VCViewModel>()

	@Inject
	lateinit var participantPanelAnalytics: ParticipantPanelAnalytics

	/**
	 * Attendee total handed to the sort dialog opened from the attendee header.
	 */
	var attendeeCount : Int = 0
	/**
	 * Gate for attendee pagination: a downward scroll near the end requests a bigger page only
	 * while this is true, and the scroll listener sets it back to false after each request.
	 */
	var isMoreAttendeesAvailable = false

	/**
	 * Attendees loaded so far; the attendee search adapter and disableAttendeeSearch resubmit a
	 * copy of it, and a new attendee sort clears it together with offset.
	 */
	var attendeeList = arrayListOf<AttendeeList>()
	var offset = 0
	/**
	 * Last query typed in each section's search; noParticipantInList compares the query it
	 * receives against these to decide which header shows "no results".
	 */
	private var queryParticipant = ""
	private var queryAudience = ""
	var queryAttendee = ""
	/**
	 * Attendee page size, grown by 200 for each page the scroll listener requests and passed to
	 * the attendee polling.
	 */
	private var limit = 200
	/**
	 * True while the matching section's list is in the ConcatAdapter; toggleAdapterList flips
	 * them, and the header callbacks pass the current value back in, so a tap collapses an open
	 * section and expands a closed one.
	 */
	private var isWaitingParticipantsVisible = true
	private var isParticipantsInCallVisible = true
	private var isAudienceListVisible = true
	private var isOtherParticipantsVisible = true
	private var isVCParticipantsVisible = true
	private var isAttendeeListVisible = true
	private var isHostOrCoHost = false
	/**
	 * Coroutine collecting the attendee flow; replaced on each updateAttendeeList call and
	 * cancelled on dismiss.
	 */
	private var attendeeJob : Job? = null
	/**
	 * Set through setConferenceSdk; onViewCreated closes the dialog when it is still null.
	 */
	private var conferenceSdk: ConferenceSdkManager? = null
	/**
	 * List adapters are created only for sections that apply, so listOfNotNull in
	 * initializeConcatAdapter leaves out the rest. The search adapters exist only while a name
	 * search is open and then take their list adapter's slot.
	 */
	private var participantListAdapter: ParticipantListAdapter? = null
	private var nonSpeakerListAdapter: ParticipantListAdapter? = null
	private var participantVCListAdapter: ParticipantListAdapter? = null
	private var otherParticipantListAdapter: ParticipantOtherUserAdapter? = null
	var attendeeListAdapter: AttendeeListAdapter? = null
	var participantSearchAdapter: ParticipantListAdapter? = null
	var nonParticipantSearchAdapter: ParticipantListAdapter? = null
	var attendeeSearchAdapter: AttendeeListAdapter? = null
	private var waitingParticipantListAdapter: WaitingParticipantListAdapter? = null
	/**
	 * Built only after a successful onViewCreated; isConcatAdapterInitialized lets callers check
	 * first, since reading an uninitialised lateinit throws.
	 */
	lateinit var concatAdapter: ConcatAdapter
	/**
	 * Meeting and role flags set before the view is created; many branches below read them, and
	 * setupCoHostStatusObserver overwrites isCoHostOwner whenever the co-host state changes.
	 */
	lateinit var extras: Extras
	private var participantActionCallback: ParticipantActionCallback? = null
	private var participantOtherOptionBottomSheet: ParticipantOtherOptionBottomSheet? = null
	private var participantSortOptionsDialogFragment : ParticipantSortOptionsDialogFragment? = null
	private var alertDialogMuteAll: AlertDialog? = null
	private var alertDialogShowForceMuteAll: AlertDialog? = null
	private var alertDialogUndoForceMuteAll: AlertDialog? = null
	private var alertDialog: AlertDialog? = null

	@Inject
	lateinit var participantHeaderAdapter: ParticipantHeaderAdapter

	@Inject
	lateinit var audienceHeaderAdapter: ParticipantHeaderAdapter

	@Inject
	lateinit var attendeeHeaderAdapter: ParticipantHeaderAdapter

	@Inject
	lateinit var waitingHeaderAdapter: ParticipantHeaderAdapter

	@Inject
	lateinit var otherInviteesHeaderAdapter: ParticipantHeaderAdapter

	@Inject
	lateinit var vcRoomHeaderAdapter: ParticipantHeaderAdapter

	@Inject
	lateinit var preferences: SharedPreferencesManager

	@Inject
	lateinit var diagnosticsUtility: DiagnosticsUtility
	/**
	 * Held so the pagination listener can read the item count, child count and last visible
	 * position.
	 */
	private var linearLayoutManager: LinearLayoutManager? = null

	override fun provideBinding(inflater: LayoutInflater) =
		ParticipantsDialogBinding.inflate(inflater)

	/**
	 * Must be called before the view is created, as must extras be set; otherwise onViewCreated
	 * closes the dialog.
	 */
	fun setConferenceSdk(conferenceSdk: ConferenceSdkManager) {
		this.conferenceSdk = conferenceSdk
	}

	fun isConcatAdapterInitialized(): Boolean {
		return ::concatAdapter.isInitialized
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The full-screen theme is set in onCreate, before the dialog itself is built.
		setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi_FullScreen)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The callback is only taken when the host context implements ParticipantActionCallback;
		// otherwise each callback call below becomes a no-op through its safe call, and
		// onDestroyView clears it again.
		if (context is ParticipantActionCallback) {
			participantActionCallback = context
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Nearly every initialiser reads extras, so without both inputs the dialog closes itself
		// with dismissAllowingStateLoss, which does not throw when state has already been saved.
		if (::extras.isInitialized && conferenceSdk != null) {
			setHostCoHostState()
			initializeToolbarUi()
			initializeParticipantHeader()
			initializeAudienceHeader()
			initializeAttendeeHeader()
			initializeOtherHeaderAdapters()
			initializeParticipantsInCallUi()
			initializeOtherParticipantsUi()
			initializePoorNetworkUi()
			initializeVCParticipantsUi()
			initializeWaitingParticipantsUi()
			initializeNonSpeakerUi()
			initializeAttendeeUi()
			// Every list adapter is created by the calls above before initializeConcatAdapter
			// collects them. The LiveData observers registered earlier only deliver once the view
			// lifecycle is started, so by then the ConcatAdapter exists for their add and remove
			// calls.
			initializeConcatAdapter()
			showAgoraMeetingDetails()
			initializeHostControlOptionMenu()
			initializeInviteParticipantUi()
			updateInviteForceMuteButton()
			listenHandStatusChange()
			// disableScreenShot is applied to the dialog's own window, which is separate from the
			// activity's window.
			dialog?.window.disableScreenShot()
		} else {
			dismissAllowingStateLoss()
		}
	}

	override fun onResume() {
		super.onResume()
		// Permissions can change while the app is in the background, so the local user's camera
		// and mic icons are refreshed on every resume once extras exist.
		if (::extras.isInitialized) {
			checkCameraMicrophonePermission()
		}
	}

	private fun listenHandStatusChange() {
		// Observed with the fragment rather than the view lifecycle; whenever the hand-raise state
		// turns false the network banner is hidden.
		participantControlsViewModel.observeHandRaiseState().observe(this) {
			if (!it) {
				binding.agoraMaxinfo.agoraBadNetworkError.gone()
			}
		}
	}

	private fun setHostCoHostState() {
		// Cached role used by the invitees header and the invite-button checks; recomputed
		// whenever the co-host state changes.
		isHostOrCoHost = extras.isOwner || extras.isCoHostOwner
	}

	private fun updateInviteForceMuteButton() {
		// For hosts and co-hosts the later checks override the first: in an official meeting
		// mute-all shows only in a breakout room, otherwise it follows the force-mute flag.
		// Example: official meeting, no breakout, force mute off makes it visible first, then
		// hidden by the isOfficialMeeting branch. Force mute shows only when the preference
		// enables it and the meeting is not official.
		if (extras.isOwner || extras.isCoHostOwner) {
			handleInviteContactsVisibility(!preferences.getLockRoom && !extras.isBreakOutRoomActive)
			if (hostControlViewModel.isForceMuteAll) {
				binding.submenuLayout.tvMuteall.gone()
			} else {
				binding.submenuLayout.tvMuteall.visible()
			}
			if (extras.isOfficialMeeting && extras.isBreakOutRoomActive) {
				binding.submenuLayout.tvMuteall.visible()
			} else if (extras.isOfficialMeeting) {
				binding.submenuLayout.tvMuteall.gone()
			} else if (!hostControlViewModel.isForceMuteAll) {
				binding.submenuLayout.tvMuteall.visible()
			}

			if (preferences.getForceMuteEnable && !extras.isOfficialMeeting) {
				binding.submenuLayout.tvForceMute.visible()
			} else {
				binding.submenuLayout.tvForceMute.gone()
			}
		} else {
			binding.submenuLayout.tvMuteall.gone()
			binding.submenuLayout.tvForceMute.gone()
		}
	}

	private fun ParticipantsDialogBinding.handleInviteContactsVisibility(isVisible: Boolean) {
		// The invite button needs every condition at once: not a webinar, allowed by the caller,
		// not a guest, a speaker, no breakout room, and not a restricted meeting with the room
		// locked. Whenever it is hidden, an open invite dialog is also closed through the
		// activity.
		if (!extras.isWebinar && isVisible && !extras.isGuest
			&& extras.isSpeaker && !extras.isBreakOutRoomActive
			&& !(extras.isRestrictedMeeting && preferences.getLockRoom)
		) {
			inviteContact.visible()
		} else {
			inviteContact.gone()
			participantActionCallback?.dismissInviteParticipantDialog()
		}
	}

	private fun initializeAudienceHeader() {
		audienceHeaderAdapter.apply {
			isWebinar = isAttendeeSectionEnabled()
			setHeaderDetails(ParticipantListType.AUDIENCE, isAgoraMediaEngine())
			// Each header opens the same sort dialog with its own pair of boolean flags (audience
			// true, false; attendees false, true; speakers false, false) and the item count of its
			// section.
			onMoreOptionItemClick = {
				participantSortOptionsDialogFragment = ParticipantSortOptionsDialogFragment.show(requireActivity(),
					selectedSortingType, nonSpeakerListAdapter?.itemCount ?: 0, this@ParticipantsDialog, true, false)
			}
			onToggleExpandCollapse = {
				toggleAdapterList(isAudienceListVisible, it)
			}

			// The query is stored before the deferred filter runs, so noParticipantInList can
			// match results to this section even when the filter answers later.
			onSearchParticipant = { query ->
				queryAudience = query
				executeAfter {
					AudienceHeaderFilterAction(this@ParticipantsDialog, query).invoke()
				}
			}
			onCloseSearch = {
				disableAudienceSearch()
			}
		}
	}

	private fun initializeAttendeeHeader() {
		// Set up only when the preference enables attendees and the meeting is a webinar;
		// otherwise the header stays unconfigured and the first ConcatAdapter layout leaves it
		// out.
		if (!isAttendeeSectionEnabled()) return
		attendeeHeaderAdapter.apply {
			isWebinar = isAttendeeSectionEnabled()
			setHeaderDetails(ParticipantListType.ATTENDEES, isAgoraMediaEngine())
			onMoreOptionItemClick = {
				participantSortOptionsDialogFragment = ParticipantSortOptionsDialogFragment.show(requireActivity(),
				selectedSortingType, attendeeCount, this@ParticipantsDialog, false, true)
			}

			onToggleExpandCollapse = {
				toggleAdapterList(isAttendeeListVisible, it)
			}

			onSearchParticipant = { query ->
				queryAttendee = query
				executeAfter {
					AttendeeHeaderFilterAction(this@ParticipantsDialog, query).invoke()
				}
			}
			// Unlike the audience and participant headers, closing attendee search also clears the
			// stored query.
			onCloseSearch = {
				queryAttendee = ""
				disableAttendeeSearch()
			}
		}
	}

	private fun initializeParticipantHeader() {
		participantHeaderAdapter.apply {
			isWebinar = isAttendeeSectionEnabled()
			onMoreOptionItemClick = {
				participantSortOptionsDialogFragment = ParticipantSortOptionsDialogFragment.show(requireActivity(),
					selectedSortingType, participantListAdapter?.itemCount ?: 0, this@ParticipantsDialog, false, false)
			}

			onToggleExpandCollapse = {
				toggleAdapterList(isParticipantsInCallVisible, it)
			}

			onSearchParticipant = { query ->
				queryParticipant = query
				executeAfter {
					ParticipantHeaderFilterAction(this@ParticipantsDialog, query).invoke()
				}
			}
			onCloseSearch = {
				disableSearchInParticipantList()
			}
		}
	}

	private fun initializeOtherHeaderAdapters() {
		waitingHeaderAdapter.apply {
			setHeaderDetails(ParticipantListType.WAITING, isAgoraMediaEngine())
			// The waiting header opens bulk options with the current waiting count; its toggle
			// reads the field directly and ignores the lambda argument.
			onMoreOptionItemClick = {
				WaitingRoomOptionsDialogFragment.show(requireActivity(), this@ParticipantsDialog,
					waitingParticipantViewModel.getWaitingParticipantCount())
			}
			onToggleExpandCollapse = {
				toggleAdapterList(isWaitingParticipantsVisible, ParticipantListType.WAITING)
			}
		}
		vcRoomHeaderAdapter.apply {
			setHeaderDetails(ParticipantListType.VC_ROOM, isAgoraMediaEngine())
			onToggleExpandCollapse = {
				toggleAdapterList(isVCParticipantsVisible, ParticipantListType.VC_ROOM)
			}
		}
		otherInviteesHeaderAdapter.apply {
			setHeaderDetails(ParticipantListType.INVITEES, isAgoraMediaEngine())
			onToggleExpandCollapse = {
				toggleAdapterList(isOtherParticipantsVisible, ParticipantListType.INVITEES)
			}
		}
	}

	private fun initializeAttendeeUi() {
		// The attendee list exists only on the isAgoraMediaEngine path with the attendee section
		// enabled; the adapter is created once and reused, then polling and scroll pagination
		// start.
		if (isAgoraMediaEngine()) {
			if (!isAttendeeSectionEnabled()) return
			if (attendeeListAdapter == null) {
				attendeeListAdapter = AttendeeListAdapter(requireActivity(), preferences, this@ParticipantsDialog)
			}
			updateAttendeeList()
			attendeeListPagination()
		}
	}

	private fun initializeConcatAdapter() {
		// With isolated view types, header and list adapters can reuse the same view type ids
		// without clashing. The audience list exists only on Agora, so absent adapters are left out.
		val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
		// Speakers in a webinar with attendees enabled get the attendee header and list after the
		// audience; others get the invitees list instead. The waiting, VC and invitees headers are
		// left out here and inserted later by the showHide methods.
		if (isAttendeeSectionEnabled() && extras.isSpeaker) {
			concatAdapter = ConcatAdapter(
				config, listOfNotNull(
				waitingParticipantListAdapter,
				participantVCListAdapter,
				participantHeaderAdapter,
				participantListAdapter,
				audienceHeaderAdapter,
				nonSpeakerListAdapter,
				attendeeHeaderAdapter,
				attendeeListAdapter
			))
		} else {
			concatAdapter = ConcatAdapter(
				config, listOfNotNull(
				waitingParticipantListAdapter,
				participantVCListAdapter,
				participantHeaderAdapter,
				participantListAdapter,
				audienceHeaderAdapter,
				nonSpeakerListAdapter,
				otherParticipantListAdapter
			))
		}
		linearLayoutManager = LinearLayoutManager(requireContext())
		binding.participantRecyclerView.apply {
			layoutManager = linearLayoutManager
			setHasFixedSize(true)
			adapter = concatAdapter
		}
		// Breakout rooms outside webinars drop the audience header and list.
		if (extras.isBreakOutRoomActive && !extras.isWebinar) {
			removeAdapter(audienceHeaderAdapter)
			removeAdapter(nonSpeakerListAdapter)
		}
		// With the JM engine or an audience limit of zero the audience header is removed;
		// showHideOtherInviteesHeader uses the same test to anchor the invitees header under the
		// participant header instead.
		if (conferenceViewModel.isJMMediaEngine || preferences.getMaxAudienceCount == 0) {
			removeAdapter(audienceHeaderAdapter)
		}
	}

	private fun attendeeListPagination() {

		binding.participantRecyclerView.addOnScrollListener(object :
			RecyclerView.OnScrollListener() {
			override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(rv, dx, dy)
				if (!isAttendeeListVisible) return
				// Counts cover the whole concatenated list, not the attendee section alone.
				// Example: 50 items, 10 children on screen and last visible position 41 give 41 +
				// 10 >= 51, so the next page is requested; at position 39, 49 < 51 and nothing
				// happens.
				val totalItemCount = (linearLayoutManager?.itemCount ?: 0)
				val lastVisible = (linearLayoutManager?.findLastVisibleItemPosition() ?: 0)
				val visibleThreshold = (linearLayoutManager?.childCount ?: 0)

				val endHasBeenReached = lastVisible + visibleThreshold >= totalItemCount + 1

				if (isMoreAttendeesAvailable && dy > 0 && endHasBeenReached) {
					// The page grows 200, 400, 600 and so on, and polling restarts with the new
					// limit; clearing the gate keeps the same scroll from firing repeated
					// requests.
					limit += 200
					webinarAttendeeViewModel.updateSorting(selectedSortingType, limit)
					updateAttendeeList()
					isMoreAttendeesAvailable = false
				}
			}
		})
	}

	private fun updateAttendeeList() {
		val jwtToken = preferences.getJwtToken
		// Polls with the current sort, the limit and whether the stored JWT is null or empty.
		val attendeeFlow = webinarAttendeeViewModel.attendeePolling(selectedSortingType,
			extras.scheduledMeetingId, jwtToken.isNullOrEmpty(),
			limit, Dispatchers.IO)
		// Cancelling the old job first keeps a single collector, so a new sort or page size
		// replaces the earlier stream instead of running beside it.
		attendeeJob?.cancel()
		attendeeJob = lifecycleScope.launch {
			collectAttendeeList(attendeeFlow)
		}
	}

	private fun initializeWaitingParticipantsUi() {
		waitingParticipantListAdapter = WaitingParticipantListAdapter(this, preferences)
		setupWaitingParticipantObserver()
		setupCoHostStatusObserver()
	}

	private fun setupWaitingParticipantObserver() {
		waitingParticipantViewModel.observeWaitingParticipants().observe(viewLifecycleOwner) {
			// In a breakout room the shown list stays empty while the header count still uses the
			// full waiting list; the header appears only for a non-empty shown list.
			val list = mutableListOf<WaitingParticipant>()
			if (!extras.isBreakOutRoomActive) {
				list.addAll(it)
			}
			waitingParticipantListAdapter?.submitList(list)
			waitingHeaderAdapter.updateParticipantCount(it.size)
			showHideWaitingHeader(list.isNotEmpty())
		}
	}

	private fun setupCoHostStatusObserver() {
		hostControlViewModel.observeCoHostState().observe(viewLifecycleOwner) { isCoHost ->
			extras.isCoHostOwner = isCoHost
			// Only a host or co-host with someone waiting sees the waiting header. Each role
			// change then rebuilds the role-dependent UI: host menu, invite button, invitees
			// header and the co-host state inside the participant lists.
			if ((isCoHost || extras.isOwner) && waitingParticipantViewModel.getWaitingParticipantCount() > 0)  {
				showHideWaitingHeader(visible = true)
			} else {
				showHideWaitingHeader(visible = false)
			}
			setHostCoHostState()
			updateOtherParticipantListHeader()
			participantListAdapter?.refreshCoHostStatus(isCoHost)
			participantSearchAdapter?.refreshCoHostStatus(isCoHost)
			if (isAgoraMediaEngine()) {
				nonSpeakerListAdapter?.refreshCoHostStatus(isCoHost)
			}
			updateInviteForceMuteButton()
			updateInviteOptionLayout()
			if (extras.isRestrictedMeeting) {
				handleInviteContactsVisibility(isHostOrCoHost)
			}
			if (isCoHost) {
				// Only a co-host gets unanswered-call mappings built from the conference user
				// payloads; otherwise the mappings are reset to an empty list.
				inviteParticipantViewModel.createUnansweredUserMappings(conferenceViewModel.userPayloadList)
			} else {
				inviteParticipantViewModel.createUnansweredUserMappings(listOf())
			}
		}
	}

	private fun initializeNonSpeakerUi() {
		if (isAgoraMediaEngine()) {
			// A banner stored in extras that is still showing is drawn as soon as the panel opens.
			extras.conferenceBanerToast?.let {
				if (it.isShowing) {
					updateNonSpeakerHeader(it)
				}
			}
			nonSpeakerListAdapter = ParticipantListAdapter(
				requireActivity(),
				extras.meetingId,
				extras.isOwner,
				extras.isCoHostOwner,
				false,
				preferences,
				this,
				this,
				extras.isOfficialMeeting,
				diagnosticsUtility
			).apply {
				setParticipantListType(ParticipantListType.AUDIENCE)
			}
			// Fills the audience list and its count right away instead of waiting for the next
			// participant update.
			updateNonSpeakerHeader()
		}
	}

	private fun initializeVCParticipantsUi() {
		participantVCListAdapter =  ParticipantListAdapter(
			requireActivity(),
			extras.meetingId,
			extras.isOwner,
			extras.isCoHostOwner,
			true,
			preferences,
			this,
			this,
			extras.isOfficialMeeting,
			diagnosticsUtility
		).apply {
			setParticipantListType(ParticipantListType.VC_ROOM)
		}
		// The VC list is seeded with getJioParticipants(true), while the speaker list throughout
		// uses getJioParticipants(false).
		participantVCListAdapter?.setData(getJioParticipants(true))
		setupVCParticipantsObserver()
	}

	private fun initializePoorNetworkUi() {
		binding.agoraMaxinfo.agoraNetworkDismiss.setOnClickListener { onPoorNetworkDismissClick(this, it) }
		// A null status is ignored, so the banner is cleared only through the dismiss button, the
		// hand-raise observer or a ConferenceBanerToast event.
		participantsViewModel.poorNetworkStatusLiveData.observe(viewLifecycleOwner) {
			if(it != null) {
				binding.agoraMaxinfo.apply {
					networkHeader.text = it.title
					networkMessage.text = it.message
					agoraBadNetworkError.visible()
					agoraBadNetworkError.bringToFront()
				}
			}
		}
	}

	private fun initializeParticipantsInCallUi() {
		participantListAdapter = ParticipantListAdapter(
			requireActivity(),
			extras.meetingId,
			extras.isOwner,
			extras.isCoHostOwner,
			false,
			preferences,
			this,
			this,
			extras.isOfficialMeeting,
			diagnosticsUtility
		)
		checkCameraMicrophonePermission()
		participantListAdapter?.setData(getJioParticipants(false))

		// Breakout details go to the participant header when there is a room name or an active
		// breakout room.
		if (extras.breakoutRoomName.isValidAndNotEmpty() || extras.isBreakOutRoomActive) {
			participantHeaderAdapter.setBreakoutRoomDetails(
				breakoutRoomActive = extras.isBreakOutRoomActive,
				titleBreakoutRoom = extras.breakoutRoomName)
		}
		setupParticipantListObserver()
	}

	/**
	 * Invitees are deduplicated by userId here, and the header count and later call-again updates
	 * use the same rule.
	 */
	private fun initializeOtherParticipantsUi() {
		otherParticipantListAdapter = ParticipantOtherUserAdapter(
			preferences,
			this,
			requireActivity(),
			inviteParticipantViewModel.getParticipantsInvitedInCall().distinctBy { it.userId }.toMutableList(),
			inviteParticipantViewModel.getUnansweredUserMappings(),
			extras.roomUrl,
			extras.roomKey,
			extras.roomId
		)
		updateOtherParticipantListHeader()
		setupParticipantStartCallingObserver()

		binding.searchEdit.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				// This search field filters the speaker list directly with the trimmed text, apart
				// from the header search adapters.
				participantListAdapter?.filter(s.trimmedText())
			}
		})
	}

	private fun setupVCParticipantsObserver() {
		participantsViewModel.vcParticipantsLiveData.observe(viewLifecycleOwner) {
			updateVCParticipantsList()
			updateOtherParticipantListHeader()
		}
	}

	private fun setupParticipantListObserver() {
		participantsViewModel.participantListLiveData.observe(viewLifecycleOwner) { participantList ->
			val count: Int
			// With no name search open, the speaker and VC lists get fresh data; during a search
			// only the search adapter is refreshed with the stored query reapplied, and the VC
			// list waits until search closes.
			if (participantSearchAdapter == null) {
				val updatedList = getJioParticipants(false)
				participantListAdapter?.setData(updatedList)
				count = updatedList.size
				participantVCListAdapter?.setData(getJioParticipants(true))
			} else {
				val updatedList = getJioParticipants(false)
				participantSearchAdapter?.setData(updatedList)
				participantSearchAdapter?.filter(updatedList, queryParticipant)
				count = updatedList.size
			}
			participantHeaderAdapter.updateParticipantCount(count)
			// The toolbar and, under isAgoraMediaEngine, the audience section are refreshed on
			// every participant update.
			updateToolbarTitle(participantList)
			if (isAgoraMediaEngine()) {
				updateNonSpeakerHeader()
			}
		}
	}

	private fun setupParticipantStartCallingObserver() {
		inviteParticipantViewModel.observeParticipantsInvitedInCall().observe(viewLifecycleOwner) { list ->
			updateOtherParticipantListHeader()

			// Invites without a valid userId are dropped and duplicate userIds collapsed before
			// the adapter rebuilds its call-again rows; notifyDataSetChanged then redraws the
			// whole adapter.
			val listOfInCall = mutableListOf<ParticipantCallModel>()
			list.forEach {
				if (it.userId.isValidAndNotEmpty()) {
					listOfInCall.add(it)
				}
			}
			otherParticipantListAdapter?.updateCallAgainData(
				this@ParticipantsDialog,
				listOfInCall.distinctBy { it.userId },
				inviteParticipantViewModel.getUnansweredUserMappings()
			)
			otherParticipantListAdapter?.notifyDataSetChanged()
		}
	}

	private fun initializeToolbarUi() {
		binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(this, it) }
	}

	private fun updateCallAgainList(excludedParticipant: JioParticipant) {
		// Removes the participant from the unanswered mappings, then adds them to the call-again
		// list; a null name or id becomes an empty string.
		inviteParticipantViewModel.updateUnansweredUserMappings(excludedParticipant)
		val userName = excludedParticipant.name ?: ""
		val userId = excludedParticipant.userId ?: ""
		inviteParticipantViewModel.updateCallAgainList(
			participantName = userName,
			participantUserId = userId,
			postValueUpdatedParticipantList = true,
			callAgainFlag = true
		)
	}

	private fun checkCameraMicrophonePermission() {
		// Audio-only mode disables the local camera even when the permission is granted; the
		// normal and search speaker adapters get the same flags so switching between them keeps
		// the icons consistent.
		val disableLocalCamera = !PermissionUtil.checkPermissionForCamera(requireContext())
				|| extras.isAudioOnlyModeEnabled
		val disableLocalMic = !PermissionUtil.checkPermissionForMicrophone(requireContext())
		participantListAdapter?.apply {
			setLocalUserCameraDisabled(disableLocalCamera)
			setLocalUserMicDisabled(disableLocalMic)
		}

		participantSearchAdapter?.apply {
			setLocalUserCameraDisabled(disableLocalCamera)
			setLocalUserMicDisabled(disableLocalMic)
		}
	}

	private fun updateParticipantListItem(event: UpdateParticipantListItem) {
		// Redraws only the changed row; a participant who is not a co-host also triggers a full
		// list fetch.
		participantListAdapter?.currentList?.let {
			val position = it.findIndexOf(event.participant)
			participantListAdapter?.notifyItemChanged(position)
			if(!event.participant.isCoHostParticipant()) {
				participantsViewModel.fetchParticipantsList()
			}
		}
	}

	private fun updateToolbarTitle(
		participantList: List<JioParticipant>,
		vcParticipants: List<JioParticipant> = participantsViewModel.getVcParticipantList()
	) {
		binding.toolbar.apply {
			// Under isAgoraMediaEngine the title is a fixed label; otherwise it counts in-call
			// plus VC participants, so 7 and 2 give 9.
			title = if (isAgoraMediaEngine()) {
				getString(R.string.participant_panel)
			} else {
				getString(R.string.participant_popup_name, participantList.size + vcParticipants.size)
			}
		}
	}

	private fun updateNonSpeakerHeader() {
		// Runs only when the audience list exists. In a breakout room the list is emptied and its
		// header count left as it was; otherwise the count comes from the "audience" participants,
		// and an open audience search gets the new data with queryAudience reapplied.
		val nonSpeakerParticipants = participantsViewModel.getNonSpeakerParticipants("audience")
		if (nonSpeakerListAdapter != null) {
			if (!extras.isBreakOutRoomActive) {
				audienceHeaderAdapter.updateParticipantCount(nonSpeakerParticipants.size)

				if (nonParticipantSearchAdapter == null) {
					nonSpeakerListAdapter?.setData(nonSpeakerParticipants)
				} else {
					nonParticipantSearchAdapter?.setData(nonSpeakerParticipants)
					nonParticipantSearchAdapter?.filter(nonSpeakerParticipants.toMutableList(), queryAudience)
				}
			} else {
				nonSpeakerListAdapter?.setData(mutableListOf())
			}
		}
	}

	private fun updateOtherParticipantListHeader() {
		// The invitees header appears only when someone has been invited, there is no breakout
		// room, the user is a speaker, and the user holds a host role or the meeting is not
		// restricted. The count ignores duplicate userIds, so three invites to two users show 2.
		if (inviteParticipantViewModel.getParticipantsInvitedInCall().isNotEmpty()
			&& !extras.isBreakOutRoomActive && extras.isSpeaker && (isHostOrCoHost || !extras.isRestrictedMeeting)
		) {
			showHideOtherInviteesHeader(true)
			otherInviteesHeaderAdapter.updateParticipantCount(
				inviteParticipantViewModel.getParticipantsInvitedInCall().distinctBy { it.userId }.size
			)
		} else {
			showHideOtherInviteesHeader(false)
		}
	}

	override fun onEventReceived(event: Any) {
		super.onEventReceived(event)
		// An event of any other type falls through the when unhandled.
		when(event) {
			is CloseBottomSheet -> participantListAdapter?.closeBottomSheet(event.participantId)
			is UpdateParticipantListItem -> updateParticipantListItem(event)
			is ConferenceBanerToast -> updateNonSpeakerHeader(event)
			is ParticipantStartCalling -> onParticipantStartCalling(event)
		}
	}

	override fun getParticipantLowerHand(participant: JioParticipant) {
		participantActionCallback?.onParticipantLoweredHand(participant)
	}

	private fun toggleAdapterList(isVisible: Boolean, participantListType: ParticipantListType) {
		// isVisible is the section's visibility before the tap: true collapses it by removing its
		// list, false reinserts the list right below its header. The old value is also what
		// updateHeaderSelected receives.
		when (participantListType) {
			ParticipantListType.AUDIENCE -> {
				// With search open the search adapter holds the list slot and is removed; the
				// plain list is removed too when search is closed, or always when attendees are
				// enabled.
				if (isVisible) {
					isAudienceListVisible = false
					if(audienceHeaderAdapter.isSearchParticipantVisible) {
						removeAdapter(nonParticipantSearchAdapter)
					}
					if(!audienceHeaderAdapter.isSearchParticipantVisible || isAttendeeSectionEnabled()) {
						removeAdapter(nonSpeakerListAdapter)
					}
					audienceHeaderAdapter.showSearchParticipantLayout(false)
				} else {
					isAudienceListVisible = true
					// Expanding always restores the plain list, never the search adapter, and
					// hides the search layout.
					nonSpeakerListAdapter?.let {
						addAdapter(
							getAdapterIndex(audienceHeaderAdapter) + 1,
							it
						)
					}
					audienceHeaderAdapter.showSearchParticipantLayout(false)
				}
				audienceHeaderAdapter.updateHeaderSelected(isVisible)
			}
			ParticipantListType.WAITING -> {
				if (isVisible) {
					isWaitingParticipantsVisible = false
					removeAdapter(waitingParticipantListAdapter)
				} else {
					isWaitingParticipantsVisible = true
					waitingParticipantListAdapter?.let {
						addAdapter(
							getAdapterIndex(waitingHeaderAdapter) + 1,
							it
						)
					}
				}
				waitingHeaderAdapter.updateHeaderSelected(isVisible)
			}
			ParticipantListType.INVITEES -> {
				if (isVisible) {
					isOtherParticipantsVisible = false
					removeAdapter(otherParticipantListAdapter)
				} else {
					isOtherParticipantsVisible = true
					otherParticipantListAdapter?.let {
						addAdapter(
							getAdapterIndex(otherInviteesHeaderAdapter) + 1,
							it
						)
					}
				}
				otherInviteesHeaderAdapter.updateHeaderSelected(isVisible)
			}
			ParticipantListType.SPEAKER -> {
				if (isVisible) {
					isParticipantsInCallVisible = false
					if(participantHeaderAdapter.isSearchParticipantVisible) {
						removeAdapter(participantSearchAdapter)
					}
					if(!participantHeaderAdapter.isSearchParticipantVisible || isAttendeeSectionEnabled()) {
						removeAdapter(participantListAdapter)
					}
					participantHeaderAdapter.showSearchParticipantLayout(false)

				} else {
					isParticipantsInCallVisible = true
					participantListAdapter?.let {
						addAdapter(
							getAdapterIndex(participantHeaderAdapter) + 1,
							it
						)
					}
					participantHeaderAdapter.showSearchParticipantLayout(false)
				}
				participantHeaderAdapter.updateHeaderSelected(isVisible)
			}
			ParticipantListType.VC_ROOM -> {
				if (isVisible) {
					isVCParticipantsVisible = false
					removeAdapter(participantVCListAdapter)
				} else {
					isVCParticipantsVisible = true
					participantVCListAdapter?.let {
						addAdapter(
							getAdapterIndex(vcRoomHeaderAdapter) + 1,
							it
						)
					}
				}
				vcRoomHeaderAdapter.updateHeaderSelected(isVisible)
			}
			ParticipantListType.ATTENDEES -> {
				// Returns early when the attendee section is disabled, so neither the flag nor the
				// header changes.
				if (!isAttendeeSectionEnabled()) return
				if (isVisible) {
					isAttendeeListVisible = false
					if(attendeeHeaderAdapter.isSearchParticipantVisible) {
						removeAdapter(attendeeSearchAdapter)
					}
					if(!attendeeHeaderAdapter.isSearchParticipantVisible || isAttendeeSectionEnabled()) {
						removeAdapter(attendeeListAdapter)
					}
					attendeeHeaderAdapter.showSearchParticipantLayout(false)
				} else {
					isAttendeeListVisible = true
					attendeeListAdapter?.let {
						addAdapter(
							getAdapterIndex(attendeeHeaderAdapter) + 1,
							it
						)
					}
					attendeeHeaderAdapter.showSearchParticipantLayout(false)
				}
				attendeeHeaderAdapter.updateHeaderSelected(isVisible)
			}
			else -> {}
		}
	}

	/**
	 * Builds a new search adapter each time from the current speakers, with the local camera and
	 * mic flags applied.
	 */
	private fun enableSearchInParticipantList() {
		val updatedList = getJioParticipants(false)

		participantSearchAdapter = ParticipantListAdapter(
			requireActivity(),
			extras.meetingId,
			extras.isOwner,
			extras.isCoHostOwner,
			false,
			preferences,
			this,
			this,
			extras.isOfficialMeeting,
			diagnosticsUtility
		)
		checkCameraMicrophonePermission()
		participantSearchAdapter?.setData(updatedList)

		// The search adapter is inserted at the list's index and the list removed afterwards, so
		// results take the same position in the ConcatAdapter.
		participantListAdapter?.let {
			participantSearchAdapter?.let { searchAdapter ->
				addAdapter(
					getAdapterIndex(it),
					searchAdapter
				)
			}
			removeAdapter(it)
		}

	}

	private fun disableAttendeeSearch(){
		// The list adapter first gets the full cached attendees back, then returns to the search
		// adapter's slot before that adapter is dropped.
		attendeeListAdapter?.submitList(attendeeList.toList())
		attendeeSearchAdapter?.let {
			attendeeListAdapter?.let { listAdapter -> addAdapter(getAdapterIndex(it) ,listAdapter) }
			removeAdapter(it)
		}
		attendeeSearchAdapter = null
	}

	private fun enableAttendeeSearch() {

		// The search adapter starts from the cached attendees, not from a new fetch.
		attendeeSearchAdapter = AttendeeListAdapter(requireActivity(), preferences, this@ParticipantsDialog)
		attendeeSearchAdapter?.submitList(attendeeList.toList())
		attendeeListAdapter?.let {
			attendeeSearchAdapter?.let { searchAdapter ->
				addAdapter(
					getAdapterIndex(it),
					searchAdapter
				)
			}
			removeAdapter(it)
		}
	}

	private fun disableAudienceSearch() {
		nonParticipantSearchAdapter?.let {
			// Restores the audience list at the search adapter's position, drops the search
			// adapter and refills the list with current audience data.
			nonSpeakerListAdapter?.let { listAdapter -> addAdapter(getAdapterIndex(it), listAdapter) }
			removeAdapter(it)
		}
		nonParticipantSearchAdapter = null
		val updatedList = participantsViewModel.getNonSpeakerParticipants("audience")
		nonSpeakerListAdapter?.setData(updatedList)
	}

	private fun enableAudienceSearch() {
		val updatedList = participantsViewModel.getNonSpeakerParticipants("audience")

		nonParticipantSearchAdapter = ParticipantListAdapter(
			requireActivity(),
			extras.meetingId,
			extras.isOwner,
			extras.isCoHostOwner,
			false,
			preferences,
			this,
			this,
			extras.isOfficialMeeting,
			diagnosticsUtility
		)
		nonParticipantSearchAdapter?.setData(updatedList)

		nonSpeakerListAdapter?.let {
			nonParticipantSearchAdapter?.let { searchAdapter ->
				addAdapter(
					getAdapterIndex(it),
					searchAdapter
				)
			}
			removeAdapter(it)
		}

	}

	/**
	 * True removes the attendee section. False puts its header two places after the audience
	 * header and the list right after it; for example, audience header at 4 with its list at 5
	 * puts the attendee header at 6 and its list at 7.
	 */
	fun setAudienceStatus(isAudience:Boolean){
		if (isAudience){
			removeAdapter(attendeeHeaderAdapter)
			removeAdapter(attendeeListAdapter)
		} else {

			addAdapter(
				getAdapterIndex(audienceHeaderAdapter) + 2,
				attendeeHeaderAdapter
			)
			attendeeListAdapter?.let {
				addAdapter(
					getAdapterIndex(attendeeHeaderAdapter) + 1,
					it
				)
			}

		}
	}


	private fun disableSearchInParticipantList() {
		participantSearchAdapter?.let {
			participantListAdapter?.let { listAdapter -> addAdapter(getAdapterIndex(it), listAdapter) }
			removeAdapter(it)
		}
		participantSearchAdapter = null
		// After search closes the speaker list is refilled by a fresh fetch, which arrives through
		// the participant list observer.
		participantsViewModel.fetchParticipantsList()
	}

	/**
	 * The call-details view is always hidden.
	 */
	private fun showAgoraMeetingDetails() {
		binding.agoraCallDetails.gone()
	}

	/**
	 * Method to load menu.
	 */
	private fun initializeHostControlOptionMenu() {
		// The host menu shows only for the meeting owner or a co-host; its buttons route to the
		// companion handlers.
		updateInviteOptionLayout()

		binding.submenuLayout.ivOtherOption.setOnClickListener { onOtherOptionsClick(this, it) }

		binding.submenuLayout.tvMuteall.setOnClickListener { onMuteAllClick(this, it) }

		binding.submenuLayout.tvForceMute.setOnClickListener { onForceMuteOrUndoClick(this, it) }

		// A CLOSE state closes the host alerts, the other-option sheet and every row bottom sheet
		// the panel's speaker, audience, VC and search lists opened.
		hostControlViewModel.observeOtherOptionsDialogState().observe(viewLifecycleOwner) {
			if (it == DialogState.CLOSE) {
				dismissOpenHostDialogs()
			}
		}

		// Keeps the force-mute label and the mute-all visibility in line with the shared flag
		// whenever the force-mute state changes.
		hostControlViewModel.observeForceAudioMuteState().observe(viewLifecycleOwner) {
			if (hostControlViewModel.isForceMuteAll) {
				binding.submenuLayout.tvForceMute.setText(R.string.undo_force_mute)
				binding.submenuLayout.tvMuteall.gone()
			} else {
				binding.submenuLayout.tvForceMute.setText(R.string.force_mute)
				binding.submenuLayout.tvMuteall.visible()
			}
		}
	}

	private fun initializeInviteParticipantUi() {
		// The view model decides visibility, but handleInviteContactsVisibility still applies its
		// own role and meeting checks on top.
		inviteParticipantViewModel.observeInviteUiVisibility().observe(viewLifecycleOwner) { isVisible ->
			handleInviteContactsVisibility(isVisible)
		}

		// Users marked to be invited again go to the activity with the current unanswered
		// mappings; an empty list does nothing.
		inviteParticipantViewModel.observeUsersToBeInvitedAgain().observe(viewLifecycleOwner) { invitees ->
			if (invitees.isNotEmpty()) {
				participantActionCallback?.onParticipantsInvited(
					invitees,
					inviteParticipantViewModel.getUnansweredUserMappings(),
					false
				)
			}
		}

		binding.inviteContact.setOnClickListener { onInviteClick(this, it) }
	}

	private fun showHideOtherInviteesHeader(visible: Boolean) {
		if (visible) {
			// Same test as initializeConcatAdapter: without an audience header the invitees header
			// sits under the participant section, otherwise under the audience section.
			val adapter = if (conferenceViewModel.isJMMediaEngine || preferences.getMaxAudienceCount == 0) {
				participantHeaderAdapter
			} else {
				audienceHeaderAdapter
			}

			// Index of the list shown below the header; null when that list does not exist
			val listIndex = if (adapter.isSearchParticipantVisible) {
				nonParticipantSearchAdapter?.let { getAdapterIndex(it) }
			} else {
				nonSpeakerListAdapter?.let { getAdapterIndex(it) }
			}

			// Skips the section's list when present. Example: header at 3 with its list at 4 gives
			// index 5; with no list, 4.
			val adapterIndex = getAdapterIndex(adapter) + (if ((listIndex ?: -1) != -1) 2 else 1)
			addAdapter(
				adapterIndex,
				otherInviteesHeaderAdapter
			)
		} else {
			// When the user may not see invitees, the invitees list is collapsed before its header
			// is removed, so the list does not stay behind without its header.
			if (!extras.isSpeaker || extras.isBreakOutRoomActive ||
				(!isHostOrCoHost && extras.isRestrictedMeeting)) {
				toggleAdapterList(true, ParticipantListType.INVITEES)
			}
			removeAdapter(otherInviteesHeaderAdapter)
		}
	}

	private fun handleInviteContactsVisibility(isVisible: Boolean) {
		binding.handleInviteContactsVisibility(isVisible)
	}

	// Show/Hide Waiting Room Heading
	private fun showHideWaitingHeader(visible: Boolean) {
		// The waiting header always goes to the top of the list.
		if (visible) {
			addAdapter(
				0,
				waitingHeaderAdapter
			)
		} else {
			removeAdapter(waitingHeaderAdapter)
		}
	}

	// Show/Hide VC Participants Heading
	private fun showHideVcRoomHeader(visible: Boolean) {
		if (visible) {
			// The VC header goes after the waiting section when the waiting header is present,
			// otherwise at the top.
			if (getAdapterIndex(waitingHeaderAdapter) != -1) {
				val waitingListIndex = waitingParticipantListAdapter?.let { getAdapterIndex(it) }

				val adapterIndex = getAdapterIndex(waitingHeaderAdapter) + (if (waitingListIndex != -1) 2 else 1)
				addAdapter(
					adapterIndex,
					vcRoomHeaderAdapter
				)
			} else {
				addAdapter(0, vcRoomHeaderAdapter)
			}
		} else {
			removeAdapter(vcRoomHeaderAdapter)
		}
	}

	// Host Control Options Methods
	private fun updateInviteOptionLayout() {
		// An owner counts only when no owner id is set or it matches the stored one. Example:
		// isOwner with ownerId "a" and stored "b" hides the menu unless the user is also a
		// co-host.
		val isMeetingOwner = extras.isOwner &&
			(!extras.ownerId.isValidAndNotEmpty() || preferences.getOwnerId == extras.ownerId)
		if (isMeetingOwner || extras.isCoHostOwner) {
			binding.submenuLayout.root.visible()
		} else {
			binding.submenuLayout.root.gone()
		}
	}

	private fun showForceMuteAllConfirmationDialog() {
		// Kept in a field so dismissOpenHostDialogs can close it; the positive button calls the
		// companion confirm handler.
		alertDialogShowForceMuteAll = alert(message = getString(R.string.force_mute_message) + "\n\n" +
				getString(R.string.force_mute_description),
			positiveText = getString(R.string.yes),
			negativeText = getString(R.string.no),
			negativeListener = { dialogInterface, _ -> dialogInterface.dismiss() },
			positiveListener = { dialogInterface, which -> onForceMuteAllConfirmed(this, dialogInterface, which) }
		)
	}

	private fun showUndoForceMuteAllConfirmationDialog() {
		alertDialogUndoForceMuteAll = alert(message = getString(R.string.undo_force_mute_message) + "\n\n" +
				getString(R.string.force_unmute_description),
			positiveText = getString(R.string.yes),
			negativeText = getString(R.string.no),
			negativeListener = { dialogInterface, _ -> dialogInterface.dismiss() },
			positiveListener = { dialogInterface, which -> onUndoForceMuteAllConfirmed(this, dialogInterface, which) }
		)
	}

	/**
	 * Closes the other-option sheet, the three host alerts and the per-row bottom sheets of the
	 * speaker, audience, VC and search lists.
	 */
	private fun dismissOpenHostDialogs() {
		dismissParticipantOtherOptionBottomSheet()
		alertDialogUndoForceMuteAll?.dismissDialog()
		alertDialogShowForceMuteAll?.dismissDialog()
		alertDialogMuteAll?.dismissDialog()

		participantListAdapter?.dismissBottomSheets()
		this.nonSpeakerListAdapter?.dismissBottomSheets()
		participantVCListAdapter?.dismissBottomSheets()
		this.nonParticipantSearchAdapter?.dismissBottomSheets()
		participantSearchAdapter?.dismissBottomSheets()
	}

	private fun dismissParticipantSortOptionBottomSheet() {
		// Dismissed only while attached, then forgotten so the next open creates a new sheet.
		if(participantSortOptionsDialogFragment != null && participantSortOptionsDialogFragment?.isAdded == true) {
			dismissDialogFragmentSafely(participantSortOptionsDialogFragment)
			participantSortOptionsDialogFragment = null;
		}
	}

	private fun dismissParticipantOtherOptionBottomSheet() {
		if(participantOtherOptionBottomSheet != null && participantOtherOptionBottomSheet?.isAdded == true) {
			dismissDialogFragmentSafely(participantOtherOptionBottomSheet)
			participantOtherOptionBottomSheet = null;
		}
	}

	/**
	 * Any throwable from dismissAllowingStateLoss is logged instead of propagating out of the
	 * panel.
	 */
	private fun dismissDialogFragmentSafely(fragment: DialogFragment?) {
		fragment?.let {
			try {
				it.dismissAllowingStateLoss()
			} catch (e: Throwable) {
				Logger.error("ParticipantsDialog", "Failed to close the dialog fragment!", e)
			}
		}
	}

	override fun getParticipantCallEnd(participant: JioParticipant) {
		// The id is recorded as removed first; participantID must be non-null, since !! throws
		// otherwise.
		participantsViewModel.participantsRemoved.add(participant.participantID!!)

		// Legacy participants are ended through a VC request whose result goes to
		// onVCCallEndResult; others get a fixed private-chat message over the SDK.
		if (participant.checkLegacyJioParticipant()) {
			val liveData = vcViewModel.vcCallEnd(roomId = extras.roomId,
				participantID = participant.participantID!!,
				meetingId = extras.meetingId,
				historyID = preferences.getHistoryId ?: ""
			)
			liveData.observe(
				viewLifecycleOwner, this::onVCCallEndResult
			)
		} else {
			val data = ConferenceMessage(
				type = "PrivateChat",
				message = "BODSRTTOERJJDFBNDJKSFBNDFMNSDBBGNBRYERQW@END",
				targetParticipantGuestId = participant.participantID,
				targetParticipantUri = participant.uri,
				targetParticipantName = participant.name,
				sender = participantsViewModel.getConferenceMessageSender()
			)
			// Guest users (ids starting with "gu") are not added to the call-again list
			val isValidForCallAgain = participant.userId?.startsWith("gu", false) == false
			// A null userId also makes the check false, so such participants are left out of the
			// call-again list too.
			if (isValidForCallAgain) {
				updateCallAgainList(participant)
			}
			// The message is sent before the participant is removed locally through the view
			// model.
			conferenceSdk?.sendPeerToPeerMessage(data)

			participantsViewModel.removeParticipant(participant)
		}
	}

	override fun getParticipantAudioMute(participant: JioParticipant, isMute: Boolean) {
		participantActionCallback?.onMicrophoneStateUpdateRequested(
			participant, isMute
		)
		// Example: a host with isMute false logs "unmute", a non-host "ask_for_unmute"; muting
		// logs "mute" for both.
		val micActionLabel = when {
			participant.isHost -> if (!isMute) "unmute" else "mute"
			else -> if (!isMute) "ask_for_unmute" else "mute"
		}
		participantPanelAnalytics.trackParticipantPanelGAEvents("mic", micActionLabel)
	}

	override fun getParticipantVideoMute(participant: JioParticipant, videoMute: Boolean) {
		when {
			// Legacy participants go through a VC request observed by
			// ParticipantVideoMuteCallback; the local user toggles their own camera unless
			// audio-only mode is on; others get a view-model update with the inverted flag, and
			// the activity is told.
			participant.checkLegacyJioParticipant() -> {
				val request = VCMuteUnMuteVideoRequest(
					roomID = extras.roomId,
					participantID = participant.participantIdWithoutGuestPrefix,
					mute = videoMute,
					historyId = preferences.getHistoryId ?: ""
				)
				val liveData = vcViewModel.muteUnMuteVCVideo(request)
				liveData.observe(viewLifecycleOwner, ParticipantVideoMuteCallback(participant, request, this))
			}
			participant.isLocalParticipant -> {
				if (extras.isAudioOnlyModeEnabled) {
					toast(getString(R.string.audio_only_warning), Toast.LENGTH_SHORT)
				} else {
					participantActionCallback?.onCameraStateUpdateRequested()
					trackSelfVideoGAEvent(videoMute)
				}
			}
			else -> {
				participantsViewModel.videoMuteUnMute(participant, !videoMute)
				participantActionCallback?.notifyParticipantCameraStateUpdate(
					participant, videoMute
				)
				val videoActionLabel = if (videoMute) "stop_video" else "ask_for_video"
				participantPanelAnalytics.trackParticipantPanelGAEvents("camera", videoActionLabel, true)
			}
		}
	}

	override fun getParticipantMoveToSpeaker(participant: JioParticipant) {
		participantActionCallback?.upgradeAudienceToSpeaker(participant)
	}

	override fun getParticipantMoveToNonSpeaker(participant: JioParticipant) {
		participantActionCallback?.downgradeSpeakerToAudience(participant)
		participantPanelAnalytics.trackParticipantPanelGAEvents("button_click", "move_to_audience")
	}

	override fun updateParticipantCoHostStatus(participant: JioParticipant, makeCoHost: Boolean, callParticipant: Boolean) {
		participantActionCallback?.updateParticipantCoHostStatus(participant, makeCoHost, true)
		if(makeCoHost){
			participantPanelAnalytics.trackParticipantPanelGAEvents("button_click", "make_co-host")
		}else{
			participantPanelAnalytics.trackParticipantPanelGAEvents("button_click", "remove_co-host")
		}
	}

	/**
	 * The flag pair picks the section: isAudience first, then isAttendeePosition, otherwise
	 * speakers. Sort types close that section's search and re-sort it; "name" instead opens a
	 * search in that section and collapses every other section.
	 */
	override fun sortSelection(type: String, isAudience: Boolean, isAttendeePosition: Boolean) {
		when (type) {
			"camera", "mic", "atoz", "ztoa" -> {
				selectedSortingType = type
				if (isAudience) {
					disableAudienceSearch()
					participantsViewModel.updateSortType(type)
				} else if (isAttendeePosition) {
					// The sort request uses the larger of the loaded count and 200: 350 loaded
					// gives 350, 120 loaded gives 200.
					val limit = if(attendeeListAdapter?.itemCount ?: 0 > 200) attendeeListAdapter?.itemCount else 200
					webinarAttendeeViewModel.updateSorting(type, limit ?: 200)
					disableAttendeeSearch()
					// The cached attendees and offset are reset before polling restarts with the
					// new sort.
					attendeeList.clear()
					offset = 0
					updateAttendeeList()
				} else {
					// The search layout is hidden before the search adapter is swapped out, so
					// header and list stay in step.
					if (participantHeaderAdapter.isSearchParticipantVisible) {
						participantHeaderAdapter.showSearchParticipantLayout(false)
						disableSearchInParticipantList()
					}
					participantsViewModel.updateSortType(type)
				}
			}
			"name" -> {
				// Each toggle here passes true, which collapses its section whatever its current
				// state, leaving only the searched section's header and results.
				if (isAudience) {
					enableAudienceSearch()
					toggleAdapterList(true, ParticipantListType.SPEAKER)
					toggleAdapterList(true, ParticipantListType.ATTENDEES)
					audienceHeaderAdapter.showSearchParticipantLayout(true)
				} else if (isAttendeePosition) {
					enableAttendeeSearch()
					toggleAdapterList(true, ParticipantListType.AUDIENCE)
					toggleAdapterList(true, ParticipantListType.SPEAKER)
					attendeeHeaderAdapter.showSearchParticipantLayout(true)
				} else {
					enableSearchInParticipantList()
					toggleAdapterList(true, ParticipantListType.AUDIENCE)
					toggleAdapterList(true, ParticipantListType.ATTENDEES)
					participantHeaderAdapter.showSearchParticipantLayout(true)
				}
				toggleAdapterList(true, ParticipantListType.WAITING)
				toggleAdapterList(true, ParticipantListType.INVITEES)
				toggleAdapterList(true, ParticipantListType.VC_ROOM)
			}
		}
	}

	override fun callAgainParticipant(
		callPayloadData: JSONObject,
		participantName: String,
		participantUserId: String
	) {
		this.participantActionCallback?.callAgainParticipant(callPayloadData, participantName, participantUserId)
		participantPanelAnalytics.trackParticipantPanelGAEvents("button_click", "call_again", true)
	}

	override fun admitParticipant(participant: WaitingParticipant) {
		participantActionCallback?.onAdmitParticipant(participant)
	}

	override fun rejectParticipant(participant: WaitingParticipant) {
		participantActionCallback?.onRejectParticipant(participant)
	}

	override fun onLowerAllHandsClick() {
		participantActionCallback?.onLowerAllHandsClick()
	}

	override fun onRejectAllClicked() {
		participantActionCallback?.onRejectAllClicked()
	}

	override fun onAdmitAllClicked() {
		participantActionCallback?.onAdmitAllClicked()
	}

	override fun hostOptionSelection() {
		participantActionCallback?.hostOptionSelection()
	}

	/**
	 * Closes the child dialogs it tracks and stops attendee polling whenever the panel is
	 * dismissed.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		participantPanelAnalytics.trackGAEvents("Close Participant Panel")
		dismissOpenHostDialogs()
		dismissParticipantSortOptionBottomSheet()
		webinarAttendeeViewModel.close()
		attendeeJob?.cancel()

	}

	override fun onDestroyView() {
		// Child sheets are closed only while visible and while the activity is not finishing. The
		// callback and the RecyclerView adapter are cleared before super, so the activity and the
		// adapters are no longer referenced from here or from the view.
		if(participantOtherOptionBottomSheet != null && participantOtherOptionBottomSheet?.isVisible == true && !requireActivity().isFinishing) {
			participantOtherOptionBottomSheet?.dismissDialogFragmentSafely()
		}
		if(participantSortOptionsDialogFragment != null && participantSortOptionsDialogFragment?.isVisible == true && !requireActivity().isFinishing) {
			participantSortOptionsDialogFragment?.dismissDialogFragmentSafely()
		}
		if(alertDialog?.isShowing == true) {
			alertDialog?.dismiss()
		}
		participantActionCallback = null
		binding.participantRecyclerView.adapter = null
		binding.participantRecyclerView.removeAllViews()
		super.onDestroyView()
	}

	/**
	 * Search adapters report back with their query; comparing it case-insensitively with each
	 * stored query routes the flag to the matching header, and a query equal in two sections
	 * updates both. A blank query never shows "no results".
	 */
	override fun noParticipantInList(isResultsFound: Boolean, query: CharSequence?) {
		if (queryParticipant.equals(query.toString(), true)) {
			if (isResultsFound || queryParticipant.isBlank()) {
				participantHeaderAdapter.updateNoResultsFound(false)
			} else {
				participantHeaderAdapter.updateNoResultsFound(true)
			}
		}
		if (queryAudience.equals(query.toString(), true)) {
			if (isResultsFound || queryAudience.isBlank()) {
				audienceHeaderAdapter.updateNoResultsFound(false)
			} else {
				audienceHeaderAdapter.updateNoResultsFound(true)
			}
		}
		if (queryAttendee.equals(query.toString(), true)) {
			if (isResultsFound || queryAttendee.isBlank()) {
				attendeeHeaderAdapter.updateNoResultsFound(false)
			} else {
				attendeeHeaderAdapter.updateNoResultsFound(true)
			}
		}
	}

	/**
	 * Only hosts and co-hosts track who is being called; a message without participants is
	 * ignored.
	 */
	private fun onParticipantStartCalling(event: ParticipantStartCalling) {
		if (extras.isCoHostOwner || extras.isOwner) {
			event.conferenceMessage.participants?.let {
				inviteParticipantViewModel.onParticipantStartCalling(it)
			}
		}
	}

	/**
	 * Shows a tooltip on the invite button saying the meeting has reached its maximum capacity.
	 */
	fun showMeetingMaxCapacityError() {
		// The Balloon is bound to the view lifecycle so it goes away with the view, and its
		// centred arrow points up at the invite button.
		Balloon.Builder(requireContext())
			.setWidthRatio(1.0f)
			.setWidth(BalloonSizeSpec.WRAP)
			.setText(getString(R.string.the_meeting_has_reached_its_max_capacity))
			.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
			.setTextSize(15f)
			.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
			.setArrowSize(10)
			.setArrowPosition(0.5f)
			.setArrowOrientation(ArrowOrientation.TOP)
			.setPadding(12)
			.setCornerRadius(8f)
			.setBackgroundColorResource(R.color.black)
			.setBalloonAnimation(BalloonAnimation.ELASTIC)
			.setLifecycleOwner(viewLifecycleOwner)
			.build().
			showAlignBottom(binding.inviteContact,
				0,
				0)
	}

	override fun showMeetingLockMessage() {
		toast(getString(R.string.meeting_room_lock), Toast.LENGTH_SHORT)
	}

	private fun updateVCParticipantsList() {
		val listToShow = getJioParticipants(false)
		val participants = getJioParticipants(true)
		updateToolbarTitle(listToShow, participants)
		// While the speaker search is open the VC list and its header are left unchanged, though
		// the toolbar title still updates.
		if (participantSearchAdapter == null) {
			participantVCListAdapter?.setData(participants)
			vcRoomHeaderAdapter.updateParticipantCount(participants.size)
			showHideVcRoomHeader(participants.isNotEmpty())
		}
	}

	/**
	 * The attendee section needs both the preference and a webinar.
	 */
	fun isAttendeeSectionEnabled():Boolean{
		return (preferences.isAttendeeSectionEnabled() && extras.isWebinar)
	}

	private fun onVCCallEndResult(result: Result<DisconnectVCModel>) {
		when (result) {
			is Result.Success -> {
				// VC call ended successfully
			}

			is Result.Failure -> {
				// 403 shows the server message and logs the user out; 502 and 503 show a
				// server-down toast; other codes and success are silent.
				when (result.networkError.errorCode) {
					HttpURLConnection.HTTP_FORBIDDEN -> {
						toast(result.networkError.errorMessage)
						logout(sharedPreferencesManager = preferences)
					}
					HttpURLConnection.HTTP_BAD_GATEWAY,
					HttpURLConnection.HTTP_UNAVAILABLE ->
						toast(getString(R.string.server_down))

					else -> {}
				}
			}

			else -> {}
		}
	}

	private fun updateNonSpeakerHeader(event: ConferenceBanerToast) {
		binding.apply {
			// A hidden event hides the banner; otherwise its colours, background and dismiss
			// drawable come from the event's resources, and its click listener is cleared.
			if (!event.isShowing) {
				agoraMaxinfo.agoraBadNetworkError.gone()
			} else {
				agoraMaxinfo.agoraBadNetworkError.setOnClickListener(null)
				agoraMaxinfo.apply {
					agoraBadNetworkError.background = AppCompatResources.getDrawable(requireContext(), event.infoBackground)
					val textColor = ContextCompat.getColor(requireContext(), event.infoTextColor)
					networkHeader.setTextColor(textColor)
					networkMessage.setTextColor(textColor)
					agoraNetworkDismiss.background = AppCompatResources.getDrawable(requireContext(), event.infoDismiss)
					agoraBadNetworkError.visible()
					agoraBadNetworkError.bringToFront()
					// Without a header the banner is compact: margin dp_0, unselected and an
					// HTML-parsed body. With a header it uses margin dp_16, is selected and shows
					// the body as plain text.
					if (event.header.isEmpty()) {
						networkHeader.gone()
						agoraBadNetworkError.isSelected = false
						agoraBadNetworkError.setMargins(resources.getDimension(R.dimen.dp_0).toInt())
						networkMessage.text = event.bodyInfo.parseAsHtml()
						networkAttention.setImageResource(R.drawable.ic_agora_info_bold)
					} else {
						networkHeader.visible()
						networkHeader.text = event.header
						agoraBadNetworkError.isSelected = true
						agoraBadNetworkError.setMargins(resources.getDimension(R.dimen.dp_16).toInt())
						networkMessage.text = event.bodyInfo
						// The event's own icon is used only when the header matches the
						// agora_action_failed string, ignoring case; any other header gets the
						// default information icon.
						when (true) {
							event.header.equals(
								getString(R.string.agora_action_failed),
								ignoreCase = true
							) -> {
								networkAttention.setImageResource(event.infoIcon)
							}
							else -> {
								networkAttention.setImageResource(R.drawable.ic_agora_information)
							}
						}
					}
				}

			}
		}
	}
}
