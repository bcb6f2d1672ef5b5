/*
 * Runs the screen for scheduling a new meeting or editing an existing one. onCreate reads intent
 * extras, fills in default or loaded values and wires the clicks. The toolbar's done item then
 * checks the input and sends a request through the view model. The date, time, duration, invitee,
 * co-host, repeat and advanced-option dialogs each write back into activity fields. These are
 * selectedHour/selectedMin, durationHour/durationMin, selectedParticipantList, cohostModel,
 * repeatOption/repeatValue and advanceOption, and createMeeting reads them all when it builds a
 * PlanMeetingRequest. Participants and co-hosts are LinkedHashMaps keyed by id, shown as chips,
 * and key-to-label maps let a chip's close icon find its entry again. On success a meeting-info
 * dialog opens, and from it the same activity can switch into edit mode.
 */
package org.galsavik.meet.planmeeting.ui

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.databinding2.ActivityPlanMeetingBinding
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.calendar.Day
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.logout
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.dashboard.view.activity.NewRepeatMeetingDialogFragment
import org.galsavik.meet.dashboard.view.activity.RepeatDoneListener
import org.galsavik.meet.dashboard.view.activity.repository.MeetingsRepository
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.meeting.utils.convertTimeInMillisLocal
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest
import org.galsavik.meet.planmeeting.model.AdvancedOption
import org.galsavik.meet.planmeeting.model.CohostModel
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption
import org.galsavik.meet.planmeeting.model.MeetingTime
import org.galsavik.meet.planmeeting.model.RepeatMeetingDetails
import org.galsavik.meet.planmeeting.util.EditMeetingListener
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.planmeeting.util.ValidParticipantHelper
import org.galsavik.meet.planmeeting.util.trackGAEvent
import org.galsavik.meet.planmeeting.util.trackMenuButtonGAEvent
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel
import org.galsavik.meet.planmeeting.widget.NameInitialDrawable
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.MeetingScheduleModel
import org.galsavik.meet.schedule.model.RepeatOptions
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.socket.models.RefreshMeetingsSocketEvent
import org.galsavik.meet.util.MaxLengthTextWatcher

/**
 * Receives invitee and co-host results through OnInviteChildDismiss and repeat-rule results
 * through RepeatDoneListener. The injected fields diagnosticsRepository and pre are only read
 * after super.onCreate has run, which is when entry-point injection fills them.
 */
