/*
 * Shows a full-screen dialog listing the user's saved live streams, in one of two modes chosen by
 * isFromMeeting. Inside a meeting the user picks one stream and Go Live hands it to a
 * GoLiveWithSelectedStreamListener. Outside a meeting the same list is managed instead: each row's
 * option sheet leads to editing or deleting that stream, and an add button opens the create sheet.
 * onViewCreated builds the view and wires the clicks, then loads the list from LiveStreamViewModel
 * as LiveData and watches connectivity for a reconnecting banner. Every create, edit or delete
 * that succeeds runs getStreams again, so the list is refreshed from the view model rather than
 * edited in place.
 */
package org.galsavik.meet.settings.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LeaveChannelDialogBinding
import databinding.LiveStreamingSettingsBinding
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.disableScreenShot
import org.galsavik.meet.common.extensions.dismissWithDelay
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.common.extensions.toast
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.settings.Utils.trackEvent
import org.galsavik.meet.settings.Utils.trackLiveStreamGAEvent
import org.galsavik.meet.settings.Utils.trackMeetingSettingsSuccessGAEvent
import org.galsavik.meet.settings.model.StreamResponse
import org.galsavik.meet.settings.ui.adapter.LiveStreamAdapter
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel
import org.json.JSONException

@AndroidEntryPoint
class LiveStreamingSettingsDialogFragment : Hilt_LiveStreamingSettingsDialogFragment<LiveStreamingSettingsBinding>() {

    /**
     * Selects the mode; it is read when the view is built and again on every row tap and list
     * result, so changing it after view creation only partly switches the mode.
     */
    private var isFromMeeting: Boolean = false
    /**
     * Not stored in the Bundle; after recreation it is only restored if onCreate finds an
     * implementing parent fragment or activity.
     */
    private var liveListener: GoLiveWithSelectedStreamListener? = null

    @Inject
    lateinit var liveStreamAdapter: LiveStreamAdapter

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Only set in meeting mode by the row callback; null means no stream is chosen, and Go Live
     * then shows a toast instead of going live.
     */
    private var selectedStreams: StreamResponse? = null

