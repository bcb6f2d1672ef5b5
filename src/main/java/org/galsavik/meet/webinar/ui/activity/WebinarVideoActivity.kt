/*
 * Plays a webinar stream for an attendee with ExoPlayer and keeps the screen in step with the
 * meeting's socket messages. onCreate reads the meeting id and stream link from the intent, builds
 * the player through configureVideo, joins the attendee socket, adds the chat/Q&A fragment and
 * starts two server lookups (like state and join details) whose LiveData answers fill the header,
 * watermark, banner and timer. Socket messages reach getWebinarSocketMessage through
 * onEventReceived and are dispatched on their "event" field; counts and Q&A notices are forwarded
 * to the fragment found under FRAGMENT_TAG. Leaving runs a confirm dialog, the leave call, a
 * feedback dialog and checkThankYouMessage, which ends in endVideoActivity. Player errors either
 * rebuild the player from the intent link or fetch a fresh link first.
 */
package org.galsavik.meet.webinar.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityWebinarVideoBinding
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.MainApplication
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.loadCoilRequest
import org.galsavik.meet.common.util.loadWithCoil
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.introduction.views.SplashActivity
import org.galsavik.meet.libraries.audio.AudioManagerWrapper
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.di.qualifier.Default
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.util.ResponseParsingUtility
import org.galsavik.meet.webinar.model.GuestJoinModel
import org.galsavik.meet.webinar.model.LikeCountSocketModel
import org.galsavik.meet.webinar.model.LikeStatus
import org.galsavik.meet.webinar.model.QuesAnsweredSocketModel
import org.galsavik.meet.webinar.model.TickerSocketData
import org.galsavik.meet.webinar.model.ViewCountSocketModel
import org.galsavik.meet.webinar.model.WebinarFeedback
import org.galsavik.meet.webinar.reactions.PopupGravity
import org.galsavik.meet.webinar.reactions.ReactionPopup
import org.galsavik.meet.webinar.reactions.ReactionsConfigBuilder
import org.galsavik.meet.webinar.ui.dialog.WebinarFeedbackDialog
import org.galsavik.meet.webinar.ui.fragment.ReactionsDialogFragment
import org.galsavik.meet.webinar.ui.fragment.VideoSettingsDialogFragment
import org.galsavik.meet.webinar.ui.fragment.WebinarChatQnAFragment
import org.galsavik.meet.webinar.util.TimerUtility
import org.galsavik.meet.webinar.util.WebinarHelper
import org.galsavik.meet.webinar.util.WebinarHyperlinkUtility
import org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel
import org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel
import org.json.JSONObject

