/*
 * Shows a chat audio or video attachment full screen in a dialog, plays it with ExoPlayer, and
 * offers download, delete and info actions from its header. onViewCreated reads the arguments into
 * fields. onStart then builds the player, either straight from streamUrl or after JioDriveAPI
 * resolves a playback URL; onStop pauses it and onDismiss releases it. Downloads go through
 * JioDriveAPI, whose listener is registered only between onStart and onStop, or through a
 * WorkManager job whose UUID is observed and cancelled on detach. A delete confirmed here or
 * announced by a DeleteMessageEvent tells the parent fragment through OnMessageDeleteFromPreview
 * and then dismisses the preview.
 */
package org.galsavik.meet.chat.fragments

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.download.DownloadStatus
import com.vallelia.jio.jiosdk.download.FileDownloadManager
import com.vallelia.jio.jiosdk.exception.JioTejException
import com.vallelia.jio.jiosdk.system.JioFile
import com.vallelia.jio.jiosdk.util.JioUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProfileHeaderBinding
import databinding.VideoPreviewChatBinding
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.UUID
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.ResultErrorHandler.isJioDriveEnabled
import org.galsavik.meet.chat.data.OnDismissChild
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ChatOptions
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog
import org.galsavik.meet.chat.util.ChatDialogUtil
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.util.FileUtil
import org.galsavik.meet.chat.view.fragment.OnMessageDeleteFromPreview
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyboard
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.loadCoilRequest
import org.galsavik.meet.common.util.loadWithCoil
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.jiocloud.RefreshTokenListener
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.libraries.audio.events.RequestAudioFocus
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.models.DeleteMessageEvent

