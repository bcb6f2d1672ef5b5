/*
 * Shows a whiteboard web page in a WebView inside a Compose scaffold, with optional top and bottom
 * banners, and saves files the page offers for download. onViewCreated reads the page URL from the
 * arguments and sets the Compose content, and LoadUI collects two view-model flows of (text,
 * visible) pairs to drive the banners. The WebView's download listener stores the offered download
 * in downloadListenerData and asks for storage permission on API 30 and below. Once the download
 * can go ahead, downLoadFile picks a file type and downloadData decodes the base64 payload into a
 * new MediaStore Downloads entry, then posts a notification that opens it.
 * onRequestPermissionsResult retries the stored download, and onStop clears it.
 */
package org.galsavik.meet.whiteboard.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.NotificationChannelExtensions
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.JioShareScreenTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.ShowHideCircularIndicator
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.whiteboard.model.DownloadListenerData
import org.galsavik.meet.whiteboard.viewmodel.WhiteBoardViewModel
import java.io.File

@AndroidEntryPoint
class WhiteBoardFragment : Hilt_WhiteBoardFragment() {

    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity throws
     * ClassCastException there; used for the permission request and the rationale.
     */
    private lateinit var appCompatActivity: AppCompatActivity
    /**
     * Scoped to the host activity, so the same instance, with its text flows and stop flag, is
     * shared with anything else in that activity.
     */
    val whiteBoardViewModel: WhiteBoardViewModel by activityViewModels()
    /**
     * The last download the page offered. The download listener writes it before checking
     * permission, so the permission result can retry it. downLoadFile reads it with !!, and onStop
     * resets it to null.
     */
    private var downloadListenerData: DownloadListenerData? = null
    /**
     * Filled from the "whiteBoardUrl" argument in onViewCreated and loaded once by the WebView
     * factory.
     */
    private var webLink: String = ""
    private lateinit var composeView: ComposeView