@AndroidEntryPoint
class WebinarVideoActivity :
    Hilt_WebinarVideoActivity<ActivityWebinarVideoBinding>(),
    View.OnClickListener, VideoSettingsDialogFragment.OnCompleteListener {
    /**
     * Scoped to this activity; serves the like, unlike and has-liked requests.
     */
    private val webinarChatQnAViewModel: WebinarChatQnAViewModel by viewModels()

    /**
     * Set from the "meetingId" extra in onCreate and used for the server and socket calls below; a
     * webinarended event is acted on only when its meetingId equals this value.
     */
    private var mMeetingId: String = ""
    /**
     * Last count from a viewsCount socket event. It stays 0 until the first event, and it is
     * handed to ReactionsDialogFragment when the likes or views text is tapped.
     */
    private var viewsCount: Int = 0
    /**
     * Last parsed payloads of the matching socket events, each replaced by the next event of its
     * kind.
     */
    private var mViewCountSocketModel: ViewCountSocketModel? = null
    private var mLikeCountSocketModel: LikeCountSocketModel? = null
    private var mQuesAnsweredSocketModel: QuesAnsweredSocketModel? = null
    /**
     * Decides whether a tap on the like icon takes the like back. It is set from the has-liked and
     * like answers and from the shared updateLikeLiveData observer in onCreate.
     */
    private var isLikedWebinar: Boolean = false

    // A feedback rating was handed to postFeedbackForm, which ends the screen once answered.
    internal var isFeedbackPosted = false

    /**
     * Null before configureVideo and after releasePlayer, so every use goes through ?. and does
     * nothing while no player exists.
     */
    private var player: ExoPlayer? = null
    private var trackSelectorParameters: Parameters? = null
    /**
     * Built together with the player and cleared in releasePlayer; while it is null
     * willHaveContent returns false and the settings icon stays hidden.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Last value reported by VideoSettingsDialogFragment through onComplete, passed back to the
     * dialog the next time it opens.
     */
    private var overridePosition: Int = 0
    /**
     * A new manager accepting only original-server cookies is made on each configureVideo call and
     * installed as the process-wide CookieHandler default.
     */
    private var defaultCookieManager: CookieManager? = null

    /**
     * Reaction drawables from R.array.reaction_images, indexed by the reaction position chosen in
     * the popup. It is a TypedArray, so onDestroy recycles it.
     */
    private lateinit var reactionImages: TypedArray
    /**
     * -1 means no reaction has been picked in this screen; updateLikeButtons then shows the plain
     * check icon instead of a reaction image.
     */
    private var positionReaction: Int = -1

    /**
     * Source of the JWT, the guest-token setter and the getDirectDashBoard flag that picks where
     * endVideoActivity goes.
     */
    @Inject
    lateinit var pre: SharedPreferencesManager

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var webSocketManager: WebSocketManager

    @Default
    @Inject
    lateinit var audioManager: AudioManagerWrapper

    /**
     * Serves join details, leave, feedback posting and fresh stream links.
     */
    private val streamGuestViewModel: StreamGuestViewModel by viewModels()
    /**
     * Null until getJoinDetail succeeds; while null, checkThankYouMessage treats the webinar as
     * having no thank-you message and ends the screen directly.
     */
    private var guestJoinModel: GuestJoinModel? = null

    private var mTickerSocketData: TickerSocketData? = null

    /**
     * True only after the banner image has loaded; leaving full screen shows the banner again only
     * when this is set.
     */
    var isBannerVisible = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested at start; the full-screen and exit handlers in onClick switch
        // requestedOrientation between portrait and landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The socket is initialized before setWebinarDetails and joinAttendeeSocket below use it.
        webSocketManager.initializeSocket()
        // The !! throws a NullPointerException when the intent has no "meetingId" extra, so the
        // screen cannot start without one.
        mMeetingId = intent?.getStringExtra("meetingId")!!
        // Without a "streamLink" extra no player is built, and the player?. calls elsewhere,
        // including servermediashare events, do nothing.
        val streamLink = intent?.getStringExtra("streamLink")
        streamLink?.let {
            configureVideo(it)
        }

        // The meeting is registered with the socket manager before the attendee socket joins it.
        webSocketManager.setWebinarDetails(null, mMeetingId, socketApiAdapter)
        socketApiAdapter.joinAttendeeSocket(mMeetingId)

        // Audio focus taken here is given back in onDestroy.
        audioManager.requestAudioFocus()
        // The fragment is added under FRAGMENT_TAG, which sendLikesCount, sendViewsCount and
        // sendQnANotification use to find it again.
        initiateWebinarChatQnAFragment()

        with(binding) {
            layoutHeader.textLeaveWebinar.setOnClickListener { showLeaveWebinarDialog() }
            imageFullScreen.setOnClickListener(this@WebinarVideoActivity)
            textExitFullScreen.setOnClickListener(this@WebinarVideoActivity)
            imageSettings.setOnClickListener(this@WebinarVideoActivity)
            textLikes.setOnClickListener(this@WebinarVideoActivity)
            textViews.setOnClickListener(this@WebinarVideoActivity)
            imageExitFullScreenLand.setOnClickListener(this@WebinarVideoActivity)
            imageLikes.setOnClickListener(this@WebinarVideoActivity)
            imageSettingsLand.setOnClickListener(this@WebinarVideoActivity)
            // In landscape, each down or up touch on the video shows the likes bar and the exit
            // text for DELAY_VISIBLE_GONE ms. Returning false leaves the event unconsumed, so the
            // view's own touch handling still runs.
            videoView.setOnTouchListener { _, event ->
                if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    postVisibleGone(constraintViewsLikesLand)
                    postVisibleGone(textExitFullScreen)
                }
                false
            }
        }

        // Loaded before the observers below read it by reaction position; the LiveData callbacks
        // are only delivered later, once the activity is started.
        reactionImages = resources.obtainTypedArray(R.array.reaction_images)

        // Both lookups answer through LiveData observed with this activity, so their results
        // arrive after onCreate returns.
        checkLikeUnlikeWebinar(mMeetingId)
        getWebinarJoinDetails(mMeetingId)


        with(binding) {
            // A single click only takes a like back; liking happens through the reaction popup
            // that initReactionPopUp installs as the icon's touch listener.
            imageLikes.setOnSingleClickListener { onLikeTapped() }
            // Shared like state, also written by the popup and by onLikeTapped. Liked with
            // iconPosition -1 shows about_selector; liked with a position, for example
            // LikeStatus(true, 2), shows reactionImages entry 2; unliked resets the icon and
            // installs a new popup.
            DashboardTabsRefreshStatus.getInstance().updateLikeLiveData
                .observe(this@WebinarVideoActivity, { data ->
                    if (data.isLiked) {
                        isLikedWebinar = true
                        if (data.iconPosition == -1) {
                            imageLikes.setImageResource(R.drawable.about_selector)
                        } else {
                            imageLikes.setImageResource(reactionImages.getResourceId(data.iconPosition, -1))
                        }
                    } else {
                        isLikedWebinar = false
                        imageLikes.setImageResource(R.drawable.ic_like)
                        initReactionPopUp()
                    }
                })
        }

        // The flag is cleared again in onDestroy and after a feedback post succeeds.
        MainApplication.instance()?.let { it.isWebinarActive = true }
        // Back presses open the leave dialog instead of finishing the activity.
        onBackPressedDispatcher.addCallback(this) { backPressed() }
    }

    override fun provideBinding(inflater: LayoutInflater): ActivityWebinarVideoBinding {
        return ActivityWebinarVideoBinding.inflate(inflater)
    }

    private fun backPressed() {
        showLeaveWebinarDialog()
    }

    /**
     * The player is released before super.onDestroy. reactionImages is recycled only when onCreate
     * got far enough to load it, for example not when the missing meeting id threw earlier.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
        audioManager.abandonAudioFocus()
        if (::reactionImages.isInitialized) {
            reactionImages.recycle()
        }
        TimerUtility.releaseAttendeeTimer()
        MainApplication.instance()?.let { it.isWebinarActive = false }
    }

    /**
     * Only SocketEvent objects are handled; their message string is parsed as a JSON socket
     * payload.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is SocketEvent) {
            getWebinarSocketMessage(event.message)
        }
    }

    /**
     * On success it stores the join model, sets the topic, pushes the Q&A and comments switches to
     * the shared LiveData, shows the watermark only for a non-empty logoUrl, loads the banner and
     * starts the attendee timer from startTime. On failure it shows a toast and guestJoinModel
     * stays null.
     */
    private fun getWebinarJoinDetails(meetingId: String) {
        streamGuestViewModel.getJoinDetail(meetingId).observe(this) { response ->
            when (response) {
                is Result.Failure -> {
                    CustomView.ShowToast(this@WebinarVideoActivity, response.networkError.errorMessage)
                }

                is Result.Success -> {
                    guestJoinModel = response.data
                    binding.layoutHeader.textTopic.text = guestJoinModel?.topic
                    DashboardTabsRefreshStatus.getInstance().enableQnA.value = guestJoinModel?.qnaEnabled
                    DashboardTabsRefreshStatus.getInstance().enableComments.value = guestJoinModel?.commentsEnabled

                    if (guestJoinModel?.logoUrl.isNullOrEmpty()){
                        binding.imageWatermark.gone()
                    } else {
                        binding.imageWatermark.visible()
                        guestJoinModel?.apply {
                            logoUrl?.let {
                                binding.imageWatermark.loadWithCoil(it)
                            }
                        }
                    }

                    // isBannerVisible flips only when the image request finishes, so it stays
                    // false while the banner is still loading.
                    if (guestJoinModel?.bannerUrl.isNullOrEmpty()) {
                        isBannerVisible = false
                        binding.imageViewBanner.gone()
                    } else {
                        guestJoinModel?.let { data ->
                            data.bannerUrl?.let { banner ->
                                binding.imageViewBanner.loadCoilRequest(
                                    banner.toUri(),
                                    null,
                                    null,
                                    onRequestError = {
                                        isBannerVisible = false
                                    },
                                    onRequestSuccess = {
                                        isBannerVisible = true
                                    }
                                )
                            }
                        }
                    }

                    guestJoinModel?.let { data ->
                        data.startTime?.let { startTime ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                startAttendeeTimer(startTime, this@WebinarVideoActivity)
                            }
                        }
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Ends the screen at once unless a thank-you message exists, enabled is exactly true and its
     * text is non-empty; for example enabled == null ends directly. Otherwise it shows the message
     * dialog with text, type and banner, passing endVideoActivity as the dialog's callback.
     */
    internal fun checkThankYouMessage() {
        if (guestJoinModel?.thankYouMsg == null || guestJoinModel?.thankYouMsg?.enabled != true || guestJoinModel?.thankYouMsg?.text.isNullOrEmpty()) {
            endVideoActivity()
        } else {
            WebinarFeedbackDialog.customMessageDialog(
                this,
                guestJoinModel?.thankYouMsg?.text,
                guestJoinModel?.thankYouMsg?.messageType,
                guestJoinModel?.thankYouBanner,
                ::endVideoActivity
            ).show()
        }
    }

    /**
     * Rebuilds the whole playback stack: the old player is released first so only one instance
     * exists, then a cookie manager, default track-selector parameters, an adaptive track selector
     * and a new player are made. The player is attached to videoView before setUpVideoLink loads
     * the link, and the settings icon is re-evaluated last.
     */
    private fun configureVideo(streamLink: String) {
        Log.i(TAG, "Stream link = $streamLink")
        releasePlayer()
        defaultCookieManager = CookieManager()
        defaultCookieManager?.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        // A new manager is made on every call, so the identity check finds a different object and
        // the default is replaced each time.
        if (CookieHandler.getDefault() !== defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager)
        }
        val renderersFactory = DefaultRenderersFactory(this)
        val builder = Parameters.Builder(this)
        trackSelectorParameters = builder.build()
        val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        // Adaptive selection lets the player switch between the stream's video variants; the
        // parameters start from the defaults built just above.
        trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
            .apply { trackSelectorParameters?.let { setParameters(it) } }
        val playerBuilder =
            ExoPlayer.Builder(this, renderersFactory)
                .setTrackSelector(trackSelector!!)
                .setLoadControl(DefaultLoadControl())
        player = playerBuilder!!.build()

        binding.videoView.player = player
        // RESIZE_MODE_FIXED_HEIGHT keeps the view's height and derives the width from the video's
        // aspect ratio.
        binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

        setUpVideoLink(streamLink)
        updateButtonVisibility()
    }

    /**
     * setMediaSource replaces any current item, so the same player serves the intent link and
     * links from servermediashare events. buildMediaSource throws for unsupported content types
     * before prepare or play is reached.
     */
    private fun setUpVideoLink(videoUrl: String) {
        player?.setMediaSource(buildMediaSource(Uri.parse(videoUrl)))
        player?.prepare()
        player?.play()
        player?.addListener(playEventListener)
    }

    /**
     * The listener is removed before release so no callback reaches a released player. Nulling
     * both fields makes updateButtonVisibility and willHaveContent see no player;
     * trackSelectorParameters is kept.
     */
    private fun releasePlayer() {
        if (player != null) {
            player!!.removeListener(playEventListener)
            player!!.release()
            player = null
            trackSelector = null
        }
    }

    /**
     * The settings icon shows only with a player and at least one video renderer that has tracks.
     */
    private fun updateButtonVisibility() {
        binding.imageSettings.visibility =
            if ((player != null && willHaveContent(trackSelector))) View.VISIBLE else View.GONE
    }

    /**
     * A renderer with no track groups is skipped; otherwise its type must pass
     * isSupportedTrackType, which accepts video only.
     */
    private fun showTabForRenderer(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): Boolean {
        val rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        if (rendererTrackGroups.length == 0) {
            return false
        }
        val trackType = mappedTrackInfo.getRendererType(rendererIndex)
        return isSupportedTrackType(trackType)
    }

    /**
     * true switches to the full-screen arrangement: the ticker is pinned to the top of frameVideo,
     * the timer sits below the ticker, the options sit above the likes bar and the likes bar loses
     * its top anchor. false puts the ticker above the likes bar, the timer at the parent's top,
     * the options above the ticker and the likes bar below the ticker. Each view gets
     * requestLayout because its params are changed in place.
     */
    private fun updateTickerPosition(isFullScreen: Boolean) {
        if (isFullScreen) {
            (binding.webViewTicker.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = binding.frameVideo.id
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
            }
            binding.webViewTicker.requestLayout()

            (binding.textTimer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = binding.webViewTicker.id
            }
            binding.textTimer.requestLayout()

            (binding.constraintOptions.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = binding.constraintViewsLikesLand.id
            }
            binding.constraintOptions.requestLayout()

            val layoutParams = binding.constraintViewsLikesLand.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.apply {
                topToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            binding.constraintViewsLikesLand.requestLayout()
        } else {
            (binding.webViewTicker.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToTop = binding.constraintViewsLikesLand.id
            }
            binding.webViewTicker.requestLayout()

            (binding.textTimer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            binding.textTimer.requestLayout()

            (binding.constraintOptions.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = binding.webViewTicker.id
            }
            binding.constraintOptions.requestLayout()

            val layoutParams = binding.constraintViewsLikesLand.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.apply {
                topToBottom = binding.webViewTicker.id
            }
            binding.constraintViewsLikesLand.requestLayout()
        }
    }

    /**
     * Scans renderers from last to first and returns on the first one with video tracks; the order
     * does not change the answer.
     */
    private fun willHaveContent(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
        for (i in mappedTrackInfo.rendererCount - 1 downTo 0) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for a null selector or while no mapped track info exists yet; onTracksChanged
     * re-runs the check once tracks are known.
     */
    private fun willHaveContent(trackSelector: DefaultTrackSelector?): Boolean {
        val mappedTrackInfo = trackSelector?.currentMappedTrackInfo
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo)
    }

    /**
     * Util.inferContentType looks at the URI, so a path ending in ".m3u8" gives an HLS source and
     * a plain file such as ".mp4" gives a progressive source. Any other type, for example DASH,
     * throws IllegalStateException out of setUpVideoLink.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val type = Util.inferContentType(uri)
        return when (type) {
            C.CONTENT_TYPE_HLS -> {
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                dataSourceFactory.setUserAgent(Util.getUserAgent(this, getString(R.string.app_name)))
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
                    MediaItem.fromUri(uri)
                )
            }

            C.CONTENT_TYPE_OTHER -> {
                // These headers are set as default request properties of the factory, so each
                // request made by the progressive source carries them along with the app's user
                // agent.
                val headers: MutableMap<String, String> = HashMap()
                headers["Content-Type"] = "video/mp4"
                headers["Range"] = "bytes=0-"
                val factory = DefaultHttpDataSource.Factory()
                factory.setUserAgent(Util.getUserAgent(this, getString(R.string.app_name)))
                factory.setDefaultRequestProperties(headers)
                val extractorsFactory = DefaultExtractorsFactory()
                val drmSessionManagerProvider = DefaultDrmSessionManagerProvider()
                val loadErrorHandlingPolicy =
                    DefaultLoadErrorHandlingPolicy()
                ProgressiveMediaSource.Factory(factory, extractorsFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(MediaItem.fromUri(uri))
            }

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Only stored; it is handed back when the settings dialog opens again.
     */
    override fun onComplete(overridePosition: Int) {
        this.overridePosition = overridePosition
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageFullScreen -> {
                with(binding) {
                    // Full screen hides the portrait chrome, switches the ticker layout, shows the
                    // likes bar and exit text for DELAY_VISIBLE_GONE ms and then requests
                    // landscape.
                    imageFullScreen.gone()
                    layoutHeader.textLeaveWebinar.gone()
                    frameContainerWebinar.gone()
                    layoutHeader.headerLayout.gone()
                    postUpdateTickerPosition()
                    postVisibleGone(constraintViewsLikesLand)
                    postVisibleGone(textExitFullScreen)
                    imageSettings.gone()
                    imageViewBanner.gone()
                }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            // Both exit controls restore the portrait views, bring the banner back only if it had
            // loaded, restore the ticker layout and request portrait.
            R.id.textExitFullScreen, R.id.imageExitFullScreenLand -> {
                with(binding) {
                    imageFullScreen.visible()
                    textExitFullScreen.gone()
                    layoutHeader.textLeaveWebinar.visible()
                    frameContainerWebinar.visible()
                    layoutHeader.headerLayout.visible()
                    constraintViewsLikesLand.gone()
                    imageSettings.visible()
                    if (isBannerVisible) {
                        imageViewBanner.visible()
                    }
                }
                updateTickerPosition(false)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            R.id.imageSettings, R.id.imageSettingsLand -> {
                // Checked again on tap because the tracks may have changed since the icon was
                // shown.
                if (willHaveContent(trackSelector)) {
                    VideoSettingsDialogFragment.createForTrackSelector(
                        trackSelector,
                        overridePosition
                    ).show(supportFragmentManager, null)
                }
            }

            // Both counters open the same reactions dialog with the meeting id and the last socket
            // views count.
            R.id.textLikes, R.id.textViews -> {
                val bundle = Bundle()
                bundle.putString("EXTRA_MEETING_ID", mMeetingId)
                bundle.putInt("EXTRA_VIEWS_COUNT", viewsCount)
                ReactionsDialogFragment.create(bundle).show(supportFragmentManager, "ReactionsDialogFragment")
            }
        }
    }

    /**
     * Passes the result of pre.getJwtToken.isValidAndNotEmpty() as the token argument. A success
     * with a non-null liked flag updates isLikedWebinar and the icon; a null flag leaves both
     * unchanged.
     */
    private fun checkLikeUnlikeWebinar(meetingId: String) {
        val token = pre.getJwtToken.isValidAndNotEmpty()
        webinarChatQnAViewModel.hasLikedWebinar(meetingId, token).observe(this) { response ->
            when (response) {
                is Result.Failure -> {
                    CustomView.ShowToast(this, response.networkError.errorMessage)
                }

                is Result.Success -> {
                    response.data?.liked?.let { liked ->
                        isLikedWebinar = liked
                        updateLikeButtons(liked)
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * proceedWithoutAuth is true when no JWT is stored (null or empty). A success with a non-null
     * success flag copies that flag into isLikedWebinar and the icon.
     */
    private fun likeWebinar(meetingId: String, reactionKey: String) {
        val proceedWithoutAuth = pre.getJwtToken.isNullOrEmpty()
        webinarChatQnAViewModel.likeWebinar(
            meetingId,
            reactionKey,
            proceedWithoutAuth
        ).observe(this) { response ->
            when (response) {
                is Result.Failure -> {
                    CustomView.ShowToast(this, response.networkError.errorMessage)
                }

                is Result.Success -> {
                    response.data?.success?.let { success ->
                        this.isLikedWebinar = success
                        updateLikeButtons(success)
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * On success only the icon is reset here; the callers publish LikeStatus(false, -1), and the
     * onCreate observer then clears isLikedWebinar.
     */
    private fun unLikeWebinar(meetingId: String) {
        val proceedWithoutAuth = pre.getJwtToken.isNullOrEmpty()
        webinarChatQnAViewModel.unLikeWebinar(meetingId, proceedWithoutAuth)
            .observe(this) { response ->
                when (response) {
                    is Result.Failure -> {
                        CustomView.ShowToast(this, response.networkError.errorMessage)
                    }
                    is Result.Success -> {
                        updateLikeButtons(false)
                    }
                    is Result.Loading -> Unit
                }
            }
    }

    /**
     * Liked with no reaction picked (-1) shows ic_like_check, otherwise the reaction image at
     * positionReaction. Unliked shows ic_like and installs a new popup so a reaction can be picked
     * again.
     */
    private fun updateLikeButtons(liked: Boolean) {
        if (liked) {
            if (positionReaction == -1) {
                binding.imageLikes.setImageResource(R.drawable.ic_like_check)
            } else {
                binding.imageLikes.setImageResource(reactionImages.getResourceId(positionReaction, -1))
            }
        } else {
            binding.imageLikes.setImageResource(R.drawable.ic_like)
            initReactionPopUp()
        }
    }

    private fun initiateWebinarChatQnAFragment() {
        val bundle = Bundle()
        bundle.putString("EXTRA_MEETING_ID", mMeetingId)
        val webinarChatQnAFragment = WebinarChatQnAFragment()
        webinarChatQnAFragment.arguments = bundle
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(
            R.id.frame_container_webinar,
            webinarChatQnAFragment,
            FRAGMENT_TAG
        )
        fragmentTransaction.commit()
    }

    /**
     * Only the leave choice acts; cancel just closes the dialog.
     */
    private fun showLeaveWebinarDialog() {
        CustomView.leaveWebinarDialog(this, object : CustomView.LeaveWebinarListener {
            override fun onLeaveWebinar() {
                leaveWebinar()
            }

            override fun onCancel() {
            }
        }).show()
    }

    /**
     * Also reached from a webinarended socket event. A failed leave only shows a toast, and the
     * attendee stays on the screen.
     */
    private fun leaveWebinar() {
        // Playback is paused before the leave request so the stream stops while the server
        // answers.
        player?.playWhenReady = false
        streamGuestViewModel.leaveWebinarAttendee(mMeetingId, pre.getDirectDashBoard).observe(this) { response ->
            when (response) {
                is Result.Success -> {
                    TimerUtility.releaseAttendeeTimer()
                    // The timer is released only after the server accepts the leave. A rating is
                    // posted first and the thank-you step follows its answer (ending the screen
                    // wipes a guest's token, which the post still needs); the dialog closed
                    // without one goes on at once.
                    WebinarFeedbackDialog.showFeedbackDialog(this, LeaveWebinarCallback(this))
                }

                is Result.Failure -> {
                    CustomView.ShowToast(this, response.networkError.errorMessage)
                }

                is Result.Loading -> {

                }
            }
        }
    }

    /**
     * The flag is set before the request. Success and failure both end in checkThankYouMessage, so
     * the screen ends either way; isWebinarActive is cleared here only on success.
     */
    internal fun postFeedbackForm(webinarFeedback: WebinarFeedback) {
        isFeedbackPosted = true
        streamGuestViewModel.postWebinarAttendeeFeedback(mMeetingId, webinarFeedback, pre.getDirectDashBoard).observe(this) { response ->
            when (response) {
                is Result.Success -> {
                    MainApplication.instance()?.let { it.isWebinarActive = false }
                    checkThankYouMessage()
                }

                is Result.Failure -> {
                    CustomView.ShowToast(this, response.networkError.errorMessage)
                    checkThankYouMessage()
                }

                is Result.Loading -> {

                }
            }
        }
    }

    /**
     * Builds a new popup on each call with four reaction drawables and margins from
     * reactions_item_margin. The chosen position indexes the icon list, reaction_symbols and
     * reaction_images alike, so the two arrays need an entry for each popup icon. For example,
     * position 1 sends reactionSymbols[1] and shows reactionImages entry 1.
     */
    private fun initReactionPopUp() {
        val icon = this.resources.getDimensionPixelSize(R.dimen.reactions_item_margin)
        val config = ReactionsConfigBuilder(this)
            .withReactions(
                intArrayOf(
                    R.drawable.ic_reaction_like,
                    R.drawable.ic_reaction_clap,
                    R.drawable.ic_reaction_star,
                    R.drawable.ic_reaction_congrats
                )
            )
            .withPopupColor(Color.WHITE)
            .withPopupGravity(PopupGravity.SCREEN_LEFT)
            .withHorizontalMargin(icon)
            .withVerticalMargin(icon)
            .build()

        val popup = ReactionPopup(this, config)
        val reactionSymbols: Array<String> = resources.getStringArray(R.array.reaction_symbols)
        popup.reactionSelectedListener = { position: Int ->
            if (position != -1) {
                positionReaction = position
                likeWebinar(mMeetingId, reactionSymbols[position])
                binding.imageLikes.setImageResource(reactionImages.getResourceId(position, -1))
                postVisibleGone(binding.constraintViewsLikesLand)
                // The popup is detached while liked, so a touch no longer opens it; the single
                // click below takes the like back instead.
                binding.imageLikes.setOnTouchListener(null)

                DashboardTabsRefreshStatus.getInstance().updateLikeLiveData.value = LikeStatus(true, position)
                binding.imageLikes.setOnSingleClickListener {
                    if (isLikedWebinar) {
                        unLikeWebinar(mMeetingId)
                        binding.imageLikes.setImageResource(R.drawable.ic_like)
                        // The same popup is reattached so a new reaction can be picked after the
                        // unlike.
                        binding.imageLikes.setOnTouchListener(popup)
                        DashboardTabsRefreshStatus.getInstance().updateLikeLiveData.value = LikeStatus(false, -1)
                    }
                }
            }
            true
        }

        // The popup acts as the icon's touch listener, so touching the icon opens it.
        binding.imageLikes.setOnTouchListener(popup)
    }

    /* Shows the view and hides it again after DELAY_VISIBLE_GONE milliseconds */
    private fun postVisibleGone(view: View) {
        // A view that is already visible is left alone and no second hide is scheduled, so the
        // hide from the first call (3000 ms later) stands.
        val visibility = view.visibility
        if (visibility == View.VISIBLE) {
            return
        }
        view.visible()
        view.postDelayed({ view.gone() }, DELAY_VISIBLE_GONE)
    }

    /**
     * Landscape sets immersive sticky, full-screen and hidden-navigation flags and lets the video
     * fill the frame down to the parent's bottom. Portrait clears the flags and sets the video to
     * 240 dp scaled by display density, for example 480 px at density 2.0, with the frame wrapping
     * its content.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i(TAG, "onConfigurationChanged")
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hide the nav bar and status bar
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            val videoParams = binding.videoView.layoutParams as ConstraintLayout.LayoutParams
            videoParams.apply {
                width = matchConstraintMaxWidth
                height = matchConstraintMaxHeight
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            binding.videoView.layoutParams = videoParams
            binding.videoView.requestLayout()

            val frameParams = binding.frameVideo.layoutParams as RelativeLayout.LayoutParams
            frameParams.apply {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                height = RelativeLayout.LayoutParams.MATCH_PARENT
            }
            binding.frameVideo.layoutParams = frameParams
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Show the nav bar and status bar
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            val videoParams = binding.videoView.layoutParams as ConstraintLayout.LayoutParams
            videoParams.apply {
                width = matchConstraintMaxWidth
                height = (240 * applicationContext.resources.displayMetrics.density).toInt()
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            binding.videoView.layoutParams = videoParams
            binding.videoView.requestLayout()

            val frameParams = binding.frameVideo.layoutParams as RelativeLayout.LayoutParams
            frameParams.apply {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                height = RelativeLayout.LayoutParams.WRAP_CONTENT
            }
            binding.frameVideo.layoutParams = frameParams
        }
    }

    private fun postUpdateTickerPosition() {
        updateTickerPosition(true)
    }

    /** Handles the webinar socket messages by their event type. */
    private fun getWebinarSocketMessage(response: String) {
        try {
            Log.d("Socket Message ",response)

            val jsonObject = JSONObject(response)
            val event = if (jsonObject.has("event")) jsonObject.optString("event") else ""
            when (event) {
                "newqna" -> {
                    val qnASocketModel = ResponseParsingUtility.INSTANCE.parseQnASocket(response)
                    DashboardTabsRefreshStatus.getInstance().qnAMutableLiveData.postValue(qnASocketModel?.data)
                }

                "webinarended" -> {
                    val webinarEndedSocketResponse = ResponseParsingUtility.INSTANCE.parseWebinarEndedSocketResponse(response)
                    val meetId = webinarEndedSocketResponse.data?.meetingId
                    // Events for other meetings are ignored. The timer is released before leaving,
                    // and leaveWebinar goes on to the feedback dialog when the server accepts.
                    if (meetId != null && meetId == mMeetingId) {
                        TimerUtility.releaseAttendeeTimer()
                        CustomView.ShowToast(this, getString(R.string.host_ended_webinar))
                        leaveWebinar()
                    }
                }

                "quesAnswered", "quesRejected" -> {
                    // Answered and rejected questions both trigger a Q&A list refresh and a notice
                    // to the fragment.
                    mQuesAnsweredSocketModel = ResponseParsingUtility.INSTANCE.parseQuesAnswerEventResponse(response)
                    DashboardTabsRefreshStatus.getInstance().updateQnAMutableLiveData.postValue(true)
                    sendQnANotification()
                }

                "quesAnswerLive" -> {
                    DashboardTabsRefreshStatus.getInstance().updateQnAMutableLiveData.postValue(true)
                    sendQnANotification()
                }

                "viewsCount" -> {
                    mViewCountSocketModel = ResponseParsingUtility.INSTANCE.parseViewCountEventResponse(response)
                    // The parsed count is converted with toInt before it reaches the fragment and
                    // the views text.
                    mViewCountSocketModel?.viewsCount?.let { sendViewsCount(it.toInt()) }
                }

                "likesCount" -> {
                    mLikeCountSocketModel = ResponseParsingUtility.INSTANCE.parseLikeCountEventResponse(response)
                    mLikeCountSocketModel?.likesCount?.let { sendLikesCount(it.toInt()) }
                }

                "newcomment" -> {
                    DashboardTabsRefreshStatus.getInstance().updateCommentsMutableLiveData.postValue(true)
                }

                "ticker" -> {
                    // Acts only when enabled is non-null. enabled true with a ticker list shows
                    // the helper's text when it is non-null, and an empty list hides the ticker
                    // view; enabled false hides it.
                    mTickerSocketData = ResponseParsingUtility.INSTANCE.parseTickerSocketEventResponse(response).data
                    mTickerSocketData?.apply {
                        enabled?.let { isEnabled ->
                            if (isEnabled) {
                                tickers?.let {
                                    val tickerText = WebinarHelper.setWebinarTickerText(this@WebinarVideoActivity, it)
                                    tickerText?.let { _ ->
                                        showTickerText(isEnabled, tickerText)
                                    }
                                }
                                if (tickers?.isEmpty() == true) {
                                    binding.webViewTicker.gone()
                                }
                            } else {
                                showTickerText(false, "")
                            }
                        }
                    }
                }

                "attendeeTimer" -> {
                    val webinarTimerResponse = ResponseParsingUtility.INSTANCE.parseWebinarTimerResponse(response)
                    val state = webinarTimerResponse.data?.state
                    // A start with setTime picks one toast in this order: refreshed, updated, a
                    // setTime containing "-" meaning elapsed, otherwise started. For example
                    // refresh and update both true show "refreshed". The countdown then starts,
                    // and its finish shows the elapsed toast; states other than start, pause and
                    // stop are ignored.
                    if (state == "start") {
                        webinarTimerResponse.data?.setTime?.let { setTime ->
                            if (webinarTimerResponse.data?.refresh == true) {
                                CustomView.ShowShortToastForeground(this, getString(R.string.timer_has_refreshed), pre)
                            } else if (webinarTimerResponse.data?.update == true) {
                                CustomView.ShowShortToastForeground(this, getString(R.string.timer_has_updated), pre)
                            } else if (setTime.contains("-")) {
                                CustomView.ShowShortToastForeground(this, getString(R.string.time_has_elapsed), pre)
                            } else {
                                CustomView.ShowShortToastForeground(this, getString(R.string.timer_has_started), pre)
                            }
                            TimerUtility.timerStart(this, binding.textTimer, setTime, object : TimerUtility.TimerElapsed {
                                override fun onFinish() {
                                    CustomView.ShowShortToastForeground(
                                        this@WebinarVideoActivity, getString(R.string.time_has_elapsed), pre
                                    )
                                }
                            })
                        }
                    } else if (state == "pause") {
                        CustomView.ShowShortToastForeground(this, getString(R.string.timer_has_paused), pre)
                        webinarTimerResponse.data?.setTime?.let { setTime ->
                            TimerUtility.timerPause(this, binding.textTimer, setTime, true)
                        }
                    } else if (state == "stop") {
                        CustomView.ShowShortToastForeground(this, getString(R.string.timer_has_stopped), pre)
                        TimerUtility.timerStop(binding.textTimer)
                    }
                }

                "servermediashare" -> {
                    // Playback pauses before switching. An action equal to "start" (any case)
                    // plays the sent uri; any other action, including null, goes back to the
                    // intent's stream link; setUpVideoLink then calls play again.
                    player?.playWhenReady = false
                    val serverMediaShare = ResponseParsingUtility.INSTANCE.parseServerMediaShareResponse(response)
                    // start the new fileUrl
                    if (serverMediaShare.data?.action.equals("start", ignoreCase = true)) {
                        serverMediaShare.data?.uri?.let { newVideoUrl ->
                            setUpVideoLink(newVideoUrl)
                        }
                    } else {
                        // stop the current fileUrl and start the previous fileUrl
                        val streamLink: String? = intent.getStringExtra("streamLink")
                        streamLink?.let { existingVideoUrl ->
                            setUpVideoLink(existingVideoUrl)
                        }
                    }
                }

                "servermediashareSync" -> {
                    val serverMediaShareSync = ResponseParsingUtility.INSTANCE.parseServerMediaShareSyncResponse(response)
                    // A paused sync stops playback and skips the seek entirely.
                    if (serverMediaShareSync.data?.paused == true) {
                        player?.playWhenReady = false
                        return
                    }

                    // seek is "minutes:seconds", and an empty string counts as "0:0"; "2:30" gives
                    // 150 s. A value without a colon or with non-numbers throws out of the split
                    // or toLong.
                    var seekTime: Long = 0
                    serverMediaShareSync.data?.seek?.let { seekString ->
                        var seek = seekString
                        if (seek.isEmpty()) {
                            seek = "0:0"
                        }

                        val parts = seek.split(":")
                        val minutes = parts[0]
                        val seconds = parts[1]
                        seekTime = 60 * minutes.toLong() + seconds.toLong()
                    }

                    // While playing, the time since lastUpdated is added: seek 150 s updated 4000
                    // ms ago gives seekTo(154000). A negative difference seeks to the plain
                    // position. A stopped player is resumed and seeks to the plain position
                    // without adding the elapsed time.
                    if (player != null && player?.playWhenReady == true) {
                        val utcTime = DateTimeUtility.getLongTime(serverMediaShareSync.data?.lastUpdated)
                        val currentTime = Date().time - utcTime

                        if (currentTime >= 0) {
                            val nowTime = seekTime * 1000 + currentTime
                            player?.seekTo(nowTime)
                        } else {
                            player?.seekTo(seekTime * 1000)
                        }

                    } else {
                        player?.playWhenReady = true
                        player?.seekTo(seekTime * 1000)

                    }
                }
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * The header text is updated even when the fragment is absent.
     */
    private fun sendLikesCount(likesCount: Int) {
        val fragment = supportFragmentManager
            .findFragmentByTag(FRAGMENT_TAG) as? WebinarChatQnAFragment
        fragment?.setLikesCount(likesCount)
        binding.textLikes.text = "" + likesCount
    }

    private fun sendViewsCount(viewsCount: Int) {
        val fragment = supportFragmentManager
            .findFragmentByTag(FRAGMENT_TAG) as? WebinarChatQnAFragment
        fragment?.setViewsCount(viewsCount)
        this.viewsCount = viewsCount
        // Zero shows the no_view string; other counts use the views plural, for example 1 picks
        // the singular form. The count is stored for the reactions dialog.
        if (viewsCount == 0) {
            binding.textViews.text = getString(R.string.no_view)
        } else {
            binding.textViews.text = resources.getQuantityString(R.plurals.views, viewsCount, viewsCount)
        }
    }

    private fun sendQnANotification() {
        val fragment = supportFragmentManager
            .findFragmentByTag(FRAGMENT_TAG) as? WebinarChatQnAFragment
        fragment?.setQnANotification()
    }

    private fun showTickerText(enabled: Boolean, text: String?) {
        if (enabled) {
            // A null text is shown as an empty moving text.
            WebinarHyperlinkUtility.setMovingText(text.orEmpty(), binding.webViewTicker)
        } else {
            binding.webViewTicker.gone()
        }
    }

    /**
     * Direct-dashboard users return to DashboardActivity. Others have the guest token cleared and
     * go to SplashActivity. finishAffinity runs before the new activity opens, and finish runs
     * last in both cases.
     */
    private fun endVideoActivity() {
        if (pre.getDirectDashBoard) {
            finishAffinity()
            openActivity(DashboardActivity::class.java, null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, false)
        } else {
            finishAffinity()
            pre.setGuestJwtToken("")
            openActivity(SplashActivity::class.java, null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, false)
        }
        finish()
    }

    /**
     * Fetches a fresh link; only a success with success == true and a non-null url rebuilds the
     * player through configureVideo, and any other answer leaves the failed player as it is.
     */
    private fun handleSourceError() {
        streamGuestViewModel.fetchStreamLink(mMeetingId, pre.getJwtToken.isValidAndNotEmpty()).observe(this) { response ->
            when (response) {
                is Result.Failure -> {
                    CustomView.ShowToast(this, response.networkError.errorMessage)
                }

                is Result.Success -> {
                    if (response.data?.success == true) {
                        response.data?.url?.let { streamUrl ->
                            configureVideo(streamUrl)
                        }
                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
        // Only source errors are examined, because sourceException may only be read for
        // TYPE_SOURCE; the loop then walks the whole cause chain for a BehindLiveWindowException.
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false
        }
        var cause: Throwable? = e.sourceException
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    private val playEventListener: Player.Listener = object : Player.Listener {

        // Falling behind the live window rebuilds the player from the intent link without a server
        // call. Other source errors fetch a new link; renderer and unexpected errors hide the
        // spinner and show the cause in a toast.
        override fun onPlayerError(error: PlaybackException) {
            var errorString: String?
            if (isBehindLiveWindow(error as ExoPlaybackException)) {
                val streamLink: String? = intent.getStringExtra("streamLink")
                streamLink?.let {
                    configureVideo(it)
                }
            } else {
                when (error.type) {
                    ExoPlaybackException.TYPE_SOURCE -> {
                        handleSourceError()
                    }
                    ExoPlaybackException.TYPE_RENDERER -> {
                        binding.progressVideo.gone()
                        val cause: Exception = error.rendererException
                        errorString = "TYPE_RENDERER: " + cause.localizedMessage
                        CustomView.ShowToast(this@WebinarVideoActivity, errorString)
                    }

                    ExoPlaybackException.TYPE_UNEXPECTED -> {
                        binding.progressVideo.gone()
                        val cause: RuntimeException = error.unexpectedException
                        errorString = "TYPE_UNEXPECTED: " + cause.localizedMessage
                        CustomView.ShowToast(this@WebinarVideoActivity, errorString)
                    }
                }
            }
        }

        // Buffering shows the spinner and every other state hides it; the settings icon is
        // re-evaluated on each change.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            updateButtonVisibility()
            val progressBar: ProgressBar = binding.progressVideo
            if (playbackState == Player.STATE_BUFFERING) {
                progressBar.visible()
            } else {
                progressBar.gone()
            }
        }

        // New tracks can give the selector mapped track info, which may reveal the settings icon.
        override fun onTracksChanged(tracks: Tracks) {
            updateButtonVisibility()
        }
    }

    /** A tap on the like icon of a liked webinar takes the like back. */
    private fun onLikeTapped() {
                // Nothing happens unless the webinar is liked. Publishing LikeStatus(false, -1)
                // makes the onCreate observer clear isLikedWebinar, reset the icon and install a
                // popup.
                if (isLikedWebinar) {
                    unLikeWebinar(mMeetingId)
                    binding.imageLikes.setImageResource(R.drawable.ic_like)
                    initReactionPopUp()
                    DashboardTabsRefreshStatus.getInstance().updateLikeLiveData.value = LikeStatus(false, -1)
                }
    }

    companion object {
        // WebinarVideoActivityClickListener reaches the same handlers as the lambdas above.
        @JvmStatic
        fun onLeaveClick(activity: WebinarVideoActivity, view: View?) = activity.showLeaveWebinarDialog()

        @JvmStatic
        fun onLikeClick(activity: WebinarVideoActivity, view: View?) = activity.onLikeTapped()

        private const val TAG = "WebinarVideoActivity"
        /**
         * How long postVisibleGone keeps a view shown, in milliseconds.
         */
        const val DELAY_VISIBLE_GONE: Long = 3000
        /**
         * Used both when the fragment is added and when it is looked up again, so the two must
         * stay equal.
         */
        const val FRAGMENT_TAG: String = "WebinarChatQnAFragment"
        /**
         * Only video renderers count, so a stream with audio tracks alone keeps the settings icon
         * hidden and the settings dialog closed.
         */
        private val isSupportedTrackType: (Int) -> Boolean = { trackType ->
            trackType == C.TRACK_TYPE_VIDEO
        }
    }

}