    private val liveStreamViewModel: LiveStreamViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null, so the value given by isFromInsideCall is
        // kept; a missing key also falls back to the current value.
        isFromMeeting = savedInstanceState?.getBoolean(KEY_IS_FROM_MEETING, isFromMeeting) ?: isFromMeeting
        // A listener passed in explicitly wins; otherwise the parent fragment is tried before the
        // activity.
        if (liveListener == null) {
            liveListener = parentFragment as? GoLiveWithSelectedStreamListener
                ?: activity as? GoLiveWithSelectedStreamListener
        }
        // DialogFragment only applies a style set before its dialog is created, which happens
        // after onCreate, so this call must stay here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_FROM_MEETING, isFromMeeting)
    }

    /**
     * The three views looked up only for presence (appBarLayout and both guidelines) are not
     * passed on; the argument order must match the binding constructor.
     */
    override fun provideBinding(inflater: LayoutInflater): LiveStreamingSettingsBinding {
        val rootView = inflater.inflate(R.layout.fragment_dialog_live_streaming_settings, null, false)
        // Looks up each required view in order; the first one missing is reported by its ID
        val missingId = run {
            val addNewChannel = ViewBindings.findChildViewById<TextView>(rootView, R.id.addNewChannel)
                ?: return@run R.id.addNewChannel
            ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appBarLayout)
                ?: return@run R.id.appBarLayout
            val buttonAddNewStream = ViewBindings.findChildViewById<Button>(rootView, R.id.buttonAddNewStream)
                ?: return@run R.id.buttonAddNewStream
            val buttonGoLive = ViewBindings.findChildViewById<Button>(rootView, R.id.buttonGoLive)
                ?: return@run R.id.buttonGoLive
            val divider = ViewBindings.findChildViewById<View>(rootView, R.id.divider)
                ?: return@run R.id.divider
            ViewBindings.findChildViewById<Guideline>(rootView, R.id.endGuideline)
                ?: return@run R.id.endGuideline
            val labelEmptyList = ViewBindings.findChildViewById<TextView>(rootView, R.id.labelEmptyList)
                ?: return@run R.id.labelEmptyList
            val listLiveStreams = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.listLiveStreams)
                ?: return@run R.id.listLiveStreams
            val progressSpinner = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progressSpinner)
                ?: return@run R.id.progressSpinner
            ViewBindings.findChildViewById<Guideline>(rootView, R.id.startGuideline)
                ?: return@run R.id.startGuideline
            val textViewReconnecting = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewReconnecting)
                ?: return@run R.id.textViewReconnecting
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar)
                ?: return@run R.id.toolbar
            // This return leaves provideBinding itself, so the code after run only executes when a
            // lookup failed and missingId holds that view's ID.
            return LiveStreamingSettingsBinding(
                rootView as ConstraintLayout, addNewChannel, buttonAddNewStream, buttonGoLive,
                divider, labelEmptyList, listLiveStreams, progressSpinner, textViewReconnecting, toolbar
            )
        }
        // getResourceName turns the ID into its package:type/name form for the exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // Registered on start and unregistered on stop with the same owner, so connectivity is
        // only tracked while the fragment is started.
        connectivityManager.registerConnectionObserver(viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is nullable here, so the extension is called on a possibly null window.
        dialog?.window.disableScreenShot()
        // setUpView sets the first button visibility; the success branch of getStreams may change
        // it once results arrive.
        setUpView()
        setUpClicks()
        // LiveData delivers no earlier than the view lifecycle reaching STARTED, so the adapter
        // set just below is in place before submitList runs.
        getStreams()
        setUpAdapter()
        setNetworkReconnectionListener()
    }

    private fun setUpAdapter() {

        // Runs once per view, so only one divider decoration is added.
        binding.listLiveStreams.run {
            adapter = liveStreamAdapter
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
            // Row menus are shown only in manage mode; in meeting mode a tap selects a row
            // instead.
            liveStreamAdapter.setMoreOptionVisibility(!isFromMeeting)
            // The callback gets a nullable row. In meeting mode a row whose isSelected flag is
            // true becomes selectedStreams and Go Live turns blue with white text; any other tap
            // clears the choice and restores the white button with primary text.
            liveStreamAdapter.onStreamOptionClick = { response ->
                if (isFromMeeting) {
                    selectedStreams =
                        if (response?.isSelected == true) response
                        else null
                    binding.buttonGoLive.run {
                        if (selectedStreams != null) {
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_white
                                )
                            )
                            setBackgroundResource(R.drawable.bg_live_button_blue_round_corner)
                        } else {
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimary
                                )
                            )
                            setBackgroundResource(R.drawable.bg_live_button_white_round_corner)
                        }
                    }
                } else {
                    // The sheet is built through its no-argument constructor and shown on the
                    // activity's fragment manager, so it is not a child of this dialog.
                    // onActionSelected is assigned right after show; the show transaction runs
                    // later on the main thread, so the callback is in place before the user can
                    // choose.
                    val optionFragment = StreamOptionDialogFragment::class.java.newInstance() as Fragment
                    optionFragment.applyCustomSheetStyle()
                    val streamOptionDialog = optionFragment as StreamOptionDialogFragment
                    streamOptionDialog.show(
                        requireActivity().supportFragmentManager,
                        StreamOptionDialogFragment::class.java.simpleName
                    )
                    streamOptionDialog.onActionSelected = { action ->
                        when (action) {
                            StreamAction.EDIT -> {
                                val editFragment = NewStreamDialogFragment::class.java.newInstance() as Fragment
                                editFragment.applyCustomSheetStyle()
                                val newStreamFragment = editFragment as NewStreamDialogFragment
                                newStreamFragment.show(
                                    requireActivity().supportFragmentManager,
                                    NewStreamDialogFragment::class.java.simpleName
                                )

                                newStreamFragment.apply {
                                    // Passing the tapped row opens the sheet for editing that
                                    // stream; the add path passes null instead.
                                    setStreamData(response, false)
                                    // A saved edit reloads the whole list from the view model.
                                    streamCreatedOrUpdated = {
                                        //update the UI
                                        getStreams()
                                    }
                                }
                            }

                            StreamAction.DELETE -> {
                                // A delete request for a null row is ignored, and actions other
                                // than EDIT and DELETE do nothing.
                                response?.let { streamData ->
                                    dialogDeleteStream(streamData)
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun setUpView() {
        // In meeting mode the add button is made invisible rather than gone, so it keeps its place
        // in the layout while the addNewChannel link offers adding.
        if (isFromMeeting) {
            binding.run {
                toolbar.title = getString(R.string.live_stream)
                buttonGoLive.visible()
                buttonAddNewStream.invisible()
                addNewChannel.visible()
            }
        } else {
            // In manage mode the add button is the only way to add, and Go Live is removed from
            // the layout.
            binding.run {
                toolbar.title = getString(R.string.live_streaming_title)
                buttonGoLive.gone()
                addNewChannel.gone()
                buttonAddNewStream.visible()
            }
        }
    }

    private fun setUpClicks() {
        binding.run {
            toolbar.setNavigationOnClickListener { onCloseClick(this@LiveStreamingSettingsDialogFragment, it) }
            buttonAddNewStream.setOnSingleClickListener({ onCreateClick(this@LiveStreamingSettingsDialogFragment, it) })
            // addNewChannel and buttonAddNewStream both end in addNewStream; only the analytics
            // they send differ.
            addNewChannel.setOnSingleClickListener({ onEditClick(this@LiveStreamingSettingsDialogFragment, it) })
            buttonGoLive.setOnSingleClickListener({ onBackClick(this@LiveStreamingSettingsDialogFragment, it) })

        }
    }

    private fun dismissDialog() {
        dismissWithDelay()
    }

    private fun addNewStream() {
        // The limit is checked against the rows currently in the adapter. With 10 rows an alert is
        // shown and no sheet opens; with 9 the create sheet opens.
        if (liveStreamAdapter.itemCount >= 10) {
            // The alert's only button just dismisses it through onCancelClick.
            alert(
                title = getString(R.string.add_new_channel),
                message = getString(R.string.max_channel_limit),
                positiveText = getString(R.string.ok),
                positiveListener = DialogInterface.OnClickListener { dialog, which -> onCancelClick(dialog, which) }
            )
        } else {
            val fragment = NewStreamDialogFragment::class.java.newInstance() as Fragment
            fragment.applyCustomSheetStyle()
            val newStreamFragment = fragment as NewStreamDialogFragment
            newStreamFragment.show(
                requireActivity().supportFragmentManager,
                NewStreamDialogFragment::class.java.simpleName
            )
            // Null stream data opens the sheet for a new stream; a successful save reloads the
            // list.
            newStreamFragment.setStreamData(null, false)
            newStreamFragment.streamCreatedOrUpdated = { getStreams() }
        }
    }

    private fun getStreams() {

        // Each call adds another viewLifecycleOwner observer on what getLiveStream returns;
        // LiveData removes these observers when the view is destroyed.
        liveStreamViewModel.getLiveStream().observe(viewLifecycleOwner) {

            when (it) {
                is Result.Loading -> showLoader()
                is Result.Success -> {
                    hideLoader()
                    // Example: 3 streams outside a meeting shows buttonAddNewStream; in a meeting
                    // Go Live is shown and the add button is hidden again. With 10 or more rows
                    // the buttons keep their earlier state.
                    if (!it.data.isNullOrEmpty()) {
                        if ((it.data == null) || (it.data!!.size < 10)) {
                            binding.buttonAddNewStream.visible()
                            if (isFromMeeting) {
                                binding.buttonGoLive.visible()
                                binding.buttonAddNewStream.invisible()
                            }
                        }
                        binding.labelEmptyList.gone()
                        binding.listLiveStreams.visible()
                        liveStreamAdapter.submitList(it.data)

                    } else {
                        // An empty or null list hides the list and divider and shows the empty
                        // label; the buttons keep their earlier state.
                        binding.listLiveStreams.gone()
                        binding.labelEmptyList.visible()
                        binding.divider.gone()

                    }
                }

                is Result.Failure -> {
                    // A failed load only hides the spinner and logs, leaving the previous list on
                    // screen.
                    hideLoader()
                    Log.e("NewStreamDialogFragment", "error = ${it.networkError.errorMessage}")
                }
            }
        }
    }

    private fun dialogDeleteStream(stream: StreamResponse) {

        // When offline, only a network toast appears and no confirmation dialog opens.
        if (!requireActivity().isInternetAvailable()) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }

        // The confirmation reuses the leave-channel layout with its texts replaced. Cancel only
        // closes it; Delete starts the delete call through onStreamSelected.
        val deleteStreamDialog =
            Dialog(requireContext(), R.style.full_screen_dialog)
        // context is non-null here because requireContext already succeeded above.
        val dialogLeaveBinding = LeaveChannelDialogBinding.inflate(LayoutInflater.from(context))
        deleteStreamDialog.setContentView(dialogLeaveBinding.root)
        dialogLeaveBinding.titleText.text = getString(R.string.delete_stream_title, stream.streamName)
        dialogLeaveBinding.messageText.text = getString(R.string.delete_stream_msg, stream.streamName)
        dialogLeaveBinding.buttonOk.text = getString(R.string.delete)
        dialogLeaveBinding.buttonOk.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        dialogLeaveBinding.buttonCancel.text = getString(R.string.cancel)
        dialogLeaveBinding.buttonCancel.setOnSingleClickListener({
            onDialogButtonClick(deleteStreamDialog, it)
        })
        dialogLeaveBinding.buttonOk.setOnSingleClickListener({
            onStreamSelected(this, stream, deleteStreamDialog, it)
        })
        deleteStreamDialog.show()
    }

    private fun callDeleteStreamApi(stream: StreamResponse) {
        // On success the list is reloaded and a green toast appears at the bottom. On failure the
        // error is logged, and only error code 400 also shows an alert; other codes only log.
        liveStreamViewModel.deleteLiveStream(stream.id).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    showLoader()
                }

                is Result.Success -> {
                    hideLoader()
                    getStreams()
                    CustomView.showToastAtPosition(
                        LayoutInflater.from(requireContext()), requireContext(),
                        getString(R.string.stream_deleted), Gravity.BOTTOM, false, ContextCompat.getColor(requireContext(), R.color.positive_green)
                    )
                }

                is Result.Failure -> {
                    hideLoader()
                    Log.e("NewStreamDialogFragment", "error = ${it.networkError.errorMessage}")
                    if (it.networkError.errorCode == 400) {
                        alert(
                            title = getString(
                                R.string.delete_stream_title,
                                stream.streamName
                            ),
                            message = getString(R.string.delete_channel_error_message),
                            positiveText = getString(R.string.ok),
                            positiveListener = DialogInterface.OnClickListener { dialog, which -> onDeleteStreamError(dialog, which) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Both the list and delete observers call these, so one spinner reflects whichever request
     * changed it last.
     */
    fun hideLoader() {
        binding.progressSpinner.gone()
    }

    fun showLoader() {
        binding.progressSpinner.visible()
    }

    private fun setNetworkReconnectionListener() {

        // The reconnecting banner is visible exactly while the observed value reports no network.
        connectivityManager.isNetworkAvailable.observe(viewLifecycleOwner) {

            binding.textViewReconnecting.setVisibility(!it)

        }
        // Sets the banner from current connectivity at once, because the observer above fires no
        // earlier than the view lifecycle reaching STARTED.
        binding.textViewReconnecting.setVisibility(!requireActivity().isInternetAvailable())
    }

    /**
     * Must be called before the view is created. setUpView and setUpAdapter read isFromMeeting
     * only once, in onViewCreated. isFromMeeting is kept in the saved state; a recreated fragment
     * takes the listener from its parent fragment or activity when either implements it.
     */
    fun isFromInsideCall(isFromMeeting: Boolean, liveListener: GoLiveWithSelectedStreamListener?) {
        this.isFromMeeting = isFromMeeting
        this.liveListener = liveListener
    }

    companion object {
        const val TAG = "LiveStreamingSettingsDialogFragment"
        /**
         * Bundle key written in onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_IS_FROM_MEETING = "is_from_meeting"

        // The bodies of the click lambdas in setUpClicks, addNewStream and callDeleteStreamApi;
        // LiveStreamClickListener and StreamDialogClickListener call them too.
        @JvmStatic
        fun onCloseClick(fragment: LiveStreamingSettingsDialogFragment, view: View?) {
                fragment.dismiss()
        }

        @JvmStatic
        fun onCreateClick(fragment: LiveStreamingSettingsDialogFragment, view: View?): Unit = with(fragment) {
                trackLiveStreamGAEvent(
                    diagnosticsRepository,
                    "succeeded",
                    "add_new_stream"
                )
                addNewStream()
        }

        @JvmStatic
        fun onEditClick(fragment: LiveStreamingSettingsDialogFragment, view: View?): Unit = with(fragment) {
                // Opens the same add flow as buttonAddNewStream, then logs add_new_channel whether
                // the sheet or the limit alert appeared.
                addNewStream()

                trackEvent(
                    diagnosticsRepository,
                    "live_stream",
                    "succeeded",
                    "add_new_channel"
                )
        }

        @JvmStatic
        fun onBackClick(fragment: LiveStreamingSettingsDialogFragment, view: View?): Unit = with(fragment) {
                // Go Live needs a chosen stream. With one, it logs the event, passes it to the
                // listener if one is set, and dismisses. Without one, it only shows a toast.
                if (selectedStreams != null) {

                    trackMeetingSettingsSuccessGAEvent(
                        diagnosticsRepository,
                        "succeeded",
                        "go_live"
                    )
                    liveListener?.goLive(selectedStreams)
                    fragment.dismissWithDelay()
                    dismissDialog()
                } else {
                    toast(
                        R.string.Please_select_at_least_one_channel,
                        Toast.LENGTH_LONG
                    )
                }

                // This event is logged in both branches, including when no stream was selected.
                trackEvent(
                    diagnosticsRepository,
                    "live_stream",
                    "succeeded",
                    "go_live"
                )
        }

        @JvmStatic
        fun onCancelClick(dialog: DialogInterface, which: Int) { dialog.dismiss() }

        @JvmStatic
        fun onDeleteStreamError(dialog: DialogInterface, which: Int) { dialog.dismiss() }

        @JvmStatic
        fun onStreamSelected(fragment: LiveStreamingSettingsDialogFragment, stream: StreamResponse, dialog: Dialog, view: View?) {
            try {
                fragment.callDeleteStreamApi(stream)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            dialog.cancel()
        }

        @JvmStatic
        fun onDialogButtonClick(dialog: Dialog, view: View?) {
            // Cancelling closes the confirmation without deleting anything.
            dialog.cancel()
        }
    }
}

/** The stream sheets open in the app's bottom-sheet theme (set before show). */
private fun Fragment.applyCustomSheetStyle() {
    (this as? DialogFragment)?.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
}