    companion object {
        const val TAG = "WhiteBoardFragment"

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appCompatActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view detaches, so the WebView and flow collection end with the fragment's view.
        composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives the default "", but if arguments itself is null the safe call yields
        // null and toString() turns it into the text "null".
        webLink = arguments?.getString("whiteBoardUrl", "").toString()
        composeView.setContent {
            AppTheme(false) {
                LoadUI()
            }
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnusedMaterial3ScaffoldPaddingParameter")
    @Composable
    fun LoadUI() {
        // Both flows carry a Pair whose first value is the text to show and whose second value
        // says whether to show it. Collection pauses while the lifecycle is below STARTED.
        val hostState by whiteBoardViewModel.whiteBoardHostTextStateFlow.collectAsStateWithLifecycle()
        val participantState by whiteBoardViewModel.whiteBoardParticipantTextStateFlow.collectAsStateWithLifecycle()
        // The top bar appears only while the participant flag is true, and its action sets the
        // view model's stop flag to true. The Scaffold's padding is handed to the web view so the
        // page is not drawn under the bars.
        Scaffold(
            topBar = {
                if (participantState.second)
                    JioShareScreenTopBar(
                        title = participantState.first,
                        actionItemClick = {
                            whiteBoardViewModel.setCoHostStopWhiteBoard(true)
                        },
                        actionItemTitle = stringResource(id = R.string.conference_header_stop)
                    )
            },
            bottomBar = {
                ShowBottomHostText(whiteBoardViewModelState = hostState)
            },
            containerColor = Color.White,
            content = {
                LoadWhiteboardWebView(it)
            })
    }

    @Composable
    private fun ShowBottomHostText(whiteBoardViewModelState: Pair<String, Boolean>) {

        // When the flag is false nothing is emitted, so the bottom bar takes no height.
        if (whiteBoardViewModelState.second)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center,
            )
            {
                Text(
                    text = whiteBoardViewModelState.first,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(colorResource(id = R.color.whiteboard_host_bg))
                        .padding(5.dp),
                    color = Color.White,
                    style = AppTypography().body4,
                    textAlign = TextAlign.Center,
                )
            }
    }

    @Composable
    private fun LoadWhiteboardWebView(paddingValues: PaddingValues) {
        // Remembered local state: it turns true in onPageStarted and false in onPageFinished or
        // onReceivedError, which shows or hides the progress indicator drawn above the web view.
        var progressDialogState by remember { mutableStateOf(false) }
        if (progressDialogState) {
            ShowHideCircularIndicator()
        }

        // The factory runs once when the AndroidView enters the composition. Recompositions caused
        // by the progress state therefore do not rebuild the WebView or reload the URL.
        AndroidView(
            factory = {
                WebView(it).apply {
                    settings.loadWithOverviewMode = true //load page in zoom out mode
                    settings.useWideViewPort = true
                    settings.builtInZoomControls = true
                    // JavaScript and DOM storage are turned on so the page's scripts and its local
                    // storage work inside the WebView.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            progressDialogState = false
                            Logger.info(TAG, "showWhiteBoard() onPageFinished() ")
                        }

                        override fun onPageStarted(
                            view: WebView?,
                            s: String?,
                            favicon: Bitmap?,
                        ) {
                            Log.i(TAG, "showWhiteBoard() onPageStarted() ")
                            super.onPageStarted(view, s, favicon)
                            progressDialogState = true

                        }

                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?,
                        ) {
                            super.onReceivedError(view, request, error)
                            Logger.info(TAG, "showWhiteBoard() onReceivedError ")
                            progressDialogState = false
                        }
                        
                        // Every navigation is loaded into this same WebView, and returning true
                        // stops the system from handling it, so links never leave the fragment. A
                        // null request gives the text "null" as the URL.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            view?.loadUrl(request?.url.toString())
                            return true
                        }
                    }
                    loadUrl(webLink)
                    // The data is stored first so that, if permission has to be requested,
                    // onRequestPermissionsResult can start the same download later.
                    setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                        downloadListenerData = DownloadListenerData(
                            url,
                            userAgent,
                            contentDisposition,
                            mimetype,
                            contentLength
                        )
                        Logger.info(
                            TAG,
                            "onDownloadStart(): $url $contentDisposition $mimetype $contentLength"
                        )
                        // On API 30 and below, writing to shared storage needs
                        // WRITE_EXTERNAL_STORAGE. Without it, the listener asks for it and
                        // returns; the download then resumes only from onRequestPermissionsResult.
                        // Newer versions go straight to downLoadFile.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                            if (!PermissionUtil.hasPermissions(
                                    activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                )
                            ) {
                                PermissionUtil.requestPermissionForExternalStorage(
                                    appCompatActivity
                                )
                                return@setDownloadListener
                            }
                        }
                        downLoadFile(url)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(paddingValues),
        )
    }

    /**
     * Registers the channel that showDownloadCompleteNotification posts to, with a description and
     * the default notification sound. It is called before every notify.
     */
    private fun createNotificationChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelExtensions.prepare()
            val channelID = NotificationChannelExtensions.createChannel()
            channelID.description =
                context.resources.getString(R.string.lorlaNia_video_calling_app)
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channelID.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttributes
            )

            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channelID)
        }
    }

    /**
     * Picks the extension by searching the URL text for a MIME type. For example,
     * "data:image/png;base64,..." gives a random name plus ".png", and "application/pdf" gives
     * ".pdf". Any other type matches no branch, so nothing is saved and no toast is shown. Both
     * callers set downloadListenerData before calling, which the !! relies on.
     */
    private fun downLoadFile(url: String) {
        when {
            url.contains("image/png") -> {
                downloadData(downloadListenerData!!, ChatUtil.getRandomName() + ".png")
            }
            url.contains("application/pdf") -> {
                downloadData(downloadListenerData!!, ChatUtil.getRandomName() + ".pdf")
            }
        }
    }

    /**
     * Runs on the IO dispatcher in lifecycleScope, so the work is cancelled when the fragment is
     * destroyed.
     */
    private fun downloadData(data: DownloadListenerData, fileName: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val resolver = requireContext().contentResolver
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                // The MIME type comes back from the file name: any name containing "png" is stored
                // as image/png, and every other name as application/pdf.
                contentValues.put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    if (fileName.contains("png")) "image/png" else "application/pdf"
                )
                // API 29 and above place the entry in Downloads by relative path. Older versions
                // need the absolute file path in the DATA column instead.
                if (SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS
                    )
                } else {
                    contentValues.put(
                        MediaStore.MediaColumns.DATA,
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        ).path + "/" + fileName
                    )
                }
                // If the insert returns null, the coroutine ends with neither a success toast nor
                // a failure toast.
                val uri = resolver.insert(
                    MediaStore.Files.getContentUri("external"),
                    contentValues
                )
                    ?: return@launch
                resolver.openOutputStream(uri).use {
                    // Everything after the first "base64," is decoded with default flags. A URL
                    // without that marker is decoded whole, and malformed base64 throws
                    // IllegalArgumentException, which ends in the failure toast below.
                    val imageBytes = Base64.decode(data.url.substringAfter("base64,"), 0)
                    it?.write(imageBytes)
                    it?.flush()
                    it?.close()

                    // Toasts and the notification need the main thread. getPath turns the
                    // MediaStore URI back into a file path so FileProvider can build a shareable
                    // URI.
                    withContext(Dispatchers.Main) {
                        val applicationContext: Context = requireActivity().applicationContext
                        val filePath = getPath(requireContext(), uri)
                        showDownloadCompleteNotification(applicationContext, File(filePath))
                        CustomView.ShowShortToast(
                            context = context,
                            message = requireContext().getString(R.string.file_download_complete)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception in the block, including a decode failure or a FileProvider error,
                // lands here and shows the failure toast on the main thread.
                withContext(Dispatchers.Main) {
                    CustomView.ShowShortToast(
                        context = context,
                        message = requireContext().getString(R.string.downloading_failed)
                    )
                }
                Log.e(TAG, e.localizedMessage)
            }
        }
    }

    /**
     * Returns the DATA column of the first row for the given URI, or "" when the query returns no
     * cursor. getColumnIndexOrThrow throws if the provider has no such column.
     */
    fun getPath(context: Context, uri: Uri): String {
        val cursor =
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        if (cursor != null) cursor.use {
            val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        }
        return ""
    }

    fun showDownloadCompleteNotification(context: Context, file: File) {
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "LorlaNia notification channel")
        val alarmSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val openFileIntent = Intent(Intent.ACTION_VIEW)
        // The authority must match the FileProvider declared for the app, and getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        val fileUri: Uri = FileProvider.getUriForFile(
            context,
            "com.galsavik.meet.lite.fileprovider",
            file
        )
        // The MIME type comes from the file's extension, so ".pdf" maps to application/pdf and
        // ".png" to image/png, letting the viewer chooser offer matching apps.
        openFileIntent.setDataAndType(
            fileUri,
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension),
        )
        // The grant flags let the app that opens the intent read, and write, the content URI
        // without holding storage permission itself.
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        openFileIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone. Request code 0 is the same for every download, so FLAG_UPDATE_CURRENT replaces
        // the extras of any earlier pending intent that matches.
        val pendingIntent = if (SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                0,
                openFileIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                openFileIntent,
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_notification_small_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("${file.name} ${context.getStringByLocale(R.string.downloaded)}")
            .setAutoCancel(true)
            .setSound(alarmSound)
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // If android Oreo then create notification channel
        createNotificationChannel(context)
        // The ID is the current time in milliseconds truncated to Int, so downloads finished at
        // different moments get separate notifications rather than replacing one another.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // 211 is handled as the storage request. Only the first result is checked. An empty
            // result, as from a cancelled dialog, does nothing.
            211 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The stored data is read again rather than passed in, so a download
                        // cleared by onStop before the result arrives is not retried.
                        downloadListenerData?.let {
                            downLoadFile(it.url)
                        }
                    } else {
                        // A denial leaves downloadListenerData in place until onStop clears it.
                        PermissionUtil.showRationalForExternalStorage(appCompatActivity)
                    }
                }
            }
        }
    }

    /**
     * Leaving the foreground drops any pending download and resets the stop flag to false, so a
     * true set by the top-bar action does not persist in the shared view model.
     */
    override fun onStop() {
        super.onStop()
        downloadListenerData = null
        whiteBoardViewModel.setCoHostStopWhiteBoard(false)
    }
}
