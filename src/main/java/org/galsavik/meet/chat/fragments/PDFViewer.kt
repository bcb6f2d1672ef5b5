/*
 * Shows a chat PDF attachment in a full-screen dialog, with Android's PdfRenderer drawing its
 * pages into a RecyclerView. Given a local path, it opens the file at once. Otherwise
 * onViewCreated starts a download, either through the JioDrive SDK, whose results come to a
 * listener registered in onAttach and removed in onDetach, or through a WorkManager job observed
 * by id; both routes end in handleDownloadSuccess or handleDownloadFailed. A successful download
 * stores the local path in url, and loadData, setData and openRenderer open it, keeping the
 * renderer and descriptor in fields until onDismiss closes them. The toolbar's options menu can
 * delete the file, and a success event from ChatViewModel or a matching socket delete event then
 * notifies the parent fragment and dismisses the viewer.
 */
package org.galsavik.meet.chat.fragments

import android.content.Context
import android.content.DialogInterface
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.download.DownloadStatus
import com.vallelia.jio.jiosdk.download.FileDownloadManager
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.common.extensions.ResultErrorHandler
import app.databinding2.FragmentPdfViewerBinding
import app.databinding2.ProfileHeaderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.data.OnDismissChild
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ChatOptions
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog
import org.galsavik.meet.chat.util.ChatDialogUtil
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.view.fragment.OnMessageDeleteFromPreview
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.dismissDialogFragmentSafely
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.jiocloud.RefreshTokenListener
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.models.DeleteMessageEvent
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class PDFViewer :  Hilt_PDFViewer<FragmentPdfViewerBinding>() {
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Set together with mPdfRenderer in openRenderer and closed with it in closeRenderer;
     * closeRenderer checks only mPdfRenderer, so the two are always assigned as a pair.
     */
    private lateinit var mFileDescriptor: ParcelFileDescriptor
    private lateinit var mPdfRenderer: PdfRenderer
    private lateinit var message: org.galsavik.meet.chat.model.ChatMessage
    /**
     * True only while a download started from the toolbar button is running; it makes
     * handleDownloadSuccess show a toast instead of replacing the open document, and both
     * completion handlers reset it.
     */
    private var isDownloadManual: Boolean = false
    /**
     * Id of the WorkManager job on the non-JioDrive route; cleared when the job finishes, so
     * onDetach cancels only a job still running.
     */
    private var downloadUUID: UUID? = null

    /**
     * Download source only on the JioDrive route, and only when startDownload is called with true.
     */
    private var documentUrl: String = ""
    /**
     * Local file path that loadData opens; it comes from the arguments and is replaced by the
     * downloaded file's path.
     */
    var url: String? = ""
    var name: String? = ""
    var canDelete: Boolean = false
    var downloadURL: String? = ""
    var conversationId: String? = ""
    var fileID: String? = ""

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility
    private var alertDialogDeleteFile: AlertDialog? = null
    private var chatAttachmentMoreOptionsDialog: ChatAttachmentMoreOptionsDialog? = null
    private var messageID: String? = ""
    private val chatMainViewModel: ChatViewModel by viewModels()

    /**
     * Receives JioDrive SDK results; progress is ignored and the Parcelable members write nothing.
     */
    private val downloadListener = object : FileDownloadManager.DownloadFileListener {
        override fun onDownloadComplete(status: DownloadStatus?) {
            handleDownloadSuccess(status)
        }

        override fun describeContents(): Int = 0
        override fun onDownloadProgress(percent: Int) {}
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        override fun onDownloadFailed(status: DownloadStatus?) {
            handleDownloadFailed(status)
        }
    }

    /**
     * After a token refresh caused by an unauthorized download failure, reopens whatever path url
     * holds.
     */
    private val refreshTokenListener = object : RefreshTokenListener {
        override fun onCompleted() {
            loadData()
        }
    }

    /**
     * Resets the manual flag first, so a later automatic download is displayed; UI changes are
     * launched on Dispatchers.Main so they run on the main thread whichever thread reports the
     * failure.
     */
    private fun handleDownloadFailed(status: DownloadStatus?) {
        isDownloadManual = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressCircularBar.gone()
            setError(getString(R.string.downloading_failed), "")
        }
        // Only the failCause "unauthorized" triggers a token refresh.
        if (status?.failCause == "unauthorized") {
            checkAndInitiateRefreshToken()
        }
    }

    /**
     * Observes with viewLifecycleOwner, so observation stops when the view is destroyed. A
     * finished state is SUCCEEDED, FAILED or CANCELLED; only SUCCEEDED reads the worker's output
     * paths, and the others are reported as a failure for downloadURL.
     */
    private fun observeDownload(downloadUUID: UUID) {
        val workInfoLiveData =
            WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(downloadUUID)
        workInfoLiveData.observe(viewLifecycleOwner) { workInfo ->
            if (workInfo != null && workInfo.state.isFinished) {
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    val localPath = workInfo.outputData.getString("KEY_LOCAL_PATH")
                    val remoteUrl =
                        workInfo.outputData.getString("KEY_REMOTE_URL")
                    handleDownloadSuccess(DownloadStatus(remoteUrl, localPath))
                } else {
                    handleDownloadFailed(DownloadStatus(downloadURL ?: "", ""))
                }
                // Cleared so onDetach does not cancel a job that has already finished.
                this.downloadUUID = null
            }
        }
    }

    private fun handleDownloadSuccess(status: DownloadStatus?) {
        // A manual download only reports completion; otherwise the downloaded file is shown
        if (!isDownloadManual) {
            // A null status leaves url empty, which loadData turns into the file-not-found error.
            url = status?.localUrl ?: ""
            if (url?.startsWith("file://") == true) {
                url = status?.localUrl?.split("file://")?.let {
                    Uri.parse(it[1]).path
                }
            }
            lifecycleScope.launch(Dispatchers.Main) {
                binding.progressCircularBar.gone()
                loadData()
            }
        } else {
            isDownloadManual = false
            CustomView.ShowShortToast(
                requireContext(),
                getString(R.string.file_download_complete)
            )
        }
        // Tracked for both automatic and manual downloads.
        ChatUtil.trackSuccessEvent(
            diagnosticsRepository,
            "button_click",
            "download_file"
        )
    }

    private fun checkAndInitiateRefreshToken() {
        JioDriveWrapper.refreshToken(context, sharedPreferencesManager, refreshTokenListener)
    }

    /**
     * Does nothing when url is null; an empty or nonexistent path shows the not-found message.
     */
    private fun loadData() {
        url?.run {
            val file = File(this)
            if (file.exists()) {
                setData(file)
            } else {
                setError("File not found", "")
            }
        }
    }

    private fun checkPermission(): Boolean {
        return PermissionUtil.checkReadWriteExternalStoragePermission(requireContext())
    }

    private fun requestPermission() {
        PermissionUtil.requestReadWriteExternalStoragePermission(requireActivity(), 200)
    }

    /**
     * PdfRenderer raises SecurityException for a password-protected PDF, and that case gets its
     * own message. Any other failure, including showPages finding that no renderer was ever
     * opened, shows the invalid-file message.
     */
    private fun setData(file: File) {
        try {
            openRenderer(file.absolutePath)
            showPages()
        } catch (e: SecurityException) {
            setError(
                getString(R.string.file_password_protected),
                getString(R.string.file_download_and_open_msg)
            )
        } catch (e: Exception) {
            setError(getString(R.string.invalid_file), getString(R.string.file_open_error))
        }
    }

    /**
     * Opens the new file fully before closing the previous renderer, so a failed open leaves the
     * old fields untouched. If PdfRenderer rejects the file, the descriptor just opened is closed
     * before the exception is rethrown.
     */
    private fun openRenderer(path: String?) {
        path?.let {

            try {
                val descriptor =
                    ParcelFileDescriptor.open(File(it), ParcelFileDescriptor.MODE_READ_ONLY)
                val renderer = try {
                    PdfRenderer(descriptor)
                } catch (e: Exception) {
                    descriptor.close()
                    throw e
                }
                closeRenderer()
                mFileDescriptor = descriptor
                mPdfRenderer = renderer
            } catch (e: IOException) {
                setError(getString(R.string.invalid_file), getString(R.string.file_open_error))
            }
        }
    }

    /**
     * Shows the info view with both messages; the page list and the progress bar keep their
     * current visibility.
     */
    private fun setError(error: String, secondaryError: String) {
        showInFoView()
        binding.errorMessageText.text = error
        binding.errorSecondaryMessageText.text = secondaryError

    }

    /**
     * The title is the file name; each click lambda routes to a static handler in the companion
     * object, passing this fragment.
     */
    private fun setupToolbar() {
        val layoutHeader = binding.layoutHeader
        layoutHeader.textTitle.text = name
        layoutHeader.buttonDownload.setOnClickListener { onDownloadClicked(this, it) }
        (layoutHeader.toolbar as MaterialToolbar).apply {
            setNavigationIconTint(
                ContextCompat.getColor(requireContext(), R.color.light_blue)
            )
            navigationIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_arrow)
            setNavigationOnClickListener { onCloseClicked(this@PDFViewer, it) }
        }
        layoutHeader.imageBtnShare.setOnClickListener { onMoreOptionsClicked(this, it) }
    }

    /**
     * Outside taps do not close the dialog. A non-blank url is opened directly; otherwise
     * startDownload(true) runs with the manual flag cleared, so a successful download opens in the
     * viewer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        setupToolbar()
        // The view model reports a completed delete here; true closes the viewer.
        chatMainViewModel.deleteSuccessEvent.observe(this@PDFViewer) {
            if (it) {
                deleteAndDismissDialog()
            }
        }
        if (url?.isBlank() == false) {
            loadData()
        } else {
            isDownloadManual = false
            startDownload(true)
        }
    }

    /**
     * isDeleted picks the source: the JioDrive route downloads documentUrl when true and
     * downloadURL when false and passes the flag as given, while the WorkManager route always
     * downloads downloadURL and passes the flag inverted. JioDrive results return through
     * downloadListener, WorkManager results through observeDownload; with no connection only a
     * toast is shown.
     */
    private fun startDownload(isDeleted: Boolean) {
        if (requireContext().isInternetAvailable()) {
            if (ResultErrorHandler.isJioDriveEnabled(TenantConfig)) {
                JioDriveAPI.startDownloadWithUrl(
                    requireContext(),
                    if (isDeleted) documentUrl else downloadURL,
                    name,
                    conversationId,
                    isDeleted
                )
            } else {
                downloadUUID = ChatUtil.startDownloadWithUrl(
                    requireContext(),
                    downloadURL ?: "",
                    name ?: "", !isDeleted
                )
                downloadUUID?.let { observeDownload(it) }
            }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    /**
     * Screen metrics from the default display are passed to the adapter along with the open
     * renderer; each call replaces the adapter.
     */
    private fun showPages() {
        hideInFoView()

        val metrics = DisplayMetrics().apply {
            activity?.windowManager?.defaultDisplay?.getMetrics(this)
        }

        binding.pdfContent.adapter = PDFPageAdapter(mPdfRenderer, metrics, requireContext())
        binding.pdfContent.visible()
        binding.progressCircularBar.gone()
    }

    private fun hideInFoView() {
        binding.infoView.visibility = View.GONE
    }

    private fun showInFoView() {
        binding.infoView.visibility = View.VISIBLE
    }

    /**
     * Called from onDismiss to release the file; before any file has opened, the initialized check
     * makes this a no-op. Close failures are only printed.
     */
    private fun closeRenderer() {
        try {
            if (this::mPdfRenderer.isInitialized) {
                mPdfRenderer.close()
                mFileDescriptor.close()
            }

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the layout by hand. Each required child is looked up in turn, and missingId always
     * names the one being sought, so the exception reports the first view absent from the layout;
     * inflation uses no parent.
     */
    override fun provideBinding(inflater: LayoutInflater): FragmentPdfViewerBinding {
        val view = inflater.inflate(R.layout.fragment_pdf_viewer, null, false)
        // Tracks the first required child view that is missing from the layout
        var missingId = R.id.errorMessageText
        val errorMessageText = ViewBindings.findChildViewById<TextView>(view, R.id.errorMessageText)
        if (errorMessageText != null) {
            missingId = R.id.errorSecondaryMessageText
            val errorSecondaryMessageText =
                ViewBindings.findChildViewById<TextView>(view, R.id.errorSecondaryMessageText)
            if (errorSecondaryMessageText != null) {
                missingId = R.id.infoView
                val infoView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.infoView)
                if (infoView != null) {
                    missingId = R.id.layoutHeader
                    val layoutHeaderView = ViewBindings.findChildViewById<View>(view, R.id.layoutHeader)
                    if (layoutHeaderView != null) {
                        val layoutHeader = ProfileHeaderBinding.bind(layoutHeaderView)
                        missingId = R.id.pdfContent
                        val pdfContent =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.pdfContent)
                        if (pdfContent != null) {
                            missingId = R.id.progress_circular_bar
                            val progressCircularBar =
                                ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_circular_bar)
                            if (progressCircularBar != null) {
                                return FragmentPdfViewerBinding(
                                    view as ConstraintLayout,
                                    errorMessageText,
                                    errorSecondaryMessageText,
                                    infoView,
                                    layoutHeader,
                                    pdfContent,
                                    progressCircularBar
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reads the bundle built by getInstance; message is assigned only when a ChatMessage is
     * present, and the VIEW_INFO option reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ChatDialogFragmentStyle)
        arguments?.let {
            url = it.getString(PDF_URL)
            name = it.getString(NAME)
            conversationId = it.getString(CONVERSATION_ID)
            downloadURL = it.getString(DOWNLOAD_URL)
            documentUrl = it.getString(DOCUMENT_URL, "")
            messageID = it.getString(MESSAGE_ID, "")
            fileID = it.getString(FILE_ID, "")
            canDelete = it.getBoolean(CAN_DELETE, false)
            val chatMessage = it.getParcelable<ChatMessage>(CHAT_MESSAGE)
            chatMessage?.run {
                message = this
            }
        }
    }

    /**
     * Registers the JioDrive listener here, so it is in place before onViewCreated can start a
     * download.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setDownloadListener()
    }

    /**
     * Closes child dialogs and the renderer, then notifies the parent if it implements
     * OnDismissChild.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        alertDialogDeleteFile?.dismiss()
        alertDialogDeleteFile = null
        chatAttachmentMoreOptionsDialog?.dismissDialogFragmentSafely()
        chatAttachmentMoreOptionsDialog = null
        ChatDialogUtil.dismissChatAttachmentInfoDialog()
        closeRenderer()
        if (parentFragment is OnDismissChild) {
            (parentFragment as OnDismissChild).onDismissChild()
        }
    }

    /**
     * The parent is told only when messageID is non-null and the parent implements
     * OnMessageDeleteFromPreview; the viewer is dismissed either way.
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
     * Undoes onAttach: on JioDrive tenants the listener is removed, otherwise a WorkManager job
     * that is still running is cancelled.
     */
    override fun onDetach() {
        super.onDetach()
        if (ResultErrorHandler.isJioDriveEnabled(TenantConfig)) {
            JioDriveAPI.removeDownloadListener(requireContext(), downloadListener)
        } else {
            downloadUUID?.let {
                WorkManager.getInstance(requireContext()).cancelWorkById(it)
            }
        }

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    private fun setDownloadListener() {
        if (ResultErrorHandler.isJioDriveEnabled(TenantConfig)) {
            JioDriveAPI.addDownloadListener(requireContext(), downloadListener)
        }
    }

    /**
     * Only DeleteMessageEvent is handled here; other events reach the base class alone.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is DeleteMessageEvent) {
            onFileDeleteEventFromSocket(event)
        }
    }

    /**
     * Closes the delete dialog held by HelperUtility and the options dialog, leaving the viewer
     * open.
     */
    fun dismissAllDialog() {
        HelperUtility.dismissDeleteDialog()
        chatAttachmentMoreOptionsDialog?.dismissDialogFragmentSafely()
    }

    /**
     * A null recipients object or id list counts as no match, so the viewer stays open.
     */
    private fun onFileDeleteEventFromSocket(it: DeleteMessageEvent) {
        if (it.deleteChatModelRecipients?.messageIds?.contains(messageID) == true) {
            deleteAndDismissDialog()
        }
    }

    companion object {
        /**
         * Argument keys shared by getInstance and onCreate.
         */
        private const val CAN_DELETE = "canDelete"
        private const val CHAT_MESSAGE = "chatMessage"
        private const val CONVERSATION_ID = "conversationID"
        private const val DOCUMENT_URL = "document_url"
        private const val DOWNLOAD_URL = "downloadURL"
        private const val FILE_ID = "fileID"
        private const val MESSAGE_ID = "messageID"
        private const val NAME = "name"
        private const val PDF_URL = "pdfUrl"
        private const val TAG = "PDFViewer"

        /**
         * pdfURL may be null or blank, which makes the viewer download the file when its view is
         * created.
         */
        fun getInstance(
            pdfURL: String?,
            name: String?,
            downloadURL: String,
            conversationID: String,
            documentUrl: String,
            fileID: String,
            messageID: String,
            canDelete: Boolean,
            message: ChatMessage,
        ): PDFViewer {
            val args = Bundle()
            args.putString(PDF_URL, pdfURL)
            args.putString(NAME, name)
            args.putString(DOWNLOAD_URL, downloadURL)
            args.putString(CONVERSATION_ID, conversationID)
            args.putString(DOCUMENT_URL, documentUrl)
            args.putString(FILE_ID, fileID)
            args.putString(MESSAGE_ID, messageID)
            args.putBoolean(CAN_DELETE, canDelete)
            args.putParcelable(CHAT_MESSAGE, message)
            return PDFViewer().apply {
                arguments = args
            }
        }

        // The handlers of the click lambdas above, which PDFViewerClickListener names.
        @JvmStatic
        fun onDownloadClicked(viewer: PDFViewer, view: View?): Unit = with(viewer) {
            if (ChatUtil.isDownloadNotAllowedForTenant(sharedPreferencesManager)) {
                CustomView.ShowShortToast(
                    context,
                    getString(R.string.file_disabled_message)
                )
                return@with
            }
            if (checkPermission() || Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                isDownloadManual = true
                startDownload(false)
            } else {
                requestPermission()
            }
        }

        @JvmStatic
        fun onCloseClicked(viewer: PDFViewer, view: View?): Unit = with(viewer) {
            dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onMoreOptionsClicked(viewer: PDFViewer, view: View?): Unit = with(viewer) {
            chatAttachmentMoreOptionsDialog = ChatAttachmentMoreOptionsDialog(
                false,
                canDelete,
                object : ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener {
                    override fun onOptionSelected(chatOptions: ChatOptions) {
                        when (chatOptions) {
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

                            else -> {}
                        }
                    }
                }
            )
            chatAttachmentMoreOptionsDialog?.show(
                requireActivity().supportFragmentManager,
                "ChatAttachmentMoreOptionsDialog"
            )
        }
    }

    /**
     * Confirming starts the delete, but the viewer closes only when ChatViewModel's
     * deleteSuccessEvent or a socket delete event reports it. The confirmation is dismissed only
     * while the activity is not finishing and the fragment is still added.
     */
    fun showFileDeleteDialog() {
        alertDialogDeleteFile = alert(
            message = getString(R.string.delete_file_confirmation_msg),
            positiveText = getString(R.string.delete_file),
            positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                DeleteChatMessageAndFile.deleteChatFile(
                    viewLifecycleOwner,
                    chatMainViewModel,
                    messageID,
                    conversationId,
                    fileID,
                    requireContext(),
                    sharedPreferencesManager
                )
                if (activity?.isFinishing == false && isAdded) {
                    dialog.dismiss()
                }
            },
            negativeText = getString(R.string.cancel),
            negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

}
