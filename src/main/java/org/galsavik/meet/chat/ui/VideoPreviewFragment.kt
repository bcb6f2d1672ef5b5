/*
 * Shows a full-screen dialog that previews a video or audio attachment, with a caption field,
 * before it is sent. onViewCreated reads the arguments into fields, sets up the toolbar, then
 * initUI loads a thumbnail and wires the clicks. Tapping play calls initializePlayer, which plays
 * the local path or fetches a playback URL through JioDriveAPI. Once prepared, a MediaController
 * is moved into videoViewWrapper and a main-thread handler re-shows it every second until
 * onDetach. Send and back both pass urlMap, a sent flag and the caption to a SendPreviewResult
 * parent, then dismiss.
 */
package org.galsavik.meet.chat.ui

import android.media.MediaPlayer
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.databinding2.FragmentVideoPreviewBinding
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.exception.JioTejException
import com.vallelia.jio.jiosdk.system.JioFile
import com.vallelia.jio.jiosdk.util.JioUtils
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.util.FileUtil
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.isTextNotEmpty
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.common.util.loadCoilRequest
import org.galsavik.meet.common.util.loadWithCoil
import org.galsavik.meet.jiocloud.RefreshTokenListener
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class VideoPreviewFragment : ViewBindingDialogFragment<FragmentVideoPreviewBinding>() {

    /**
     * Filled only from the "urlMap" argument and null without it; every read uses a fallback:
     * "?size=m" for the transcoded URL, and an empty string for "FILE_NAME" and the playback URL.
     */
    private var urlMap: HashMap<String, String>? = null
    /**
     * After readBundle this is never null, because getString with a default returns "" when the
     * key is missing. Empty selects the remote branches in downloadTranscodeImage and
     * initializePlayer.
     */
    private var uploadedFilePath: String? = null
    private var caption: String? = null
    /**
     * Set only in readBundle; with no arguments both stay uninitialized, and the remote branches
     * would throw on reading them.
     */
    private lateinit var conversationId: String
    private lateinit var jioUserId: String
    /**
     * Created only in onVideoPrepared, so the runnable may only run after a prepare has happened.
     */
    private lateinit var controller: MediaController

    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager

    var matches = arrayOf(".mp3", ".aa3", ".mpa", ".wav", ".ogg", ".flac", ".m4a")

    /**
     * Matches the path's end against each entry in matches, ignoring case, and returns on the
     * first hit: "song.FLAC" gives true, "clip.mp4" gives false. The path must not be null because
     * of the !!.
     */
    private fun checkAudio(uploadedFilePath: String?): Boolean {
        matches.forEach {
            if (uploadedFilePath!!.endsWith(it, true)) {
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Pans the window rather than resizing it when the keyboard opens for the caption field.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the pending runnable; without this, run() keeps reposting itself and calling
        // controller.show after the fragment has left.
        handler.removeCallbacks(runnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readBundle must run first, because setupToolbar and initUI read the fields it fills.
        readBundle()
        setupToolbar()
        initUI()
        // Sends the hardware back key to onBackPressed so the caption is still reported; returning
        // true consumes the key.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Passed to the thumbnail loads as their auth-error callback. It refreshes only when
     * TenantConfig reports the token invalid, and refreshTokenListener then reloads the thumbnail.
     */
    private val checkAndInitiateRefreshToken = {
        if (TenantConfig.isJioCloudTokenInvalid()) {
            JioDriveWrapper.refreshToken(requireContext(), sharedPreferencesManager, refreshTokenListener)
        }
    }

    private val refreshTokenListener = object : RefreshTokenListener
    {
        override fun onCompleted() {
            downloadTranscodeImage()
        }
    }

    /**
     * Picks a thumbnail source. If the token is invalid: an audio path only shows the thumbnail
     * view and hides videoView; otherwise a local path loads as a file Uri, else the transcoded
     * URL goes through JioUtils.getGlideURL. Both loads use the audio-file drawable as placeholder
     * and error image. A valid token loads the local path, with a fallback from FileUtil based on
     * FILE_NAME.
     */
    private fun downloadTranscodeImage() {
        if (TenantConfig.isJioCloudTokenInvalid()) {
            if (checkAudio(uploadedFilePath)) {
                binding.imageVideoThumbnail.visibility = View.VISIBLE
                binding.videoView.visibility = View.GONE
            }
            else {
                // Skips loading when the fragment has no view, for example when the refresh
                // listener fires late.
                view?.let {
                    if (uploadedFilePath.isValidAndNotEmpty()) {
                        binding.imageVideoThumbnail.loadCoilRequest(
                            Uri.fromFile(File(uploadedFilePath ?: "")),
                            placeholder = R.drawable.ic_audio_file,
                            error = R.drawable.ic_audio_file,
                            onHttpRequestAuthError = checkAndInitiateRefreshToken,
                            onRequestSuccess = {
                                binding.imageVideoThumbnail.visibility = View.VISIBLE
                            }
                        )
                    }
                    else {
                        binding.imageVideoThumbnail.loadCoilRequest(
                            JioUtils.getGlideURL((urlMap?.get("lorlania_image_transcoded_url")
                                    ?: "?size=m"), conversationId, jioUserId, requireContext()),
                            placeholder = R.drawable.ic_audio_file,
                            error = R.drawable.ic_audio_file,
                            onHttpRequestAuthError = checkAndInitiateRefreshToken,
                            onRequestSuccess = {
                                binding.imageVideoThumbnail.visibility = View.VISIBLE
                            }
                        )
                    }
                }
            }
        }
        else {
            uploadedFilePath?.let {
                binding.imageVideoThumbnail.loadWithCoil(it, FileUtil.getFileThumbnailByMimeType(urlMap?.get("FILE_NAME") ?: ""))
            }
        }
    }

    /**
     * Inflated without a parent, so layout params come from the dialog window.
     */
    override fun provideBinding(inflater: LayoutInflater): FragmentVideoPreviewBinding =
        FragmentVideoPreviewBinding.bind(inflater.inflate(R.layout.fragment_video_preview, null, false))

    /**
     * Initializing UI
     * */
    private fun initUI() {
        downloadTranscodeImage()
        // Keeps any text already in the field, so the argument caption fills only an empty field.
        if (!binding.editTextAddCaption.isTextNotEmpty()) binding.editTextAddCaption.setText(caption)
        setOnClickListeners()
    }

    /**
     * Initialize Video Player
     *
     * @param videoUrl: video cloud url
     * */
    private fun initializePlayer(videoUrl: String) {
        val binding = binding

        // For audio the thumbnail stays visible, and the local path plays behind it.
        if (checkAudio(uploadedFilePath)) {
            binding.imageVideoThumbnail.visible()
            binding.imagePlayPauseIcon.gone()
            binding.videoView.visible()
            binding.videoView.setVideoPath(uploadedFilePath)
        }
        else {
            if (uploadedFilePath.isNullOrEmpty()) {
                // Asynchronous: the URI is set in onPlaybackUrl, and onFault shows the failure
                // dialog instead.
                JioDriveAPI.getPlaybackUrl(
                    activity,
                    videoUrl,
                    conversationId,
                    object : JioFile.IFilePlaybackUrl {
                        override fun onPlaybackUrl(url: String?) {
                            try {
                                binding.imageVideoThumbnail.gone()
                                binding.imagePlayPauseIcon.gone()
                                binding.videoView.visible()
                                binding.videoView.setVideoURI(
                                    Uri.parse(
                                        url
                                    )
                                )
                            } catch (e: Exception) {
                                binding.imagePlayPauseIcon.visible()
                                binding.imageVideoThumbnail.visible()
                                binding.videoView.gone()
                                Logger.error(
                                    "errorInVideoPreview..error",
                                    e.message
                                )
                            }
                        }

                        override fun onFault(e: JioTejException?) {
                            showError()
                        }
                    })
            }
            else {
                binding.imageVideoThumbnail.gone()
                binding.imagePlayPauseIcon.gone()
                binding.videoView.visible()
                binding.videoView.setVideoPath(uploadedFilePath)
            }
        }
            // Re-attached on every play tap, replacing the earlier listeners; for the remote path
            // they are in place before the URL arrives.
            binding.videoView.apply {
                setOnPreparedListener { `onVideoPrepared$lambda$6`(this@VideoPreviewFragment, binding, it) }
                setOnErrorListener { mp, what, extra ->
                    binding.imagePlayPauseIcon.visible()
                    binding.imageVideoThumbnail.visible()
                    binding.videoView.gone()
                    showError()
                    // Returning true marks the error as handled, so VideoView shows no dialog of
                    // its own and does not call the completion listener.
                    `onVideoError$lambda$7`(mp, what, extra)
                }
                setOnCompletionListener {
                    // Rewinds so the next play starts from the beginning, and hides the wrapper
                    // that holds the controller.
                    seekTo(0)
                    binding.imagePlayPauseIcon.visible()
                    binding.videoViewWrapper.visibility = View.INVISIBLE
                }
            }
    }

    /**
     * handle onBackPress
     * */
    private fun onBackPressed() {
        (parentFragment as? SendPreviewResult)?.getPreviewResult(
            urlMap,
            false,
            binding.editTextAddCaption.text.toString()
        )
        // Closes after the parent has received urlMap, false and the caption; a parent that is not
        // a SendPreviewResult gets nothing, but the dialog still closes.
        dismiss()
    }

    /**
     * Read arguments
     * */
    private fun readBundle() {
        arguments?.let {
            @Suppress("UNCHECKED_CAST")
            if (it.getSerializable("urlMap") != null) urlMap = it.getSerializable("urlMap") as HashMap<String, String>
            conversationId = it.getString("conversationId", "")
            jioUserId = it.getString("jioUserId", "")
            uploadedFilePath = it.getString("uploadedFilePath", "")
            caption = it.getString("Caption", "")
        }
    }

    /**
     * set on click listeners to views
     * */
    private fun setOnClickListeners() {
        // Play and send use the single-click guard; the back arrow uses a plain listener.
        binding.imagePlayPauseIcon.setOnSingleClickListener({ `vidPreviewOnViewCreated$lambda$1`(this, it) })
        binding.imageSendMessage.setOnSingleClickListener({ `vidPreviewOnViewCreated$lambda$2`(this, it) })
        binding.imageBackArrow.setOnClickListener { `vidPreviewOnViewCreated$lambda$3`(this, it) }
    }

    /**
     * Setupp toolbar
     *
     * */
    private fun setupToolbar() {
        binding.layoutHeader.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_arrow)
        // The header's navigation icon and imageBackArrow both end in onBackPressed.
        binding.layoutHeader.setNavigationOnClickListener { `vidPreviewOnViewCreated$lambda$0`(this, it) }
    }

    private fun showError()
    {
        // Shows nothing when the fragment has no context, as with a late onFault callback.
        context?. let {
            val alertDialog = AlertDialog.Builder(it)
            alertDialog.run {
                setTitle(getString(R.string.media))
                setMessage(getString(R.string.downloading_failed))
                // The only button just closes the alert, and the preview stays open.
                setPositiveButton(R.string.yes) { dialog, _ -> dialog.dismiss() }
                create()
                show()
            }
        }
    }

    /**
     * Bound to the main looper, so run() touches the controller on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // MediaController.show() with no timeout hides itself after a few seconds, so calling
            // it each second keeps it on screen.
            controller.show() // Show the controller every second
            handler.postDelayed(this, 1000) // Repeat every second
        }
    }

    companion object {
        // The handlers of the click and player lambdas, which VideoPreviewClickListener,
        // VideoPreviewPreparedListener and VideoPreviewErrorListener name.
        @JvmStatic
        fun `onVideoPrepared$lambda$6`(fragment: VideoPreviewFragment, binding: FragmentVideoPreviewBinding, mediaPlayer: MediaPlayer?): Unit = with(fragment) { binding.videoView.apply {
            // A new controller is made on each prepare and stored in the field that the runnable
            // reads.
            controller = MediaController(fragment.context)
            setMediaController(controller)
            controller.setAnchorView(this)
            (controller.parent as ViewGroup).removeView(controller) // Detach the controller from the videoView
            binding.videoViewWrapper.addView(controller) // Attach the controller to the videoViewWrapper
            controller.visibility = View.VISIBLE

            controller.show()
            // The first run comes after 1000 ms; run() then reschedules itself, and only onDetach
            // removes it.
            fragment.handler.postDelayed(runnable, 1000)
            binding.videoViewWrapper.visibility = View.VISIBLE
            start()
        } }

        @JvmStatic
        fun `onVideoError$lambda$7`(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
            // Always true, so every player error counts as handled by the listener above.
            return true
        }

        @JvmStatic
        fun `vidPreviewOnViewCreated$lambda$1`(fragment: VideoPreviewFragment, view: View?): Unit = with(fragment) {
            // Empty when the key is missing; it is used only when there is no local path.
            val videoUrl = urlMap?.get("lorlania_media_playback_url") ?: ""
            initializePlayer(videoUrl)
        }

        @JvmStatic
        fun `vidPreviewOnViewCreated$lambda$2`(fragment: VideoPreviewFragment, view: View?): Unit = with(fragment) {
            val context = requireContext()
            // When offline, shows a toast and returns without reporting anything, so the dialog
            // stays open.
            if (isInternetAvailable(context).not()) {
                CustomView.showNetworkErrorToast(context)
                return@with
            }
            (parentFragment as? SendPreviewResult)?.getPreviewResult(
                urlMap,
                true,
                binding.editTextAddCaption.text.toString()
            )
            // Closes only after the parent has been told the preview was sent, with the current
            // caption.
            dismiss()
        }

        @JvmStatic
        fun `vidPreviewOnViewCreated$lambda$3`(fragment: VideoPreviewFragment, view: View?): Unit = with(fragment) {
            onBackPressed()
        }

        @JvmStatic
        fun `vidPreviewOnViewCreated$lambda$0`(fragment: VideoPreviewFragment, view: View?): Unit = with(fragment) {
            onBackPressed()
        }
    }
}