@AndroidEntryPoint
class PlanMeetingActivity : Hilt_PlanMeetingActivity<ActivityPlanMeetingBinding>(),
    OnInviteChildDismiss, RepeatDoneListener {

    /**
     * Holds the hours part of the duration chosen in DurationSelectionDialogFragment.
     * createMeeting adds it to the start time through MeetingHelper.getEndTime to build the end
     * time.
     */
    private var durationHour: Int = 0
    /**
     * Defaults to 30 so that the end time matches the "thirty mins" text that initView puts in the
     * duration field. In edit mode setupInputDuration overwrites it.
     */
    private var durationMin: Int = 30
    /**
     * Used only as the format argument for the initial duration text. It does not feed the
     * end-time calculation; durationMin does.
     */
    private val defaultDuration: Int = 30
    /**
     * Set to true by onDismiss for repeat values 0 to 3. trackEventForAnalytics uses it to decide
     * whether to report trackEventForMeetingFrequency.
     */
    private var meetingFrequencyClicked: Boolean = false
    /**
     * The meeting being edited. It comes from the EXTRA_UPDATE_PAYLOAD extra, from the edit
     * callback in goToMeetingInfo, or from a socket-driven refetch. It stays null when scheduling
     * a new meeting, and every read goes through a safe call.
     */
    private var meetingDetailModel: MeetingDetails? = null
    /**
     * Shared by the participant and co-host renderers. Each render overwrites it with the size of
     * the list it is about to show, so it only reflects the most recent render.
     */
    private var listCount: Int = 0
    /**
     * Built again on every showTimePicker call by initialiseTimePicker, so it always opens at the
     * current selectedHour/selectedMin.
     */
    private lateinit var timePicker: MaterialTimePicker
    private lateinit var datePicker: MaterialDatePicker<Long>
    /**
     * The pattern comes from MeetingHelper.getInputDateFormat in onCreate. It must be set before
     * initView, which passes it to getNearestDateTime.
     */
    private lateinit var inputDateFormat: String
    /**
     * Formats the date chosen in the picker for the date field. It is built with the default
     * locale, unlike dateFormatLocaleSdf, which createMeeting uses to parse that same field back.
     */
    private var inputDateFormatterSdf: SimpleDateFormat? = null
    /**
     * The current clock time in MeetingHelper's basic date-time form, set once in initView as the
     * base for the default date text.
     */
    private lateinit var startDate: String
    /**
     * Assigned a new dialog on each Loading result in showDialog. hideDialog and
     * dismissDialogWithCheck act on whichever dialog was assigned last.
     */
    private lateinit var mProgressDialog: ProgressAnimDialog
    private var minute: Int = 0
    /**
     * Start hour in 24-hour form (0–23). It comes from the default start time, from the loaded
     * meeting or from MaterialTimePicker.hour. It feeds both the time text and the next picker's
     * preset.
     */
    private var selectedHour: Int = 0
    private var selectedMin: Int = 0
    /**
     * Edit mode flag. It decides the toolbar title, the progress text, which API call
     * createMeeting makes, and which analytics are sent. The edit callback in goToMeetingInfo can
     * turn it on after a meeting has been created.
     */
    private var isUpdate = false
    /**
     * True only when the series option is "current". loadUI then disables the subject, date and
     * repeat inputs and shows the occurrence's own date and time.
     */
    private var isUpdateCurrentInstance: Boolean = false
    /**
     * User ids that declined. They are removed from the participants loaded in loadUI, hidden from
     * the co-host chips and forwarded to the invite dialog as EXTRA_DECLINED_LIST.
     */
    private var listDeclinedUserId: ArrayList<String>? = null
    /**
     * The chosen occurrence's date-time string when one instance is edited. loadUI reads its hour
     * and minute before the series start, and createMeeting sends it as updatedOn.
     */
    private var currentDate: String? = null
    /**
     * Series option from the intent or from DeclineMeetingOption.seriesOption. With "current",
     * createMeeting sends the stored start and end times unchanged and the request carries updated
     * times alongside them.
     */
    private var editMeetingOption: String? = null

    /**
     * Receives both the schedule-meeting diagnostic events and the GA events from trackGAEvent and
     * trackMenuButtonGAEvent.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Source of the feature flags (recurring meetings, invite participants). It is also passed to
     * MeetingHelper for the topic hint, participant mapping, user-id lists, subject naming and
     * logout.
     */
    @Inject
    lateinit var pre: SharedPreferencesManager

    /**
     * The "+N more" chip. It is kept apart from chipList so that refreshChipGroup can remove it as
     * well; moreChipCohost plays the same role for co-hosts.
     */
    private var moreChip: Chip? = null
    private var moreChipCohost: Chip? = null

    /**
     * Day picked on the calendar screen. Only setUpPlanMeetingUI reads it, so it presets the date
     * only when a new meeting is scheduled.
     */
    private var selectedCalendarDate: Day? = null

    // Analytics Events
    private var isDatePickerClicked: Boolean = false
    /**
     * These flags are set by user actions or renders and reported once per done tap by
     * trackEventForAnalytics, only when a new meeting is scheduled. They are never reset, so a
     * second done tap reports them again.
     */
    private var isTimePickerClicked: Boolean = false
    private var isDurationClicked: Boolean = false
    private var isParticipantAdded: Boolean = false
    private var isCohostAdded: Boolean = false
    private var isMeetingSettingClicked: Boolean = false

    /**
     * The last 12-hour time text from MeetingHelper.get12HourFormatTime, stored by
     * formatTimeToLocale. createMeeting turns it into the time of day via
     * MeetingHelper.getEndDate, and the repeat dialog launch parses it with TIME_FORMAT_ENG_SDF.
     */
    private var inputTimeStr: String = ""

    /**
     * Invited entries keyed by id, kept in insertion order. Values are handled as Contact,
     * GroupListModel or VideoConferenceRoomModel when chips are built. It is null until the first
     * selection, and the null and empty states both mean nobody is invited.
     */
    private var selectedParticipantList: LinkedHashMap<String, Any>? = null

    private var mSubjectName: String? = null

    /**
     * Chip label to key for participants, filled by getDataForChip. removeSelectedUser looks a key
     * up by the label that the close icon carries.
     */
    private val selectedKeyNameMap: HashMap<String, Any> = hashMapOf()

    /**
     * The same object is handed to AdvancedOptionDialogFragment. createMeeting,
     * updateDiagnosticData and the analytics read its flags afterwards. In edit mode it is
     * replaced by MeetingHelper.setupAdvanceOptions.
     */
    private var advanceOption: AdvancedOption = AdvancedOption()
    /**
     * Encodes the repeat kind as 0 none, 1 daily, 2 weekly and 3 monthly, following
     * setupRepeatMeetingView and onDismiss. Any non-zero value turns on the repeat end-date check
     * and the instance update fields in createMeeting.
     */
    private var repeatValue: Int? = 0
    /**
     * The repeat rule sent in the request. It comes from the loaded meeting or from the repeat
     * dialog, and createMeeting can rewrite its endDate just before sending.
     */
    private var repeatOption: RepeatOptions? = null
    /**
     * Starts as whatever text the repeat field has when initView runs. onDismiss later sets it to
     * the chosen frequency label, and it is handed to the repeat dialog.
     */
    private var selectedRepeatOption: String = ""
    /**
     * Empty until a date is picked, then formatted with MEETING_DATE_ENG_SDF. While it is empty,
     * the repeat descriptions and the repeat dialog fall back to the meeting start or today.
     */
    private var selectedStartDate: String = ""
    private var selectedFromTime: String = ""
    /**
     * Stays in the picker's UTC-midnight form when it comes from the picker. It presets the next
     * date picker and gives the day of month for the repeat dialog when no repeat parameters
     * exist.
     */
    private var selectedDateInMilliSec: Long? = null

    /**
     * Chips added to each group by addChip. The refresh methods remove exactly these views before
     * a render adds the new ones.
     */
    private val chipList: ArrayList<Chip> = ArrayList()
    private val chipListCohost: ArrayList<Chip> = ArrayList()
    /**
     * Captured on the first done tap. createMeeting disables it before the request, a failure
     * re-enables it at once, and after a success it comes back two seconds later in
     * goToMeetingInfo.
     */
    private var menuItemDone: MenuItem? = null
    /**
     * Holds selectedCohostList and selectedCohostKeyNameMap, the co-host counterparts of
     * selectedParticipantList and selectedKeyNameMap.
     */
    private var cohostModel: CohostModel = CohostModel()

    // Analytics Property Values for Edit Meeting
    private var trackEventForMeetingFrequency: String = ""

    /**
     * Each planAMeeting, updateMeeting or getMeetingInfo call returns a stream that is observed
     * with this activity as the lifecycle owner.
     */
    private val planMeetingViewModel by viewModels<PlanMeetingViewModel>()

    /**
     * These four strings are " On" or " Off" and are refreshed by updateDiagnosticData just before
     * a request. planMeetingDiagnostic sends them inside its settings array.
     */
    private var guestUserDiagnostic = ""
    private var waitingRomeEnableDiagnostic = ""
    var allowJoinBeforeHostDiagnostic = ""
    private var allowOrganisationDiagnostic = ""

    /**
     * Built once with the locale current when the activity is constructed, so a later locale
     * change is not picked up until the activity is recreated.
     */
    private val timeFormatLocaleSdf = SimpleDateFormat("hh:mm a", LocaleManager.getCurrentLocale())
    /**
     * Parses the date field's text back into a Date in createMeeting and
     * launchRepeatMeetingDialogFragment. This only works when the field holds text in this pattern
     * and locale.
     */
    private val dateFormatLocaleSdf = SimpleDateFormat("dd MMMM yyyy", LocaleManager.getCurrentLocale())
    /**
     * Gives weekday names for the weekly repeat text when no end date exists.
     */
    private val daySdfEng = SimpleDateFormat("EEEE", LocaleManager.getCurrentLocale())

    companion object {
        const val DATE_FORMAT = "dd MMMM yyyy"
        const val DATE_FORMAT_MULTILINGUAL = "dd MMMM yyyy"
        // setUpPlanMeetingUI joins the Day fields with dashes and no zero padding.
        // SimpleDateFormat parsing accepts one- or two-digit numeric fields, so both forms match
        // this pattern.
        const val DATE_FORMAT_SELECTED = "dd-MM-yyyy"
        const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
        const val EXTRA_SELECTED_CALENDAR_DATE = "EXTRA_SELECTED_CALENDAR_DATE"
        const val HOUR_FORMAT = "HH"
        const val MATERIAL_DATE_PICKER = "MaterialDatePicker"
        const val MATERIAL_TIME_PICKER = "MaterialTimePicker"
        const val MIN_FORMAT = "mm"
        const val TAG = "PlanMeetingActivity"
        const val TIME_FORMAT = "hh:mm a"

        // The bodies of the date and time picker cancel lambdas; DialogCancelListener calls them too.
        @JvmStatic
        fun onDialogCanceled(dialogInterface: DialogInterface) {
                dialogInterface.cancel()
        }

        @JvmStatic
        fun onPickerCanceled(dialogInterface: DialogInterface) {
                dialogInterface.dismiss()
        }
    }

    /**
     * The binding inflated here is the `binding` that every method reads. Its views exist only
     * once inflation has run.
     */
    override fun provideBinding(inflater: LayoutInflater): ActivityPlanMeetingBinding {
        return ActivityPlanMeetingBinding.inflate(inflater)
    }

    /**
     * Called with the co-host list from the invite dialog and from loadUI. Old co-host chips are
     * removed, the new list is stored and drawn, and then every co-host is also merged into the
     * participants, which are redrawn.
     */
    override fun getAddedCohostDetails(selectedParticipantList: LinkedHashMap<String, Any>?) {

        refreshCohosthipGroup()
        setAddCohostView(selectedParticipantList)
        addParticipantWhenCohostAdded(selectedParticipantList)
    }

    /**
     * Called with the participant list from the invite dialog and from loadUI. After storing and
     * drawing it, any co-host whose key is no longer invited is dropped.
     */
    override fun getInviteContactDetails(selectedParticipantList: LinkedHashMap<String, Any>?) {

        refreshChipGroup()
        setInvitedParticipantView(selectedParticipantList)
        updateCohostWhenParticipantInvited(selectedParticipantList)
    }

    /**
     * The order matters. The date pattern must exist before initView. readBundle must set isUpdate
     * before loadUI branches on it. initView writes defaults that loadUI overwrites in edit mode.
     * The done listener is installed last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restrict Portrait Mode for only Mobile devices
        if (!resources.getBoolean(R.bool.isTablet)) {
            // Tablets keep the default orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        inputDateFormat = MeetingHelper.getInputDateFormat(this)
        inputDateFormatterSdf = SimpleDateFormat(inputDateFormat)
        // Must run before initView and loadUI, which depend on isUpdate, meetingDetailModel and
        // selectedCalendarDate.
        readBundle()
        repeatMeetingFeatureToggle()
        initView()
        loadUI()
        setUpClicks()
        onDoneClick()
    }

    /**
     * Only RefreshMeetingsSocketEvent is handled here; every event still reaches the base handler
     * first.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is RefreshMeetingsSocketEvent) {
            onRefreshMeetingListFromSocket(event)
        }
    }

    /**
     * Sends one diagnostic with a fixed category and endpoint, the given description and HTTP
     * code, plus an array of setting labels mixed with the On/Off strings. updateDiagnosticData
     * must run first for those values to match advanceOption.
     */
    private fun planMeetingDiagnostic(
        desc: String,
        httpCode: String = "",
        screenName: String
    ) {
        diagnosticsRepository.trackEvent(
            "Schedule Meeting ",
            "Schedule Meeting ",
            desc,
            "app_event",
            "/api/meeting",
            httpCode,
            arrayOf(
                getString(R.string.sm_host_video_on),
                getString(R.string.sm_participants_video_on),
                guestUserDiagnostic,
                getString(R.string.sm_dont_allow_guest_users),
                waitingRomeEnableDiagnostic,
                getString(R.string.sm_enable_waiting_room),
                allowJoinBeforeHostDiagnostic,
                allowOrganisationDiagnostic,
                getString(R.string.sm_allow_join_before_host)
            )
        )
    }

    /***********************************************************
     * Helper Methods
     ***********************************************************/

    private fun repeatMeetingFeatureToggle() {
        // Only the row's visibility changes. An edited meeting can still carry a loaded
        // repeatOption into the request.
        binding.apply {
            if (pre.isRecurringMeetingFeatureEnabled) {
                Extensions.visible(layoutRepeat)
            } else {
                Extensions.gone(layoutRepeat)
            }
        }
    }

    /**
     * Reads the device's local hour and minute and lets MeetingHelper.getDefaultMeetingStartTime
     * pick the default start. initView calls this before updateInputTimeTextField, which formats
     * these values.
     */
    private fun setDefaultMeetingStartTime() {
        val cal = Calendar.getInstance(TimeZone.getDefault())
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)

        val currentTime = MeetingTime(hour, minute)
        val defaultMeetingTime = MeetingHelper.getDefaultMeetingStartTime(currentTime)

        selectedHour = defaultMeetingTime.hour
        selectedMin = defaultMeetingTime.minute
    }

    /**
     * Each extra may be missing, which leaves its default: false, null or an empty option. Only
     * the exact string "current" marks a single-instance edit.
     */
    private fun readBundle() {
        isUpdate = intent?.getBooleanExtra("EXTRA_UPDATE", false) ?: false
        meetingDetailModel =
            intent?.getParcelableExtra<MeetingDetails>("EXTRA_UPDATE_PAYLOAD")
        selectedCalendarDate =
            intent?.getParcelableExtra<Day>(EXTRA_SELECTED_CALENDAR_DATE)
        listDeclinedUserId = intent?.getStringArrayListExtra("EXTRA_DECLINED_USER_IDS")
        editMeetingOption = intent?.getStringExtra("EXTRA_EDIT_MEETING_OPTION")
        currentDate = intent?.getStringExtra("EXTRA_EDIT_MEETING_CURRENT_DATE")

        if (editMeetingOption == "current") {
            isUpdateCurrentInstance = true
        }
    }

    /**
     * Sets the new-meeting defaults: start time, a 30-minute duration, the date and time text, the
     * repeat label and the topic length watcher. In edit mode loadUI runs next and replaces most
     * of them.
     */
    private fun initView() {
        // Get current Calendar instance
        setDefaultMeetingStartTime()
        val c = Calendar.getInstance(TimeZone.getDefault())
        // Calendar.MONTH is zero-based, so 1 is added. For example, the internal value 2 is passed
        // on as month 3.
        startDate = MeetingHelper.toBasicDateTimeFormat(
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH) + 1,
            c.get(Calendar.DATE),
            c.get(Calendar.HOUR_OF_DAY),
            c.get(Calendar.MINUTE)
        )

        binding.apply {
            inputDuration.setText(
                this@PlanMeetingActivity.getString(
                    R.string.thirty_mins,
                    defaultDuration
                )
            )

            inputDate.setText(
                MeetingHelper.getNearestDateTime(
                    startDate,
                    MeetingHelper.getNearestMinutes(minute),
                    inputDateFormat,
                    this@PlanMeetingActivity
                )
            )

            // Relies on setDefaultMeetingStartTime having filled selectedHour and selectedMin. It
            // also sets inputTimeStr, which createMeeting needs.
            updateInputTimeTextField()

            //Repeat String Default as Does not Repeat
            selectedRepeatOption = inputRepeat.text.toString()

            // Shows a toast once the topic passes the given limit of 100. createMeeting separately
            // rejects a prepared subject longer than R.integer.max_length_meeting_name.
            Extensions.addMaxLengthTextWatcher(
                inputMeetingTopic,
                object : MaxLengthTextWatcher.TextChangeListener {
                    override fun afterTextChanged(editable: Editable) {
                        // do nothing
                    }

                    override fun onTextLimitExceeded() {
                        CustomView.ShowToast(
                            this@PlanMeetingActivity,
                            this@PlanMeetingActivity.getString(R.string.subject_length_limit_error)
                        )
                    }
                },
                100
            )
        }
    }

    /**
     * Each input field forwards its tap to its row with performClick, so one handler serves both.
     * The invite and co-host chip scroll areas open the invite dialog in the matching mode.
     */
    private fun setUpClicks() {
        with(binding) {
            // Back navigation runs first, then an analytics event chosen by the current mode.
            toolbar.setNavigationOnClickListener {
                onBackPressed()

                if (isUpdate) {
                    trackGAEvent(diagnosticsRepository, "back", "edit_meeting")
                } else {
                    trackGAEvent(diagnosticsRepository, "succeeded", "back")
                }
            }
            layoutDate.setOnSingleClickListener { showDatePicker() }
            inputDate.setOnSingleClickListener { layoutDate.performClick() }
            layoutTime.setOnSingleClickListener { showTimePicker() }
            inputTime.setOnSingleClickListener { layoutTime.performClick() }
            layoutDuration.setOnSingleClickListener { launchDurationDialogFragment() }
            inputDuration.setOnSingleClickListener { layoutDuration.performClick() }
            layoutInvite.setOnSingleClickListener { launchInviteDialogFragment(false) }
            inputInvite.setOnSingleClickListener { layoutInvite.performClick() }
            scrollView.setOnSingleClickListener { layoutInvite.performClick() }
            layoutAddCohost.setOnSingleClickListener { launchInviteDialogFragment(true) }
            inputCohost.setOnSingleClickListener { layoutAddCohost.performClick() }
            scrollViewCohost.setOnSingleClickListener { layoutAddCohost.performClick() }
            // The repeat row uses plain click listeners, unlike the other rows.
            inputRepeat.setOnClickListener { onInputRepeatClick() }
            layoutRepeat.setOnClickListener { onLayoutRepeatClick() }
            layoutAdvanceOption.setOnSingleClickListener {
                launchAdvanceOptionDialogFragment()
                isMeetingSettingClicked = true
            }
            inputAdvanceOption.setOnSingleClickListener { layoutAdvanceOption.performClick() }
        }
    }

    /**
     * New-meeting mode only. It sets the title and topic hint and, when a calendar day was passed
     * in, shows that date and keeps it as selectedDateInMilliSec for later pickers.
     */
    private fun setUpPlanMeetingUI() {
        with(binding) {
            toolbar.title = getString(R.string.schedule)
            inputMeetingTopic.hint = MeetingHelper.getMeetingTopicHint(pre, this@PlanMeetingActivity)

            // Preselect the date chosen on the calendar screen
            selectedCalendarDate?.let { day ->
                val date = "${day.day}-${day.month}-${day.year}"
                selectedDateInMilliSec = convertTimeInMillisLocal(DATE_FORMAT_SELECTED, date)
                inputDate.setText(
                    DateTimeUtility.getDateFormat(date, DATE_FORMAT_SELECTED, DATE_FORMAT)
                )
            }
        }
    }

    //Set UI.
    private fun loadUI() {

        // In edit mode the fields are filled in this order: topic, date and time, duration,
        // participants, co-hosts, then advanced and repeat options. repeatOption must be set
        // before setupRepeatMeetingView, whose weekly branch reads repeatOption.repeatingDays.
        if (isUpdate) {
            meetingDetailModel?.let { details ->

                binding.toolbar.title = getString(R.string.edit_meeting)

                //Set meeting subject.
                val topic = details.topic
                val mSubject = binding.inputMeetingTopic
                mSubject.setText(topic)
                // Moves the cursor to the end of the loaded topic.
                mSubject.setSelection(mSubject.text.toString().length)

                val date: String? =
                    DateTimeUtility.getCurrentTime(details.startTime, "dd MMMM yyyy")

                binding.inputDate.setText(date)
                // The hour and minute come from currentDate when an occurrence is edited,
                // otherwise from the series start. The date field above always shows the series
                // start unless the single-instance branch replaces it.
                val timeHour =
                    DateTimeUtility.getCurrentTime(
                        currentDate ?: details.startTime,
                        "HH"
                    ).uppercase(
                        Locale.ENGLISH
                    )
                selectedHour = timeHour.toInt()

                val min =
                    DateTimeUtility.getCurrentTime(currentDate ?: details.startTime, "mm")
                        .uppercase(
                            Locale.ENGLISH
                        )
                selectedMin = min.toInt()
                updateInputTimeTextField()

                // A single occurrence keeps its subject, date and repeat rule. Only time,
                // duration, invitees, co-hosts and advanced options stay editable.
                if (isUpdateCurrentInstance) {
                    mSubject.isEnabled = false
                    binding.layoutDate.isEnabled = false
                    binding.inputDate.isEnabled = false
                    binding.layoutRepeat.isEnabled = false
                    binding.inputRepeat.isEnabled = false
                    binding.inputDate.setText(
                        DateTimeUtility.getCurrentTime(currentDate, "dd MMMM yyyy")
                    )
                    binding.inputTime.setText(
                        DateTimeUtility.getCurrentTime(currentDate, "hh:mm a")
                    )
                }

                // Based on the series start date, not the occurrence, so the next date picker
                // opens on the series start.
                selectedDateInMilliSec = convertTimeInMillisLocal(
                    "dd MMMM yyyy",
                    DateTimeUtility.getCurrentTime(details.startTime, "dd MMMM yyyy")
                )

                setupInputDuration()

                //Set participant on Invite View if authority enabled.
                if (pre.isInviteParticipantEnabled) {
                    // Participants load only when the invite feature flag is on. Co-hosts below
                    // load regardless of it.
                    if (!meetingDetailModel?.participants.isNullOrEmpty()) {
                        selectedParticipantList =
                            MeetingHelper.getSelectedParticipantsList(
                                meetingDetailModel?.participants ?: emptyList(),
                                pre
                            )

                        //Todo Remove User who Auto Declined meeting.
                        listDeclinedUserId?.let {
                            // Kotlin's Map.filter builds a LinkedHashMap, so the cast succeeds and
                            // the order is kept. The fallback would keep the unfiltered map.
                            selectedParticipantList =
                                selectedParticipantList?.filter { entry -> !it.contains(entry.key) }
                                    as? LinkedHashMap<String, Any> ?: selectedParticipantList
                        }

                        //Map Contacts.
                        getInviteContactDetails(selectedParticipantList)
                    }
                }

                //Set Cohost in Add Cohost View.
                if (!meetingDetailModel?.cohosts.isNullOrEmpty()) {
                    // Set before getAddedCohostDetails, so setAddCohostView finds the list already
                    // stored and replaces it with a clone. The co-hosts are then merged into the
                    // participants.
                    cohostModel.selectedCohostList = MeetingHelper.getSelectedParticipantsList(
                        meetingDetailModel?.cohosts ?: emptyList(),
                        pre
                    )
                    //Map Contacts.
                    getAddedCohostDetails(cohostModel.selectedCohostList)
                }


                //Setup Advance Options
                advanceOption = MeetingHelper.setupAdvanceOptions(details)

                //Setup Repeat Options View
                repeatOption = MeetingHelper.getRepeatOptions(details.repeatOptions)

                //Setup Repeat Option View
                setupRepeatMeetingView(details.repeatOptions)

                //Todo Update Invite Participant Title.
                updateInviteParticipantTitle()
            }
        } else {
            // Date, time and duration keep the defaults from initView; only the title, hint and
            // optional calendar date change.
            setUpPlanMeetingUI()
        }
    }

    /**
     * A new picker is built for every show, so it opens at the last chosen date, or at today in
     * UTC when none is chosen yet.
     */
    private fun showDatePicker() {

        val initDateInMillis = selectedDateInMilliSec ?: MaterialDatePicker.todayInUtcMilliseconds()

        initialiseDatePicker(initDateInMillis)

        datePicker.apply {
            show(supportFragmentManager, MATERIAL_DATE_PICKER)
            // The picker reports the selected day as UTC-midnight milliseconds. That raw value is
            // kept for the next picker, and the shifted value is used for display and for the API
            // date.
            addOnPositiveButtonClickListener { selectedDateInMillis ->
                selectedDateInMilliSec = selectedDateInMillis
                val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // The picker's UTC midnight, moved to the same day's local midnight for the formatters.
                cal.timeInMillis = selectedDateInMillis!! - TimeZone.getDefault().getOffset(selectedDateInMillis)
                // For example, on a device at UTC+05:30 the picker returns 00:00 UTC of day D.
                // Subtracting 5.5 hours gives 18:30 UTC of the previous day, which is 00:00 local
                // on day D, so the default-zone formatter prints D.
                binding.inputDate.setText(inputDateFormatterSdf!!.format(cal.time))

                // Format start date for API
                selectedStartDate = DateTimeUtility.MEETING_DATE_ENG_SDF.format(cal.time)
                // Dates in the past are blocked by the picker's validator; the time of day is
                // checked later in createMeeting.
                isDatePickerClicked = true
            }

            // A cancelled date picker changes no fields.
            addOnCancelListener { onDialogCanceled(it) }
        }
    }

    /**
     * The validator from DateValidatorPointForward.now() disables days before today, so only today
     * or later can be chosen.
     */
    private fun initialiseDatePicker(initDateInMillis: Long) {

        // Create date validator to restrict the past dates
        val constraintsBuilder =
            CalendarConstraints.Builder().apply {
                setValidator(DateValidatorPointForward.now())
            }.build()

        datePicker =
            MaterialDatePicker.Builder.datePicker().apply {
                setTitleText(getString(R.string.start_date))
                setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                setSelection(initDateInMillis)
                setCalendarConstraints(constraintsBuilder)
            }.build()
    }

    private fun initialiseTimePicker() {

        // The display is a 12-hour clock, but setHour takes 0–23, so selectedHour is passed
        // unchanged.
        timePicker = MaterialTimePicker.Builder().apply {
            setTimeFormat(TimeFormat.CLOCK_12H)
            setHour(selectedHour)
            setMinute(selectedMin)
            setTitleText(getString(R.string.start_time))
            setPositiveButtonText(R.string.ok)
            setNegativeButtonText(R.string.cancel)
        }.build()
    }

    private fun showTimePicker() {

        // Takes focus away from the topic field before the picker shows.
        binding.inputMeetingTopic.clearFocus()

        initialiseTimePicker()

        with(timePicker) {
            show(supportFragmentManager, MATERIAL_TIME_PICKER)
            addOnPositiveButtonClickListener { onTimePicked(this) }
            addOnCancelListener { onPickerCanceled(it) }
        }
    }

    /**
     * MaterialTimePicker reports hour in 0–23 even with CLOCK_12H. The text update that follows
     * also refreshes inputTimeStr.
     */
    fun onTimePicked(picker: MaterialTimePicker) {
        selectedHour = picker.hour
        selectedMin = picker.minute
        updateInputTimeTextField()
        isTimePickerClicked = true
    }

    //Add Duration.
    private fun launchDurationDialogFragment() {
        // The dialog opens preset to the current hours and minutes. The listener ignores prevHour
        // and prevMin and keeps only the new values and their display text.
        val durationFragment = DurationSelectionDialogFragment()
        durationFragment.setDataAndListener(
            object : DurationSelectionListener {
                override fun saveSelectedDuration(
                    selectedDuration: String,
                    hour: Int,
                    min: Int,
                    prevHour: Int,
                    prevMin: Int
                ) {
                    isDurationClicked = true
                    binding.inputDuration.setText(selectedDuration)
                    durationHour = hour
                    durationMin = min
                }
            },
            durationHour,
            durationMin
        )

        durationFragment.show(supportFragmentManager, DurationSelectionDialogFragment::class.java.name)
    }

    //Todo Add Participant.
    private fun launchInviteDialogFragment(isAddCohost: Boolean) {
        // The dialog gets a clone of the current selection, so its edits reach the activity only
        // through getInviteContactDetails or getAddedCohostDetails. The same fragment serves both
        // modes and tells them apart by IS_ADD_CO_HOST.
        Extensions.hideKeyboard(this)
        val bundle = Bundle()

        val addParticipantsFragment = InviteParticipantDialogFragment(this)

        if (isAddCohost) {
            cohostModel.selectedCohostList?.let {
                @Suppress("UNCHECKED_CAST")
                val clone = (it.clone() as LinkedHashMap<String, Any>)
                bundle.putSerializable("selectedList", clone)
            }
        } else {
            selectedParticipantList?.let {
                @Suppress("UNCHECKED_CAST")
                val clone = (it.clone() as LinkedHashMap<String, Any>)
                bundle.putSerializable("selectedList", clone)
            }
        }
        bundle.putBoolean("IS_ADD_CO_HOST", isAddCohost)
        // A null declined list is still passed as a null argument.
        bundle.putStringArrayList("EXTRA_DECLINED_LIST", listDeclinedUserId)
        addParticipantsFragment.arguments = bundle
        addParticipantsFragment.show(
            supportFragmentManager,
            InviteParticipantDialogFragment::class.java.name
        )
    }

    //Set up Dialog to show Recurring Option.
    private fun onLayoutRepeatClick() {
        launchRepeatMeetingDialogFragment()
    }

    private fun onInputRepeatClick() {
        binding.layoutRepeat.performClick()
    }

    //Add And Update Meeting.
    private fun createMeeting() {
        // A restricted meeting needs at least one invitee before anything else is checked.
        if (advanceOption.isRestrictedMeeting && (selectedParticipantList.isNullOrEmpty())) {
            CustomView.showMessage(this, getString(R.string.invite_participants)).show()
            return
        }

        // The participant and co-host keys become user-id arrays through MeetingHelper. Null key
        // sets are handed to the helpers as they are.
        val arrayList = MeetingHelper.getMeetingMemberUserIdArray(
            selectedParticipantList?.keys,
            pre
        )

        val cohostList = MeetingHelper.getMeetingCohostUserIdArray(
            cohostModel.selectedCohostList?.keys
        )

        //Get Language date format
        val startDate = MeetingHelper.prepareStartDate(
            binding.inputDate.text.toString(),
            dateFormatLocaleSdf
        )
        // Despite its name, this is the chosen time of day parsed from inputTimeStr.
        // isMeetingStartDateTimeValid uses only its hour and minute.
        val endTime = MeetingHelper.getEndDate(inputTimeStr)
        //Date validation-
        if (!isMeetingStartDateTimeValid(startDate, endTime)) {
            // The combined date and time must be later than now. A start equal to the current
            // minute is rejected.
            CustomView.ShowToast(
                this,
                resources.getString(R.string.cannot_create_meeting_for_past_time)
            )
            return
        }

        mSubjectName =
            MeetingHelper.prepareSubjectName(binding.inputMeetingTopic.text.toString(), this, pre)

        // The limit applies to the prepared subject, which may differ from the raw field text
        // after MeetingHelper.prepareSubjectName.
        if (!mSubjectName.isNullOrEmpty() && (mSubjectName!!.length > resources.getInteger(R.integer.max_length_meeting_name))) {
            CustomView.ShowShortToast(
                this@PlanMeetingActivity,
                getString(R.string.plan_a_meeting_topic_length_error)
            )
            return
        }

        // MeetingHelper.getEffectiveMeetingDate combines the date and time and takes repeatOption
        // and repeatValue into account. The result is used for both start and end.
        val finalStartDate = getProperMeetingTime(
            startDate,
            endTime
        )

        // A single-instance edit sends the series' stored start and end times. The changed
        // occurrence times travel in updatedStartTime and updatedEndTime further down.
        val start = if (editMeetingOption == "current") {
            meetingDetailModel?.startTime ?: ""
        } else {
            DateTimeUtility.getServerUTCTime(finalStartDate)
        }

        val end = if (editMeetingOption == "current") {
            meetingDetailModel?.endTime ?: ""
        } else {
            // The end time is the effective start plus durationHour and durationMin. For example,
            // a 10:00 start with 1 hour 30 minutes asks getEndTime for 11:30, and the result is
            // converted to server UTC time.
            DateTimeUtility.getServerUTCTime(
                MeetingHelper.getEndTime(
                    finalStartDate!!,
                    finalStartDate,
                    durationHour,
                    durationMin
                )
            )
        }

        val planMeetingRequest = PlanMeetingRequest(
            advanceOption,
            mSubjectName ?: "",
            start,
            end,
            false,
            ArrayList(arrayList),
            emptyList(),
            ArrayList(cohostList),
            true,
            "",
            true,
            repeatOption,
            editMeetingOption
        )

        //Check If repeat end date exceeding start date.
        if (repeatOption != null && repeatValue != 0) {

            //Get Repeat Value from API.
            val repeatUntil =
                MeetingHelper.parseDate(repeatOption?.endDate)

            //check if repeat value exceeding Start date then show error.
            if (repeatUntil != null && repeatUntil.before(finalStartDate)) {
                // A repeat end date before the effective start stops the request with an alert,
                // and the done item stays enabled.
                CustomView.showDialogWithTitleOkButton(
                    this,
                    getString(R.string.fault_recurring_rule),
                    getString(R.string.alert_message)
                )
                return
            }

            //Set to Display date on Repeat Meeting Layout.
            if (repeatUntil != null) {
                // Rewrites endDate on repeatOption in MeetingHelper's display form.
                repeatOption?.endDate =
                    MeetingHelper.getRepeatMeetingEndDate(repeatUntil)
            }
        }

        //Todo update diagnostic data.
        updateDiagnosticData()

        // Disabled right after every check has passed, so a rejected form leaves the button
        // usable. This blocks a second submit while the request runs.
        menuItemDone?.isEnabled = false

        // The on-behalf flag comes from the loaded meeting. It is false for a new meeting, because
        // meetingDetailModel is null then.
        if (!isUpdate) {
            scheduleMeeting(
                isOnBehalf = meetingDetailModel?.isOnBehalfMeeting ?: false,
                meetingRequest = planMeetingRequest
            )
        } else {
            //Update Repeat Meeting Instance.
            if (editMeetingOption == "current" || repeatValue != 0) {
                // Editing one occurrence or any recurring meeting adds the occurrence date and the
                // new start and end. These are computed the same way as for a new meeting.
                planMeetingRequest.apply {
                    updatedOn = currentDate
                    updatedStartTime = DateTimeUtility.getServerUTCTime(finalStartDate)
                    updatedEndTime = DateTimeUtility.getServerUTCTime(
                        if (finalStartDate != null) {
                            MeetingHelper.getEndTime(
                                finalStartDate,
                                finalStartDate,
                                durationHour,
                                durationMin
                            )
                        } else {
                            null
                        }
                    )
                }
            }
            updateScheduleMeeting(
                isOnBehalf = meetingDetailModel?.isOnBehalfMeeting ?: false,
                meetingId = meetingDetailModel?._id ?: "",
                meetingRequest = planMeetingRequest
            )
        }
    }

    /**
     * Forwards the current repeat state with the chosen date and time to MeetingHelper.
     */
    private fun getProperMeetingTime(startDate: Date, endTime: Date): Date? {

        return MeetingHelper.getEffectiveMeetingDate(
            startDate,
            endTime,
            repeatOption,
            repeatValue
        )
    }

    /**
     * Loading shows the progress dialog. Success hides it, logs the outcome and opens the info
     * dialog. Failure re-enables done, logs the HTTP code and shows a message chosen by
     * handleOnErrorException.
     */
    private fun scheduleMeeting(isOnBehalf: Boolean, meetingRequest: PlanMeetingRequest) {
        planMeetingViewModel.planAMeeting(isOnBehalf, meetingRequest).observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                    showDialog()
                }

                is Result.Success -> {
                    hideDialog()
                    planMeetingDiagnostic("succeeded", screenName = "Schedule Meeting ")
                    onMeetingCreatedSuccessfully(result.data, meetingRequest)
                }

                is Result.Failure -> {
                    menuItemDone?.isEnabled = true
                    hideDialog()
                    planMeetingDiagnostic(
                        "api_failure",
                        result.networkError.errorCode.toString(),
                        "Schedule Meeting "
                    )
                    handleOnErrorException(result.networkError)
                }
            }
        }
    }

    /**
     * Same flow as scheduleMeeting, but it sends the meeting id and reports under edit_meeting.
     */
    private fun updateScheduleMeeting(
        isOnBehalf: Boolean,
        meetingId: String,
        meetingRequest: PlanMeetingRequest
    ) {
        planMeetingViewModel.updateMeeting(isOnBehalf, meetingId, meetingRequest).observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                    showDialog()
                }

                is Result.Success -> {
                    hideDialog()
                    planMeetingDiagnostic("succeeded", screenName = "edit_meeting")
                    onMeetingUpdatedSuccessfully(result.data, meetingRequest)
                }

                is Result.Failure -> {
                    menuItemDone?.isEnabled = true
                    hideDialog()
                    planMeetingDiagnostic(
                        "api_failure",
                        result.networkError.errorCode.toString(),
                        "edit_meeting"
                    )
                    handleOnErrorException(result.networkError)
                }
            }
        }
    }

    /**
     * Clears the topic and tags the returned meeting as "meeting" before showing it. With no
     * meetingDetails in the result, no dialog appears.
     */
    private fun onMeetingCreatedSuccessfully(meetingDetail: MeetingScheduleModel?, planMeetingRequest: PlanMeetingRequest) {
        binding.inputMeetingTopic.text?.clear()
        meetingDetail?.meetingDetails?.apply {
            meetingType = "meeting"
            goToMeetingInfo(
                meetingDetail = this,
                planMeetingRequest
            )
        }
    }

    /**
     * Reacts only while editing and only when the event's meeting id equals the edited id,
     * compared with case. It refetches the meeting and adds participants that are not yet in
     * selectedParticipantList.
     */
    private fun onRefreshMeetingListFromSocket(meetingScheduledFromOtherPlatformEvent: RefreshMeetingsSocketEvent) {
        //If a Meeting Is Updated From Another Session And the same meeting is open in the current session
        // then update the selected participant accordingly
        if (meetingScheduledFromOtherPlatformEvent.meetingDetails?.meetingId.equals(
                meetingDetailModel?._id, false
            ) && isUpdate
        ) {
            meetingDetailModel?._id?.let {
                planMeetingViewModel.getMeetingInfo(it).observe(this) { result ->
                    when (result) {
                        is Result.Loading -> {}
                        is Result.Success -> {
                            // An empty or null result leaves the local state unchanged.
                            if (result.data?.isNotEmpty() == true) {
                                meetingDetailModel = result.data?.first()
                                meetingDetailModel?.participants?.forEach {
                                    // With no participant map at all, the comparison is null ==
                                    // false, which is false, so nothing is added. A participant
                                    // without a userId is stored under an empty key.
                                    if (selectedParticipantList?.keys?.contains(it.userId) == false) {
                                        selectedParticipantList?.put(it.userId ?: "", it)
                                    }
                                }

                            }
                        }

                        is Result.Failure -> {}
                    }
                }
            }
        }
    }

    private fun onMeetingUpdatedSuccessfully(
        meetingDetails: MeetingDetails?,
        planMeetingRequest: PlanMeetingRequest
    ) {
        meetingDetails?.apply {
            meetingType = "meeting"
            goToMeetingInfo(
                meetingDetail = this,
                planMeetingRequest,
                true
            )
        }
    }

    /**
     * 400, 412 and 429 show the server's message. 403 logs the user out with that message. 502 and
     * 503 show a generic server-down text. Any other code is only logged.
     */
    private fun handleOnErrorException(networkError: NetworkError) {

        when (networkError.errorCode) {
            400, 412, 429 -> {
                CustomView.ShowShortToast(this, networkError.errorMessage)
            }

            403 -> {
                logout(pre, false, networkError.errorMessage, true)
            }

            502 -> {
                CustomView.ShowShortToast(this@PlanMeetingActivity, getString(R.string.server_down))
            }

            503 -> {
                CustomView.ShowShortToast(this@PlanMeetingActivity, getString(R.string.server_down))
            }

            else -> {
                Log.e(TAG, "Error Code " + networkError.errorCode)

                Log.e(TAG, "Error " + networkError.errorMessage)
            }
        }
    }

    private fun hideDialog() {
        if (mProgressDialog.isShowing) dismissDialogWithCheck()
    }

    // Dismiss only when the hosting activity is still alive
    private fun dismissDialogWithCheck() {
        // Unwraps the dialog's context, cast as a ContextWrapper, to reach the hosting activity.
        // Dismissing is skipped while that activity is finishing or destroyed.
        val baseContext = (mProgressDialog.context as ContextWrapper).baseContext
        if (baseContext is Activity) {
            if (!baseContext.isFinishing && !baseContext.isDestroyed) {
                mProgressDialog.dismiss()
            }
        } else {
            mProgressDialog.dismiss()
        }
    }

    /**
     * A new dialog is created on each Loading result, titled for creating or updating according to
     * isUpdate.
     */
    private fun showDialog() {
        if (!isUpdate) {
            mProgressDialog = ProgressAnimDialog.show(this, getString(R.string.creating_meeting), false, null)!!
        } else {
            mProgressDialog = ProgressAnimDialog.show(this, getString(R.string.update_meeting_title), false, null)!!
        }
    }

    /**
     * Only views are removed; the chip list keeps its entries. The render that follows adds fresh
     * chips.
     */
    private fun refreshChipGroup() {
        chipList.forEach {
            binding.chipGroup.removeView(it)
        }
        if (moreChip != null) {
            binding.chipGroup.removeView(moreChip)
        }
    }

    private fun refreshCohosthipGroup() {
        chipListCohost.forEach {
            binding.chipGroupCohost.removeView(it)
        }
        if (moreChipCohost != null) {
            binding.chipGroupCohost.removeView(moreChipCohost)
        }
    }

    /**
     * If no participants exist yet, the incoming co-host map is adopted as the participant map;
     * setInvitedParticipantView then replaces it with a clone. Otherwise every co-host is put into
     * the participant map.
     */
    private fun addParticipantWhenCohostAdded(selectedParticipantList: LinkedHashMap<String, Any>?) {

        if (this@PlanMeetingActivity.selectedParticipantList.isNullOrEmpty()) {
            this@PlanMeetingActivity.selectedParticipantList = selectedParticipantList
        } else {
            // Trace with current {a} and co-hosts {a,b}: for a, the only key matches, so nothing
            // is put; for b, the key a differs, so b is put, giving {a,b}. With current {a,c}, the
            // co-host a is re-put with the co-host's value.
            selectedParticipantList?.forEach { outer ->
                val currentList = this@PlanMeetingActivity.selectedParticipantList
                if (!currentList.isNullOrEmpty()) {
                    for (inner in currentList) {
                        if (inner.key != outer.key) {
                            this@PlanMeetingActivity.selectedParticipantList?.put(
                                outer.key,
                                outer.value
                            )
                            break
                        }
                    }
                }
            }
        }

        refreshChipGroup()
        setInvitedParticipantView(this@PlanMeetingActivity.selectedParticipantList)
    }

    /**
     * Iterates over a copied entry list so that removing entries does not disturb the loop. For
     * example, co-hosts {a,b} with new participants {a} leave {a}. A null participant list removes
     * every co-host.
     */
    private fun updateCohostWhenParticipantInvited(selectedParticipantList: LinkedHashMap<String, Any>?) {
        if (!cohostModel.selectedCohostList.isNullOrEmpty()) {
            cohostModel.selectedCohostList?.entries?.toList()?.forEach { outer ->
                if (selectedParticipantList?.containsKey(outer.key) != true) {
                    cohostModel.selectedCohostList?.remove(outer.key)
                }
            }

            refreshCohosthipGroup()
            setAddCohostView(cohostModel.selectedCohostList)
        }
    }

    /**
     * Stores the incoming map using the merge rule below and draws its chips. An empty or null
     * input clears the stored map in place and shows the plain invite field again.
     */
    private fun setInvitedParticipantView(selectedParticipantList: LinkedHashMap<String, Any>?) {
        when {
            !selectedParticipantList.isNullOrEmpty() -> {

                val tempParticipantList = LinkedHashMap<String, Any>()
                selectedParticipantList.forEach {
                    if (it.key.isNotEmpty()) tempParticipantList[it.key] = it.value
                }

                Extensions.visible(binding.scrollView)
                Extensions.gone(binding.inputLayoutInvite)


                // Merge rule: if the stored map already holds every incoming entry, it is replaced
                // by a clone, so removals shrink it. Otherwise its contents are replaced by the
                // incoming entries. Example: stored {a,b,c} with incoming {a,b} gives {a,b};
                // incoming {a,d} gives {a,d}.
                if (this@PlanMeetingActivity.selectedParticipantList != null) {
                    if (this@PlanMeetingActivity.selectedParticipantList!!.entries.containsAll(
                            selectedParticipantList.entries
                        )
                    ) {
                        this@PlanMeetingActivity.selectedParticipantList =
                            @Suppress("UNCHECKED_CAST")
                            (selectedParticipantList.clone() as LinkedHashMap<String, Any>)
                    } else {
                        this@PlanMeetingActivity.selectedParticipantList!!.clear()
                        this@PlanMeetingActivity.selectedParticipantList!!.putAll(
                            selectedParticipantList
                        )
                    }
                } else {
                    this@PlanMeetingActivity.selectedParticipantList =
                        @Suppress("UNCHECKED_CAST")
                        (selectedParticipantList.clone() as LinkedHashMap<String, Any>)
                }


                // Counts the stored map, which holds exactly the incoming entries after the merge.
                listCount =
                    this@PlanMeetingActivity.selectedParticipantList?.let { it.size } ?: 0

                if (listCount == 0) {
                    Extensions.gone(binding.scrollView)
                    Extensions.visible(binding.inputLayoutInvite)

                } else {
                    // With more than five entries, five chips come from
                    // MeetingHelper.getLastKey/getLastValue for indices 0 to 4, followed by a more
                    // chip. For example, 8 entries give five chips and a "3 more" chip.
                    if (listCount > 5) {
                        for (i in 0..4) {
                            this@PlanMeetingActivity.selectedParticipantList?.apply {
                                getDataForChip(
                                    MeetingHelper.getLastKey(this, i),
                                    MeetingHelper.getLastValue(this, i),
                                    false
                                )
                            }
                        }

                        val remainingParticipantMoreText = getString(
                            R.string.more_participant,
                            listCount - 5
                        )
                        addMoreChip(remainingParticipantMoreText, false)
                    } else {
                        this@PlanMeetingActivity.selectedParticipantList?.forEach {
                            getDataForChip(
                                it.key,
                                it.value,
                                false
                            )
                        }
                    }
                }
                isParticipantAdded = true
            }
            else -> {
                this@PlanMeetingActivity.selectedParticipantList?.clear()
                Extensions.gone(binding.scrollView)
                Extensions.visible(binding.inputLayoutInvite)
            }
        }
    }

    /**
     * Works like setInvitedParticipantView for co-hosts. The stored list keeps declined users, and
     * only the displayed list and its count leave them out.
     */
    private fun setAddCohostView(selectedParticipantList: LinkedHashMap<String, Any>?) {
        when {
            !selectedParticipantList.isNullOrEmpty() -> {
                val tempParticipantList = LinkedHashMap<String, Any>()
                selectedParticipantList.forEach {
                    if (it.key.isNotEmpty()) tempParticipantList[it.key] = it.value
                }

                Extensions.visible(binding.scrollViewCohost)
                Extensions.gone(binding.inputLayoutCohost)
                // Both branches leave selectedCohostList with exactly the incoming contents,
                // as the participant merge does.
                if (cohostModel.selectedCohostList != null) {
                    if (cohostModel.selectedCohostList!!.entries.containsAll(
                            selectedParticipantList.entries
                        )
                    ) {
                        cohostModel.selectedCohostList =
                            @Suppress("UNCHECKED_CAST")
                            (selectedParticipantList.clone() as LinkedHashMap<String, Any>)
                    } else {
                        cohostModel.selectedCohostList?.clear()
                        cohostModel.selectedCohostList?.putAll(selectedParticipantList)
                    }
                } else {
                    cohostModel.selectedCohostList =
                        @Suppress("UNCHECKED_CAST")
                        (selectedParticipantList.clone() as LinkedHashMap<String, Any>)
                }

                // Hide co-hosts who declined the meeting
                val selectedListToDisplay = if (listDeclinedUserId != null) {
                    // For example, co-hosts {a,b,c} with a declined list containing b store
                    // {a,b,c} but draw chips for a and c, with a count of 2.
                    cohostModel.selectedCohostList?.filter { entry ->
                        !listDeclinedUserId!!.contains(
                            entry.key
                        )
                    } as? LinkedHashMap<String, Any> ?: cohostModel.selectedCohostList
                } else {
                    cohostModel.selectedCohostList
                }

                listCount =
                    selectedListToDisplay?.let { it.size } ?: 0

                if (listCount == 0) {
                    Extensions.gone(binding.scrollViewCohost)
                    Extensions.visible(binding.inputLayoutCohost)
                } else {
                    // The chip limit and the more-chip count work as for participants, computed on
                    // the filtered list.
                    if (listCount > 5) {
                        for (i in 0..4) {
                            selectedListToDisplay!!.apply {
                                getDataForChip(
                                    MeetingHelper.getLastKey(this, i),
                                    MeetingHelper.getLastValue(this, i),
                                    true
                                )
                            }
                        }

                        val remainingParticipantMoreText = getString(
                            R.string.more_participant,
                            listCount - 5
                        )
                        addMoreChip(remainingParticipantMoreText, true)
                    } else {
                        selectedListToDisplay?.forEach {
                            getDataForChip(it.key, it.value, true)
                        }
                    }
                }
                isCohostAdded = true
            }
            else -> {
                // The empty branch clears the stored co-host map in place.
                cohostModel.selectedCohostList?.clear()
                Extensions.gone(binding.scrollViewCohost)
                Extensions.visible(binding.inputLayoutCohost)
            }
        }
    }

    /**
     * Picks a label by value type. A Contact uses the device contact name when its phone number
     * exists in contacts, and otherwise a full name from HelperUtility. Groups use their title and
     * rooms their name. Any other type gets an empty label and no icon.
     */
    private fun getDataForChip(
        mutableEntryKey: String?,
        mutableEntryValue: Any?,
        isAddCohost: Boolean
    ) {
        var chipText: String? = ""
        var data: Any? = null
        when (mutableEntryValue) {
            is Contact -> {
                //todo confirm new name logic
                (mutableEntryValue as? Contact)?.run {
                    chipText = if (ContactsUtility.contactExists(
                            this@PlanMeetingActivity,
                            this.phoneNo
                        )
                    ) {
                        ContactsUtility.getContactName(this@PlanMeetingActivity, this.phoneNo)
                    } else {
                        HelperUtility.getFullNameOfLocalSyncContact(
                            this.name, this.lName, this@PlanMeetingActivity
                        )
                    }
                }
                data = mutableEntryValue
            }
            is GroupListModel -> {
                chipText = (mutableEntryValue as GroupListModel).title
                data = mutableEntryValue
            }
            is VideoConferenceRoomModel -> {
                chipText = (mutableEntryValue as VideoConferenceRoomModel).name
                data = mutableEntryValue
            }
        }
        addChip(
            chipText ?: "",
            data,
            isAddCohost
        )
        // Records key to full label so that a chip's close icon, which only knows the label, can
        // find its entry.
        if (mutableEntryKey != null) {
            if (isAddCohost) {
                cohostModel.selectedCohostKeyNameMap[mutableEntryKey] = chipText ?: ""
            } else {
                selectedKeyNameMap[mutableEntryKey] = chipText ?: ""

            }
        }
    }

    /**
     * Labels longer than 11 characters are cut to their first 11 and wrapped by
     * R.string.chip_ellipsize. For example, a 15-character name shows only its first 11
     * characters. The full label is kept for removal.
     */
    private fun addChip(pair: String, data: Any?, isAddCohost: Boolean) {

        val chipText = if (pair.length > 11) {
            getString(R.string.chip_ellipsize, pair.substring(0, 11))
        } else pair

        val chip = Chip(this, null)
        chip.apply {
            // The tag holds the mode, so click and close handlers know which list the chip belongs
            // to.
            tag = isAddCohost
            text = chipText
            if (data != null) {
                when (data) {
                    is Contact -> {
                        chipIcon = NameInitialDrawable(
                            HelperUtility.contactNameInitials(
                                pair,
                                this@PlanMeetingActivity
                            ), this@PlanMeetingActivity
                        )
                    }
                    is GroupListModel -> {
                        chipIcon = ContextCompat.getDrawable(
                            this@PlanMeetingActivity,
                            R.drawable.ic_group
                        )
                    }
                    is VideoConferenceRoomModel -> {
                        chipIcon = ContextCompat.getDrawable(
                            this@PlanMeetingActivity,
                            R.drawable.ic_vc_room
                        )
                    }
                }
            }

            // Closing a participant chip also removes a co-host with the same label. Closing a
            // co-host chip leaves the participant in place.
            setOnCloseIconClickListener { view ->
                val isCohostChip = view.tag as Boolean

                if (isCohostChip) {
                    removeSelectedCohost(pair)
                } else {
                    removeSelectedUser(pair)
                    removeSelectedCohost(pair)
                }
            }

            // Tapping a chip reopens the invite dialog in that chip's mode.
            setOnSingleClickListener {
                launchInviteDialogFragment(tag as Boolean)
            }
            // Both group listeners are set again for every chip; each setting replaces the
            // previous one.
            binding.chipGroupCohost.setOnSingleClickListener { launchInviteDialogFragment(true) }
            binding.chipGroup.setOnSingleClickListener { launchInviteDialogFragment(false) }
        }



        if (isAddCohost) {
            binding.chipGroupCohost.addView(chip)
            chipListCohost.add(chip)
        } else {
            binding.chipGroup.addView(chip)
            chipList.add(chip)
        }
    }

    private fun removeSelectedCohost(name: String) {
        if (cohostModel.selectedCohostKeyNameMap.containsValue(name)) {
            // If two entries share a label, the key removed is whichever one MeetingHelper.getKey
            // returns for it.
            val key = MeetingHelper.getKey(cohostModel.selectedCohostKeyNameMap, name)
            if (cohostModel.selectedCohostList?.containsKey(key) == true) {
                cohostModel.selectedCohostList?.remove(key)
            }

            // The list is redrawn even when the key was missing; an empty list shows the plain
            // co-host field.
            if ((cohostModel.selectedCohostList?.size ?: 0) == 0) {
                Extensions.gone(binding.scrollViewCohost)
                Extensions.visible(binding.inputLayoutCohost)
            }
            refreshCohosthipGroup()
            setAddCohostView(cohostModel.selectedCohostList)
        }
    }

    /**
     * Works like removeSelectedCohost for participants; the caller removes any matching co-host
     * afterwards.
     */
    private fun removeSelectedUser(name: String) {
        if (selectedKeyNameMap.containsValue(name)) {
            val key = MeetingHelper.getKey(selectedKeyNameMap, name)
            if (selectedParticipantList?.containsKey(key) == true) {
                selectedParticipantList?.remove(key)
            }

            if ((selectedParticipantList?.size ?: 0) == 0) {
                Extensions.gone(binding.scrollView)
                Extensions.visible(binding.inputLayoutInvite)
            }

            refreshChipGroup()
            setInvitedParticipantView(selectedParticipantList)
        }
    }

    /**
     * The more chip takes its look from R.xml.more_chip and opens the invite dialog in its mode.
     * It is stored so the matching refresh can remove it.
     */
    private fun addMoreChip(moreText: String, isAddCohost: Boolean) {
        val chip = Chip(this, null)
        chip.apply {
            text = moreText
            setChipDrawable(
                ChipDrawable.createFromResource(this@PlanMeetingActivity, R.xml.more_chip)
            )
            setOnSingleClickListener {
                launchInviteDialogFragment(isAddCohost)
            }
        }
        if (isAddCohost) {
            moreChipCohost = chip
            binding.chipGroupCohost.addView(moreChipCohost)
        } else {
            moreChip = chip
            binding.chipGroup.addView(moreChip)
        }

    }

    /**
     * MeetingHelper returns display text, hours and minutes for the loaded meeting. Hours replace
     * durationHour only when positive, so a result of 0 hours keeps the previous value, 0 by
     * default. Minutes are always taken.
     */
    private fun setupInputDuration() {

        val inputDurationData =
            MeetingHelper.getInputDurationData(this@PlanMeetingActivity, meetingDetailModel)

        binding.inputDuration.setText(inputDurationData.first)
        if (inputDurationData.second > 0) {
            durationHour = inputDurationData.second
        }
        durationMin = inputDurationData.third
    }

    /**
     * Turns a stored repeat rule into repeatValue and the repeat field text. Unknown repeat
     * strings or a null rule leave both unchanged. When the end date cannot be formatted, the text
     * stays as it was.
     */
    private fun setupRepeatMeetingView(repeatOptions: RepeatOptions?) {

        repeatOptions?.let {

            when (it.repeat) {
                //None
                "none", "Never", "never" -> {
                    val repeat = getString(R.string.does_not_repeat)
                    updateInputRepeatText(repeat)
                    repeatValue = 0
                }

                //Daily
                "Daily", "daily" -> {
                    repeatValue = 1
                    if (!repeatOptions.endDate.isNullOrEmpty()) {
                        MeetingHelper.getMeetingFormattedTime(
                            repeatOptions.endDate!!,
                            "EEE dd MMM, yyyy"
                        )?.let { endDate ->
                            val repeat = getString(R.string.occurs_every_day, endDate)
                            updateInputRepeatText(repeat)
                        }
                    } else {
                        // With no end date, the text is built from selectedTimeDisplay(3); the
                        // weekly and monthly branches pass 6 and 12.
                        val repeat = getString(R.string.occurs_every_day, selectedTimeDisplay(3))
                        updateInputRepeatText(repeat)
                    }

                }

                //Weekly
                "Weekly", "weekly" -> {
                    repeatValue = 2

                    // Reads repeatingDays from repeatOption rather than from the parameter, so
                    // repeatOption must be set to the same rule first, as loadUI does.
                    val daysInWeek = MeetingHelper.prepareSelectedDaysList(
                        repeatOption?.repeatingDays!!,
                        resources.getStringArray(R.array.days_in_week)
                    )
                    if (daysInWeek.isNotEmpty() && !repeatOptions.endDate.isNullOrEmpty()) {
                        val repeat = getString(
                            R.string.occurs_every_weekly,
                            daysInWeek,
                            MeetingHelper.getMeetingFormattedTime(
                                repeatOptions.endDate!!,
                                "EEE dd MMM, yyyy"
                            )
                        )
                        updateInputRepeatText(repeat)
                    } else {
                        //Get Current Selected Day of Week from Calendar.
                        val presentDay =
                            MeetingHelper.getDayFromDate(selectedStartDate, daySdfEng)

                        val repeat =
                            getString(R.string.occurs_every_weekly, presentDay, selectedTimeDisplay(6))
                        updateInputRepeatText(repeat)
                    }
                }

                //Monthly
                "Monthly", "monthly" -> {
                    // The day comes from the picked start date, or from the current date before a
                    // date is picked.
                    val presentDay =
                        if (selectedStartDate.isEmpty()) Extensions.getCurrentDate() else DateTimeUtility.getDayFromDateForMonthly(
                            selectedStartDate
                        )
                    if (!repeatOptions.endDate.isNullOrEmpty()) {
                        MeetingHelper.getMeetingFormattedTime(
                            repeatOptions.endDate!!,
                            "EEE dd MMM, yyyy"
                        )?.let { endDate ->
                            val repeat = getString(
                                R.string.occurs_every_month_on,
                                DateTimeUtility.getFormattedDay(
                                    repeatOptions.dateInMonth.toString()
                                ),
                                endDate
                            )
                            updateInputRepeatText(repeat)
                        }
                    } else {
                        val repeat =
                            getString(
                                R.string.occurs_every_month_on,
                                DateTimeUtility.getFormattedDay(presentDay),
                                selectedTimeDisplay(12)
                            )
                        updateInputRepeatText(repeat)
                    }
                    // repeatValue is set after the text here, unlike the other branches. Either
                    // way, a value of 3 makes launchRepeatMeetingDialogFragment use dateInMonth.
                    repeatValue = 3
                }

                else -> {
                    //None
                }
            }

        }

    }

    // Selected Date time Display for Repeat Layout
    private fun selectedTimeDisplay(currentMonthYear: Int): String {
        // The picked start date takes precedence over selectedFromTime. When both are empty, the
        // result is built from today through Extensions.givenMonthLaterDate in "EEE dd MMM, yyyy"
        // form.
        var dateStr = ""
        when {
            selectedStartDate.isNotEmpty() -> {
                dateStr = MeetingHelper.getSelectedFromTime(
                    selectedStartDate, currentMonthYear,
                    DateTimeUtility.MEETING_DATE_ENG_SDF
                )
            }
            selectedFromTime.isNotEmpty() -> {
                dateStr = MeetingHelper.getSelectedFromTime(
                    selectedFromTime, currentMonthYear,
                    DateTimeUtility.MEETING_DATE_NEW_ENG_SDF
                )
            }
            else -> {
                dateStr = Extensions.givenMonthLaterDate(currentMonthYear, "EEE dd MMM, yyyy")
            }
        }
        return dateStr
    }

    // Repeat Dialog method for any callback events
    override fun onDismiss(repeatValue: Int, jsonObject: RepeatOptions, repeatDescription: String) {
        this.repeatValue = repeatValue
        binding.apply {
            when (repeatValue) {
                0 -> {
                    val repeat = getString(R.string.does_not_repeat)
                    selectedRepeatOption = repeat
                    meetingFrequencyClicked = true
                    trackEventForMeetingFrequency = "does_not_repeat"
                }

                1 -> {
                    val repeat = getString(R.string.every_day)
                    selectedRepeatOption = repeat
                    meetingFrequencyClicked = true
                    trackEventForMeetingFrequency = "every_day"
                }

                2 -> {
                    val repeat = getString(R.string.every_week)
                    selectedRepeatOption = repeat
                    meetingFrequencyClicked = true
                    trackEventForMeetingFrequency = "every_week"
                }

                3 -> {
                    val repeat = getString(R.string.every_month)
                    selectedRepeatOption = repeat
                    meetingFrequencyClicked = true
                    trackEventForMeetingFrequency = "every_month"
                }

                else -> {
                }
            }

            // For weekly rules whose repeatingDays do not contain 0, a fixed every-day-of-week
            // text is shown instead of the dialog's description.
            if (repeatValue == 2 && jsonObject.repeatingDays.indexOf(0) == -1) {
                inputRepeat.setText(getString(R.string.occurs_every_day_of_week))
            } else {
                inputRepeat.setText(repeatDescription)
            }
        }
        this.repeatOption = jsonObject
    }

    /**
     * Adds the chosen time's hour and minute, read in the default zone, to the start date and
     * zeroes seconds and milliseconds. The result must be strictly after now. For example, a start
     * date at 00:00 plus 14:30 checked at 14:30:20 gives 14:30:00, which is not after now, so the
     * meeting is rejected.
     */
    private fun isMeetingStartDateTimeValid(selectedStartDate: Date, selectedToTime: Date): Boolean {
        val currentDateTime = Calendar.getInstance(TimeZone.getDefault())
        val selectedDateTime = Calendar.getInstance(TimeZone.getDefault())
        selectedDateTime.time = selectedStartDate

        selectedDateTime.apply {
            add(Calendar.HOUR_OF_DAY, selectedToTime.hours)
            add(Calendar.MINUTE, selectedToTime.minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        return selectedDateTime.after(currentDateTime)
    }

    /**
     * Every menu tap is reported as handled. The done item needs connectivity and valid invitees,
     * under the organisation-only rule, before createMeeting runs. Analytics are sent whether or
     * not a request went out.
     */
    private fun onDoneClick() {
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menuItemDone) {
                menuItemDone = menuItem
                // Check if Internet connectivity present or not
                if (Extensions.isInternetAvailable(this)) {
                    if (ValidParticipantHelper.checkInvitedParticipantValid(
                            this,
                            pre,
                            advanceOption.allowParticipantsOnlyFromMyOrganisation,
                            selectedParticipantList
                        )
                    ) {
                        createMeeting()
                    }
                } else {
                    CustomView.showNetworkErrorToast(this)
                }
                // track analytics
                if (!isUpdate) {
                    // New-meeting analytics cover the menu tap, each field the user touched and
                    // each enabled advanced setting.
                    trackMenuButtonGAEvent(diagnosticsRepository, "plan_a_meeting", "succeeded")
                    trackEventForAnalytics()
                    trackEventForMeetingSetting()
                } else {
                    trackGAEvent(diagnosticsRepository, "done", "edit_meeting")
                }
            }
            true
        }
    }

    /**
     * Each flag adds at most one event per done tap. Frequency is reported with the last name
     * chosen in the repeat dialog.
     */
    private fun trackEventForAnalytics() {
        if (isDatePickerClicked) {
            trackGAEvent(diagnosticsRepository, "succeeded", "start_date")
        }

        if (isTimePickerClicked) {
            trackGAEvent(diagnosticsRepository, "succeeded", "start_time")
        }

        if (isDurationClicked) {
            trackGAEvent(diagnosticsRepository, "succeeded", "meeting_duration")
        }

        if (isCohostAdded) {
            trackGAEvent(diagnosticsRepository, "succeeded", "add_co-host")
        }

        if (isParticipantAdded) {
            trackGAEvent(diagnosticsRepository, "succeeded", "invite_participants")
        }

        if (isMeetingSettingClicked) {
            trackGAEvent(diagnosticsRepository, "succeeded", "meeting_settings")
        }

        if (meetingFrequencyClicked) {
            trackGAEvent(diagnosticsRepository, trackEventForMeetingFrequency, "meeting_frequency")
        }
    }

    /**
     * One event is sent for each enabled advanced flag, read from advanceOption at the time of the
     * tap.
     */
    private fun trackEventForMeetingSetting() {
        // track advance settings events
        if (advanceOption.allowGuestUsers) {
            trackGAEvent(diagnosticsRepository, "enabled", "don't_allow_guest_users")
        }

        if (advanceOption.enableWaitingRoom) {
            trackGAEvent(diagnosticsRepository, "enabled", "enable_waiting_room")
        }

        if (advanceOption.allowJoinBeforeHost) {
            trackGAEvent(diagnosticsRepository, "enabled", "allow_join_before_host")
        }

        if (advanceOption.allowParticipantsOnlyFromMyOrganisation) {
            trackGAEvent(diagnosticsRepository, "enabled", "allow_participants_only_from_my_organisation")
        }

        if (advanceOption.isRestrictedMeeting) {
            trackGAEvent(diagnosticsRepository, "enabled", "restricted_meeting")
        }

        if (advanceOption.isClassroomMode) {
            trackGAEvent(diagnosticsRepository, "enabled", "classrom_mode")
        }

        if (advanceOption.forceMuteParticipantsOnEntry) {
            trackGAEvent(diagnosticsRepository, "enabled", "force_mute_participants_on_entry")
        }
    }

    /**
     * Re-enables done after a delay, asks the shared meetings list to refresh and shows the info
     * dialog. Choosing edit in that dialog switches this same activity into edit mode with the
     * returned meeting and reloads the form. Any other choice closes the screen.
     */
    private fun goToMeetingInfo(
        meetingDetail: MeetingDetails,
        planMeetingRequest: PlanMeetingRequest,
        isUpdated: Boolean = false
    ) {

        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the activity is destroyed first.
            delay(2000L)
            menuItemDone?.isEnabled = true
        }

        // refresh meetings list
        MeetingsRepository.getInstance().refreshMeetingsMutableLiveData.postValue(true)

        val dialog = MeetingInfoDialogFragment()
        dialog.setPlanMeetingData(meetingDetail, planMeetingRequest, false, null, isUpdated)
        dialog.setListener(object :
            EditMeetingListener {

            override fun editMeeting(
                isEditClick: Boolean,
                meetingDetails: MeetingDetails?,
                data: ArrayList<String>?,
                option: DeclineMeetingOption?,
                currentDate: String?
            ) {
                // The edit state is replaced before loadUI runs, because loadUI reads
                // meetingDetailModel, currentDate, listDeclinedUserId and isUpdateCurrentInstance.
                if (isEditClick) {
                    meetingDetailModel = meetingDetails
                    isUpdate = isEditClick
                    listDeclinedUserId = data
                    this@PlanMeetingActivity.currentDate = currentDate
                    editMeetingOption = option?.seriesOption
                    isUpdateCurrentInstance =
                        (option?.seriesOption == "current")

                    loadUI()
                    dialog.dismiss()
                } else {
                    finish()
                }
            }
        })
        dialog.show(supportFragmentManager, "MeetingInfoDialogFragment")
        // Read right after the dialog is shown and before any edit callback, so it reflects the
        // request that just finished.
        val templateString = if (isUpdate) {
            getString(R.string.meeting_update_success)
        } else {
            getString(R.string.meeting_scheduled)
        }

        CustomView.showToastAtPosition(
            LayoutInflater.from(this),
            this, templateString,
            Gravity.BOTTOM, false, ContextCompat.getColor(this, R.color.positive_green)
        )
    }

    /**
     * Besides formatting, it stores the raw 12-hour text in inputTimeStr, which createMeeting and
     * the repeat dialog parse later.
     */
    private fun formatTimeToLocale(time: String): String? {
        this.inputTimeStr = time
        return DateTimeUtility.formatTimeToLocale(time, timeFormatLocaleSdf)
    }

    /**
     * After settings change, the invite title is refreshed, because a restricted meeting makes
     * invitees required.
     */
    private fun launchAdvanceOptionDialogFragment() {
        AdvancedOptionDialogFragment(this.advanceOption, object :
            AdvancedOptionDialogFragment.SettingsCallback {
            override fun updateUI() {
                updateInviteParticipantTitle()
            }
        }).show(
            supportFragmentManager,
            "AdvancedOptionDialogFragment"
        )
    }

    /**
     * Gathers the start date, time, repeat parameters and parsed date and time for
     * NewRepeatMeetingDialogFragment. Before any pick, it falls back to the loaded meeting's
     * start.
     */
    private fun launchRepeatMeetingDialogFragment() {

        val newRepeatFragment = NewRepeatMeetingDialogFragment()

        var startDate = selectedStartDate
        if (startDate.isEmpty()) {
            meetingDetailModel?.startTime?.let { startTime ->
                DateTimeUtility.getCurrentTime(
                    startTime,
                    DATE_FORMAT
                ).let { currentDate ->
                    startDate = DateTimeUtility.getDateFormat(
                        currentDate,
                        DATE_FORMAT,
                        DATE_TIME_FORMAT
                    )
                }
            }
        }

        var time = selectedFromTime
        if (time.isEmpty()) {
            meetingDetailModel?.startTime?.let { startTime ->
                DateTimeUtility.getCurrentTime(startTime, TIME_FORMAT).let {
                    time = it
                }
            }
        }
        // Uses the string form of repeatingDays, or of dateInMonth for monthly rules. With no
        // repeatOption, the safe call yields null, whose string form is "null".
        var repeatParamList = repeatOption?.repeatingDays.toString()

        if (repeatValue == 3) {
            repeatParamList = repeatOption?.dateInMonth.toString()
        }

        if (repeatParamList.equals("null")) {
            // The day of month is read in UTC because selectedDateInMilliSec normally holds the
            // picker's UTC-midnight value. If that is null too, the parameter stays "null".
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            selectedDateInMilliSec?.let {
                calendar.timeInMillis = it
                val day: Int = calendar.get(Calendar.DATE)
                repeatParamList = day.toString()
            }
        }

        val repeatMeetingDetails = RepeatMeetingDetails(
            selectedRepeatOption, repeatValue ?: 0, repeatParamList,
            repeatOption?.endDate.toString(), time, startDate
        )

        // Unparseable date or time text falls back to the current instant, so the dialog always
        // gets non-null values.
        val fromDate: Date? = try {
            dateFormatLocaleSdf.parse(binding.inputDate.text.toString())
        } catch (e: Exception) {
            Log.e(TAG, "Date parse exception " + e.localizedMessage)
            Date()
        }

        val toTime: Date? = try {
            DateTimeUtility.TIME_FORMAT_ENG_SDF.parse(inputTimeStr)
        } catch (e: Exception) {
            Log.e(TAG, "Time Parse exception " + e.localizedMessage)
            Date()
        }
        val title = binding.inputRepeat.text.toString()

        newRepeatFragment.setRepeatData(
            repeatMeetingDetails,
            title,
            repeatOption,
            repeatValue,
            isUpdate,
            fromDate!!,
            toTime!!
        )
        newRepeatFragment.show(supportFragmentManager, "NewRepeatMeetingDialogFragment")
    }

    private fun updateInputRepeatText(repeat: String) {
        binding.inputRepeat.setText(repeat)
    }

    /**
     * Restricted meetings show the required invite title and others show the optional one,
     * matching the check at the top of createMeeting.
     */
    private fun updateInviteParticipantTitle() {
        if (advanceOption.isRestrictedMeeting) {
            binding.inputInvite.setText(getString(R.string.invite_participant))
        } else {
            binding.inputInvite.setText(getString(R.string.invite_participant_optional))
        }
    }

    /**
     * The 12-hour text from MeetingHelper is kept in inputTimeStr, and its locale-formatted form
     * is shown.
     */
    private fun updateInputTimeTextField() {
        val text = MeetingHelper.get12HourFormatTime(selectedHour, selectedMin)
        binding.inputTime.setText(formatTimeToLocale(text))
    }

    /**
     * Each value keeps its leading space; planMeetingDiagnostic sends these strings in its
     * settings array.
     */
    private fun updateDiagnosticData() {
        guestUserDiagnostic = if (advanceOption.allowGuestUsers) " On" else " Off"
        waitingRomeEnableDiagnostic = if (advanceOption.enableWaitingRoom) " On" else " Off"
        allowJoinBeforeHostDiagnostic = if (advanceOption.allowJoinBeforeHost) " On" else " Off"
        allowOrganisationDiagnostic =
            if (advanceOption.allowParticipantsOnlyFromMyOrganisation) " On" else " Off"
    }
}