@AndroidEntryPoint
class ChatVideoAndAudioPreviewFragment :
    Hilt_ChatVideoAndAudioPreviewFragment<VideoPreviewChatBinding>() {
    /**
     * Filled only when the arguments carry a "chatMessage" parcelable; read later by the VIEW_INFO
     * option of the more-options dialog.
     */
    private lateinit var message: ChatMessage
    private lateinit var controller: MediaController
    private var alertDialogDeleteFile: AlertDialog? = null
    var imageUrl: String? = ""
    private var streamUrl: String? = ""
    var fileName: String? = ""
    var isInCallChat: Boolean = false
    private var player: ExoPlayer? = null
    /**
     * From the "canDelete" argument, false when absent; passed to ChatAttachmentMoreOptionsDialog
     * so it can offer the delete option.
     */
    private var canDelete: Boolean = false
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    var conversationId: String? = ""
    var downloadURL: String? = ""
    var fileID: String? = ""
    private var messageID: String? = ""
    /**
     * Substrings that mark a file name as audio. They are matched with contains and ignoring case,
     * not as a suffix, so "Song.MP3" and "a.mp3.bak" both count.
     */
    var matches = arrayOf(".mp3", ".aa3", ".mpa", ".wav", ".ogg", ".flac", ".m4a")
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility
    /**
     * Created fresh in each configureVideo call and installed as the process-wide java.net
     * CookieHandler. ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that
     * sent them.
     */
    private var defaultCookieManager: CookieManager? = null
    private var chatAttachmentMoreOptionsDialog: ChatAttachmentMoreOptionsDialog? = null
    /**
     * Id of the WorkManager download started last. It is cleared when that job finishes and
     * cancelled in onDetach if still set.
     */
    private var downloadUUID: UUID? = null
    private val chatMainViewModel: ChatViewModel by viewModels()
    /**
     * Set by the player's own pause button and cleared by its play button, so onStart resumes
     * playback only when the user did not pause it.
     */
    private var isPauseFromPlayerView = false

    companion object {
        const val TAG = "ChatVideoAndAudioPreviewFragment"

        // The handlers ChatVideoAndAudioPreviewClickListener and ChatVideoAndAudioPreviewDialogClickListener
        // name: the click handlers below, and the bodies of the delete and error dialog lambdas.
        @JvmStatic
        fun onDownloadClicked(fragment: ChatVideoAndAudioPreviewFragment, view: View?) = fragment.onDownloadClicked(view)

        @JvmStatic
        fun onCloseClicked(fragment: ChatVideoAndAudioPreviewFragment, view: View?) = fragment.onCloseClicked(view)

        @JvmStatic
        fun onMoreOptionsClicked(fragment: ChatVideoAndAudioPreviewFragment, view: View?) = fragment.onMoreOptionsClicked(view)

        @JvmStatic
        fun onPlayClicked(fragment: ChatVideoAndAudioPreviewFragment, view: View?) = fragment.onPlayClicked(view)

        @JvmStatic
        fun onPauseClicked(fragment: ChatVideoAndAudioPreviewFragment, view: View?) = fragment.onPauseClicked(view)

        /**
         * Runs when the user confirms the delete dialog. It asks DeleteChatMessageAndFile to
         * delete the message and file; the preview itself closes later, when
         * chatMainViewModel.deleteSuccessEvent emits true. The dialog is dismissed only while the
         * activity is alive and the fragment is still added.
         */
        @JvmStatic
        fun onDeleteConfirmed(fragment: ChatVideoAndAudioPreviewFragment, dialog: DialogInterface, which: Int): Unit = with(fragment) {
            DeleteChatMessageAndFile.deleteChatFile(
                viewLifecycleOwner,
                chatMainViewModel,
                messageID,
                conversationId,
                fileID,
                requireContext(),
                sharedPreferencesManager
            )
            if (activity != null && activity?.isFinishing == false && isAdded) {
                dialog.dismiss()
            }
        }

        /**
         * Closes the playback-error dialog and then the whole preview, since there is nothing left
         * to play.
         */
        @JvmStatic
        fun onErrorDialogDismissed(fragment: ChatVideoAndAudioPreviewFragment, dialog: DialogInterface, which: Int): Unit = with(fragment) {
            dialog.dismiss()
            dismiss()
        }
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order. id always holds the
     * view being looked up, so when one is missing the exception names that view. For example, if
     * textBuffering is absent, id is R.id.textBuffering and the message carries its resource name.
     * videoViewWrapper must exist but is not stored in the binding, and the root is cast to
     * RelativeLayout.
     */
    override fun provideBinding(inflater: LayoutInflater): VideoPreviewChatBinding {
        val view = inflater.inflate(R.layout.fragment_video_preview_chat_new, null, false)
        // bind every required child view; the id of the first missing one is reported
        var id = R.id.imageFileThumbnail
        val imageFileThumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.imageFileThumbnail)
        if (imageFileThumbnail != null) {
            id = R.id.layoutHeader
            val layoutHeader = ViewBindings.findChildViewById<View>(view, R.id.layoutHeader)
            if (layoutHeader != null) {
                val header = ProfileHeaderBinding.bind(layoutHeader)
                id = R.id.textBuffering
                val textBuffering = ViewBindings.findChildViewById<TextView>(view, R.id.textBuffering)
                if (textBuffering != null) {
                    id = R.id.videoPlaceHolderView
                    val videoPlaceHolderView =
                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.videoPlaceHolderView)
                    if (videoPlaceHolderView != null) {
                        id = R.id.videoViewChat
                        val videoViewChat = ViewBindings.findChildViewById<PlayerView>(view, R.id.videoViewChat)
                        if (videoViewChat != null) {
                            id = R.id.videoViewWrapper
                            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.videoViewWrapper) != null) {
                                return VideoPreviewChatBinding(
                                    view as RelativeLayout,
                                    imageFileThumbnail,
                                    header,
                                    textBuffering,
                                    videoPlaceHolderView,
                                    videoViewChat
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies ChatDialogFragmentStyle as a normal-style dialog and closes any open soft
        // keyboard before the preview appears.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChatDialogFragmentStyle)
        hideKeyboard()
    }

    /**
     * SDK_INT > R (API 30) means API 31 and above, where this check skips the read/write storage
     * permission.
     */
    private fun checkPermission(): Boolean {
        // A false result sends onDownloadClicked to requestPermission, which asks with request
        // code 200, instead of starting a download.
        return (PermissionUtil.checkReadWriteExternalStoragePermission(
            requireContext()
        )) || (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
    }


    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shows controller, then posts itself again 1000 ms later on the main looper. It keeps
     * repeating until onDetach removes it from handler.
     */
    private val runnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                controller.show()
                // re run post, after a 1s
                handler.postDelayed(this, 1000)
            }
        }
    }


    /**
     * Rebuilds playback from scratch, so it can be called again, for example after a token
     * refresh. The old player is released before the new one replaces it, which stops two
     * instances from playing at once. The new player uses an adaptive track selector with default
     * parameters, pauses when audio becomes noisy, and seeks forward in 10000 ms (10 s) steps.
     */
    private fun configureVideo(streamUrl: String) {
        Log.i(TAG, "Stream link = $streamUrl")
        defaultCookieManager = CookieManager()
        defaultCookieManager!!.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        if (CookieHandler.getDefault() !== defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager)
        }
        // Create a factory for rendering the media.
        val renderersFactory = DefaultRenderersFactory(requireContext())

        // Create a track selector that will be used to select tracks from the media
        context?.let { trackSelectorParameters = DefaultTrackSelector.ParametersBuilder(it).build() }

        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        trackSelector = context?.let { DefaultTrackSelector(it, trackSelectionFactory) }

        trackSelectorParameters?.let { parameters -> trackSelector?.setParameters(parameters) }

        player?.release()
        player = context?.let {
            ExoPlayer.Builder(it, renderersFactory)
                .setTrackSelector(trackSelector!!)
                .setHandleAudioBecomingNoisy(true)
                .setSeekForwardIncrementMs(10000)
                .build()
        }

        binding.videoViewChat.player = player
        binding.videoViewChat.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

        // Replaces the built-in play and pause actions so that isPauseFromPlayerView follows the
        // user's choice, which onStart reads.
        binding.videoViewChat.findViewById<View>(R.id.exo_play).setOnClickListener {
            onPlayClicked(it)
        }

        binding.videoViewChat.findViewById<View>(R.id.exo_pause).setOnClickListener {
            onPauseClicked(it)
        }

        setUpVideoLink(streamUrl)

    }

    /**
     * Closes the delete dialog held by HelperUtility and the more-options dialog, if shown. It
     * does not touch alertDialogDeleteFile.
     */
    fun dismissAllDialog() {
        HelperUtility.dismissDeleteDialog()
        chatAttachmentMoreOptionsDialog?.dismiss()
    }

    /**
     * Acts only when the event's message id list contains this preview's messageID; deletions of
     * other messages are ignored.
     */
    private fun onFileDeleteEventFromSocket(deleteMessageEvent: DeleteMessageEvent) {
        deleteMessageEvent.deleteChatModelRecipients?.messageIds?.let {
            if (it.contains(messageID)) {
                deleteAndDismissDialog()
            }
        }
    }

    /**
     * Tells the parent which message was deleted when messageID is set and the parent implements
     * OnMessageDeleteFromPreview. It dismisses in every case.
     */
    private fun deleteAndDismissDialog() {
        messageID?.let {
            if (parentFragment is OnMessageDeleteFromPreview) {
                (parentFragment as OnMessageDeleteFromPreview).onDeleteFromPreview(it)
            }
        }
        dismiss()
    }

    /**
     * Runs after onViewCreated, so streamUrl is already read. The first start builds the player
     * only for a non-empty streamUrl. Later starts resume playback unless the user paused with the
     * player's button. The drive download listener is attached here each time.
     */
    override fun onStart() {
        super.onStart()
        if (player == null) {
            if (!streamUrl.isNullOrEmpty()) {
                initializePlayer()
            }
        } else if (!isPauseFromPlayerView) {
            player?.playWhenReady = true
        }
        setDownloadListener()
    }

    /**
     * Pauses without releasing, so the player and its position survive until the next onStart.
     */
    override fun onStop() {
        super.onStop()
        player?.playWhenReady = false
        removeDownloadListener()
    }

    /**
     * Stops the repeating controller runnable. On the drive path it detaches the SDK listener;
     * otherwise it cancels a WorkManager download still in progress, so no result arrives for a
     * detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        handler.removeCallbacks(runnable)
        if (isJioDriveEnabled(TenantConfig)) {
            JioDriveAPI.removeDownloadListener(requireContext(), downloadListener)
        } else {
            downloadUUID?.let { WorkManager.getInstance(requireContext()).cancelWorkById(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readBundle()

        setupToolbar()

        // Every matching extension repeats the same setup. The elevations stack the placeholder
        // (2) under the thumbnail (3) under the buffering text (4), so the "buffering" label stays
        // visible over the audio artwork.
        for (extension in matches) {
            if (fileName!!.contains(extension, ignoreCase = true)) {
                binding.apply {
                    imageFileThumbnail.visible()
                    videoPlaceHolderView.elevation = 2.0F
                    imageFileThumbnail.elevation = 3.0F
                    textBuffering.elevation = 4.0F
                    downloadTranscodeImage(imageFileThumbnail, imageUrl)
                }
            }
        }

        // observe for delete chat success and dismiss the view;
        chatMainViewModel.deleteSuccessEvent.observe(this) { isSuccess ->
            if (isSuccess) {
                deleteAndDismissDialog()
            }
        }
    }

    /**
     * Strings missing from the bundle become null and booleans become false; a null bundle leaves
     * every field at its initial value. API 33 (TIRAMISU) and above use the typed getParcelable,
     * older releases the untyped one.
     */
    private fun read(arguments: Bundle?) {
        arguments?.let {
            imageUrl = it.getString("imageUrl")
            streamUrl = it.getString("streamUrl")
            fileName = it.getString("fileName")
            isInCallChat = it.getBoolean("isInCallChat")
            conversationId = it.getString("conversationId")
            downloadURL = it.getString("downloadURL")
            fileID = it.getString("fileID")
            messageID = it.getString("messageID")
            canDelete = it.getBoolean("canDelete")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("chatMessage", ChatMessage::class.java)?.let { chatMessage ->
                    message = chatMessage
                }
            } else {
                it.getParcelable<ChatMessage>("chatMessage")?.let { chatMessage ->
                    message = chatMessage
                }
            }
        }
    }

    private fun readBundle() {
        read(arguments)
    }

    /**
     * Called from onDismiss. It publishes RequestAudioFocus on the EventBus, then stops and
     * releases the player.
     */
    private fun releasePlayer() {
        EventBus.publish(RequestAudioFocus())
        player?.stop()
        player?.release()
    }

    /**
     * The listener is added after prepare, so it drives the buffering label for this media item
     * from then on.
     */
    private fun setUpVideoLink(streamUrl: String) {
        val mediaItem: MediaItem = MediaItem.fromUri(streamUrl)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.playWhenReady = true
        player?.addListener(playEventListener)
    }

    private val playEventListener = object : Player.Listener {
        // The label is shown only in STATE_BUFFERING; IDLE, READY and ENDED all hide it.
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    binding.textBuffering.visible()
                }

                else -> {
                    binding.textBuffering.gone()
                }
            }
        }
    }

    /**
     * Shows the buffering label first, because resolving the URL can take time. On the drive path
     * the SDK resolves streamUrl into a playback URL asynchronously. A null URL, or one arriving
     * after the fragment is removed, is ignored, and a fault opens the error dialog. Otherwise
     * streamUrl is copied to a local so it can be null-checked and passed on directly.
     */
    private fun initializePlayer() {
        binding.textBuffering.visible()
        if (isJioDriveEnabled(TenantConfig)) {
            JioDriveAPI.getPlaybackUrl(activity, streamUrl, conversationId, object : JioFile.IFilePlaybackUrl {
                override fun onPlaybackUrl(s: String?) {
                    if (s != null && isAdded) {
                        configureVideo(s)
                    }
                }

                override fun onFault(jioTejException: JioTejException?) {
                    showError()
                }
            })
        } else {
            val streamUrl = this.streamUrl
            if (streamUrl != null && isAdded) {
                configureVideo(streamUrl)
            }
        }
    }

    /**
     * Wires the header: the title shows fileName, the download button starts a download, the
     * tinted back arrow closes the preview, and the share button opens the more-options dialog.
     */
    private fun setupToolbar() {
        binding.layoutHeader.textTitle.text = fileName
        binding.layoutHeader.buttonDownload.setOnClickListener { view ->
            onDownloadClicked(view)
        }
        binding.layoutHeader.materialToolbar.apply {
            setNavigationIconTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_blue
                )
            )
            navigationIcon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_back_arrow
            )
            setNavigationOnClickListener {
                onCloseClicked(it)
            }
        }
        binding.layoutHeader.imageBtnShare.setOnClickListener {
            onMoreOptionsClicked(it)
        }
    }

    // initialize the download listener
    fun setDownloadListener() {
        // Registered in onStart and removed in onStop, so drive download results are handled only
        // while the fragment is started.
        if (isJioDriveEnabled(TenantConfig)) {
            JioDriveAPI.addDownloadListener(requireContext(), downloadListener)
        }
    }

    // remove the download listener
    private fun removeDownloadListener() {
        if (isJioDriveEnabled(TenantConfig)) {
            JioDriveAPI.removeDownloadListener(requireContext(), downloadListener)
        }
    }

    // get the Download status of active downloads
    private val downloadListener = object : FileDownloadManager.DownloadFileListener {
        override fun onDownloadComplete(status: DownloadStatus?) {
            handleDownloadComplete(status)
        }

        override fun onDownloadFailed(status: DownloadStatus?) {
            handleDownloadFailed(status)
        }

        override fun onDownloadProgress(progress: Int) {

            Logger.debug("Download Progress progress", progress.toString())
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * on close clicked
     *
     * @param it
     */
    private fun onCloseClicked(it: View?) {
        dismiss()
    }

    /**
     * on download clicked
     *
     * @param it
     */
    private fun onDownloadClicked(it: View?) {
        // The checks run in this order: connectivity, the tenant's download restriction, then
        // storage permission. The "in progress" toast appears only once all three pass. The drive
        // path reports its result through downloadListener. The other path gets a WorkManager
        // UUID, keeps it for cancellation, and observes it, with null URL and name turned into
        // empty strings.
        if (requireContext().isInternetAvailable()) {
            if (ChatUtil.isDownloadNotAllowedForTenant(sharedPreferencesManager)) {
                CustomView.ShowShortToast(
                    context, getString(R.string.file_disabled_message)
                )
                return
            }
            if (checkPermission()) {
                CustomView.ShowShortToast(
                    requireContext(),
                    getString(R.string.file_download_in_progress)
                )
                if (isJioDriveEnabled(TenantConfig)) {
                    JioDriveAPI.startDownloadWithUrl(
                        activity,
                        downloadURL,
                        fileName,
                        conversationId,
                        false
                    )
                } else {
                    downloadUUID = ChatUtil.startDownloadWithUrl(
                        requireContext(),
                        downloadURL ?: "",
                        fileName ?: "",
                        true
                    )
                    downloadUUID?.let {
                        observeDownload(downloadUUID!!, downloadURL ?: "")
                    }
                }
            } else {
                requestPermission()
            }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    /**
     * on more options clicked
     *
     * @param it
     */
    private fun onMoreOptionsClicked(it: View?) {
        // The first argument is false and the second is canDelete. DELETE_FILE opens the
        // confirmation dialog, VIEW_INFO shows the attachment info popup for message, and other
        // options do nothing. The dialog is kept so onDismiss and dismissAllDialog can close it.
        chatAttachmentMoreOptionsDialog = ChatAttachmentMoreOptionsDialog(
            false,
            canDelete,
            object : ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener {
                override fun onOptionSelected(chatOption: ChatOptions) {
                    when (chatOption) {
                        ChatOptions.DELETE_FILE -> {
                            showFileDeleteDialog()
                        }

                        ChatOptions.VIEW_INFO -> {
                            chatMainViewModel.showAttachmentResponsePopUp(
                                "",
                                false,
                                message,
                                requireActivity()
                            )
                        }

                        else -> {
                        }
                    }
                }
            })
        chatAttachmentMoreOptionsDialog?.show(
            requireActivity().supportFragmentManager,
            "ChatAttachmentMoreOptionsDialog"
        )
    }

    /**
     * on play clicked
     *
     * @param it
     */
    private fun onPlayClicked(it: View?) {
        isPauseFromPlayerView = false
        // After playback has ended, play rewinds to 0 first; otherwise setting playWhenReady would
        // not replay the media.
        if (player?.playbackState == Player.STATE_ENDED) {
            player?.seekTo(0)
        }
        player?.playWhenReady = true
    }

    /**
     * on pause clicked
     *
     * @param it
     */
    private fun onPauseClicked(it: View?) {
        isPauseFromPlayerView = true
        player?.playWhenReady = false
    }

    // observing the Download progress in work manager
    private fun observeDownload(downloadUUID: UUID, downloadURL: String) {
        // Observed on viewLifecycleOwner, so updates stop when the view is destroyed. Only
        // finished states count. SUCCEEDED takes the local path and remote URL from the job's
        // output data; FAILED or CANCELLED reports the requested URL with an empty path. The field
        // is cleared only if it still holds this id. For example, if download A is followed by
        // download B, A finishing leaves B's id in place for onDetach.
        WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(downloadUUID).observe(
            viewLifecycleOwner,
            { workInfo: WorkInfo? ->
                if (workInfo?.state?.isFinished == true) {
                    if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                        val path = workInfo.outputData.getString("KEY_LOCAL_PATH")
                        val remoteUrl = workInfo.outputData.getString("KEY_REMOTE_URL")
                        handleDownloadComplete(DownloadStatus(remoteUrl, path))
                    } else {
                        handleDownloadFailed(DownloadStatus(downloadURL, ""))
                    }

                    if (this.downloadUUID == downloadUUID) {
                        this.downloadUUID = null
                    }
                }
            }
        )
    }

    /**
     * Records the button-click success event and a "succeeded" analytics event, then toasts
     * completion; status is only logged.
     */
    private fun handleDownloadComplete(status: DownloadStatus?) {
        ChatUtil.trackSuccessEvent(
            diagnosticsRepository,
            "button_click",
            "download_file"
        )
        diagnosticsRepository.sendAnalyticsEvent(
            "Download File Successfully",
            "",
            isInCallChat,
            "succeeded",
            "app_event"
        )
        // status will give the localFilePath and remoteUrl of the current file on
        // which download has been completed
        Logger.debug("Download Complete", "Download onDownloadComplete files url " + status?.localUrl)
        CustomView.ShowShortToast(requireContext(), getString(R.string.file_download_complete))
    }

    /**
     * Failures are recorded in analytics and logged; no toast is shown to the user.
     */
    private fun handleDownloadFailed(status: DownloadStatus?) {
        diagnosticsRepository.sendAnalyticsEvent(
            "Download File Failed",
            "",
            isInCallChat,
            "failure",
            "api_failure"
        )
        Logger.debug("Download Failure", "files url " + status?.failCause)
    }

    /**
     * The dialog is kept in alertDialogDeleteFile so onDismiss can close it. Cancel only closes
     * the dialog.
     */
    fun showFileDeleteDialog() {
        this.alertDialogDeleteFile = this.alert(
            message = this.getString(R.string.delete_file_confirmation_msg),
            positiveText = this.getString(R.string.delete_file),
            positiveListener = { dialog, which -> onDeleteConfirmed(this, dialog, which) },
            negativeText = this.getString(R.string.cancel),
            negativeListener = { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Does nothing without a context. Its single button closes both this dialog and the preview
     * through onErrorDialogDismissed.
     */
    private fun showError() = context?.let { context ->
        with(AlertDialog.Builder(context)) {
            setTitle(getString(R.string.media))
            setMessage(getString(R.string.downloading_failed))
            setPositiveButton(R.string.yes) { dialog, which -> onErrorDialogDismissed(this@ChatVideoAndAudioPreviewFragment, dialog, which) }
            create()
            show()
        }
    }

    /**
     * Cleans up in a fixed order: release the player, close the delete, more-options and
     * attachment-info dialogs, then tell a parent that implements OnDismissChild.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        releasePlayer()
        alertDialogDeleteFile?.dismiss()
        alertDialogDeleteFile = null
        chatAttachmentMoreOptionsDialog?.dismiss()
        chatAttachmentMoreOptionsDialog = null
        ChatDialogUtil.dismissChatAttachmentInfoDialog()
        if (parentFragment is OnDismissChild) {
            (parentFragment as OnDismissChild).onDismissChild()
        }
    }

    /**
     * On the drive path it asks for the large thumbnail variant. A URL containing "size=" has
     * "size=m" replaced, so ".../t?size=m" becomes ".../t?size=l"; any other size value is left
     * unchanged. A URL without it gets "?size=l" appended. A failing load can call
     * checkAndInitiateRefreshToken, and a successful one hides the buffering label. Without a user
     * from fetchUserDetails nothing loads. The non-drive path loads downloadURL directly and hides
     * the label at once.
     */
    fun downloadTranscodeImage(imageHost: ImageView?, imageUrl: String?) {
        if (isJioDriveEnabled(TenantConfig)) {
            val user = JioUtils.fetchUserDetails(activity)
            if (user != null) {
                if (imageUrl?.contains("size=")!!) {
                    val imageUrlWithSizeL = imageUrl!!.replace("size=m", "size=l")
                    if (imageHost != null) {
                        val glideURL = JioUtils.getGlideURL(
                            imageUrlWithSizeL,
                            conversationId,
                            user.userId, activity
                        )
                        imageHost.loadCoilRequest(
                            glideURL!!,
                            null,
                            FileUtil.getFileThumbnailByMimeType(fileName),
                            checkAndInitiateRefreshToken,
                            onRequestSuccess = {
                                binding.textBuffering.gone()
                            }
                        )
                    }
                } else {
                    if (imageHost != null) {
                        val glideURL = JioUtils.getGlideURL(
                            "$imageUrl?size=l",
                            conversationId,
                            user.userId, activity
                        )
                        imageHost.loadCoilRequest(
                            glideURL!!,
                            null,
                            FileUtil.getFileThumbnailByMimeType(fileName),
                            checkAndInitiateRefreshToken,
                            onRequestSuccess = {
                                binding.textBuffering.gone()
                            }
                        )
                    }
                }
            }
        } else {
            downloadURL?.let {
                imageHost?.loadWithCoil(it, FileUtil.getFileThumbnailByMimeType(fileName))
            }
            binding.textBuffering.visibility = View.GONE
        }
    }

    /**
     * Passed into loadCoilRequest; it refreshes the drive token, and refreshTokenListener then
     * retries.
     */
    private val checkAndInitiateRefreshToken: () -> Unit = {
        context?.let {
            JioDriveWrapper.refreshToken(it, sharedPreferencesManager, refreshTokenListener)
        }
    }

    private val refreshTokenListener = object : RefreshTokenListener {
        // Once the token is refreshed, it reloads the thumbnail and builds the player again;
        // configureVideo releases any earlier player first.
        override fun onCompleted() {
            downloadTranscodeImage(binding.imageFileThumbnail, imageUrl)
            initializePlayer()
        }
    }

    /**
     * Passes every event to the base class first, then handles only DeleteMessageEvent here.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is DeleteMessageEvent) {
            onFileDeleteEventFromSocket(event)
        }
    }

    private fun requestPermission() {
        // Request code 200 identifies this storage permission request.
        PermissionUtil.requestReadWriteExternalStoragePermission(requireActivity(), 200)
    }

}
