/*
 * Renders one participant tile in a conference gallery: the name label, the video viewport, the
 * placeholder images, the mic, pin, hand and share controls, the speaker highlights and the
 * reactions. setTileUser stores a new user and disposes the old subscriptions. Once the view is
 * attached, onUserChanged subscribes to RxJava streams from the user and the adapter, and each
 * emission updates the views. The source subject is the hub: the share permission plus the user's
 * camera and share sources decide which source it publishes, and that choice drives the name, the
 * controls, the placeholders and the viewport renderer. Detaching disposes all of this and resets
 * the source; attaching binds the adapter and the current user again. Touches pass through a
 * gesture detector first, and control clicks are forwarded to the adapter.
 */
package org.galsavik.meet.conference.view.widget.composite.views

import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.galsavik.meet.lite.R
import com.skydoves.balloon.Balloon

import kotlin.math.roundToInt

import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.extensions.isNotValidOrEmpty
import org.galsavik.meet.common.extensions.loadGalleryTileThumbNail
import org.galsavik.meet.common.extensions.postVisibleGone
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.JioReactionsUser
import org.galsavik.meet.conference.screenshare.ZoomLayout
import org.galsavik.meet.conference.view.activity.ShowReactionsInTiles
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.CompositeView
import org.galsavik.meet.conference.view.widget.composite.model.Source
import org.galsavik.meet.conference.view.widget.composite.model.SourceVideoState
import org.galsavik.meet.conference.view.widget.composite.model.User
import org.galsavik.meet.conference.view.widget.composite.utils.CameraMutedPlaceholderDrawable
import org.galsavik.meet.conference.view.widget.composite.utils.VideoAwaitingPlaceholderDrawable
import org.galsavik.meet.conference.view.widget.composite.utils.VideoLimitedPlaceholderDrawable
import org.galsavik.meet.conference.view.widget.composite.utils.rx.orEmpty
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject

class GalleryTileView(
    context: Context,
    attrs: AttributeSet?,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ConstraintLayout(context, attrs) {

    /**
     * Receives every touch first through dispatchTouchEvent, so double tap, fling and single tap
     * are handled for the whole tile before the children see the event.
     */
    private val gestureDetector = GestureDetector(context, GestureListener())
    /**
     * Holds the composite built in onUserChanged; setting a new value disposes the previous user's
     * bindings.
     */
    private val disposable = SerialDisposable()
    /**
     * Kept apart from disposable because the viewport renderer stream is added here, not to the
     * per-user composite; it is cleared on user change and on detach.
     */
    private val videoDisposable = CompositeDisposable()
    private val placeholderCameraMutedDrawable =
        CameraMutedPlaceholderDrawable(context)
    private val placeholderVideoAwaitingDrawable =
        VideoAwaitingPlaceholderDrawable(context)
    private val placeholderVideoLimitedDrawable =
        VideoLimitedPlaceholderDrawable(context)
    private val nameView: TextView
    private val viewportLayout: ZoomLayout

    private val foregroundUsualView: View
    private val foregroundLoudestView: View

    private val placeholderCameraMutedWrapperView: FrameLayout
    private val placeholderVideoAwaitingWrapperView: FrameLayout
    private val placeholderVideoLimitedWrapperView: FrameLayout

    private val activeSpeakerAnimationView: LottieAnimationView
    private val reactionsComposeView: ComposeView
    private val placeholderProfilePic: ImageView
    private val placeholderCameraMutedView: ImageView
    private val placeholderVideoAwaitingView: ImageView
    private val placeholderVideoLimitedView: ImageView

    private val handView: ImageView
    private val constraintPanel: ConstraintLayout
    private val micMuteView: ImageView
    private val screenShareNotVisibleText: TextView

    /**
     * Fraction of the parent's size used by onMeasure for the Horizontal and Vertical strategies.
     */
    private var layoutStrategyWeight = 1.0f

    /**
     * The three allow subjects start at false, so the combined streams in onUserChanged have a
     * value from the start and emit as soon as the user stream does.
     */
    private val allowShareSubject = BehaviorSubject.createDefault(false)
    private val allowLoudestSubject = BehaviorSubject.createDefault(false)
    private val allowActiveSubject = BehaviorSubject.createDefault(false)

    /**
     * Source currently shown by the tile; starts at Source.Null and is reset to it on detach.
     */
    private val source: BehaviorSubject<Source> =
        BehaviorSubject.createDefault(
            Source.Null
        )
    private var layoutStrategy: LayoutStrategy =
        LayoutStrategy.None
    /**
     * The three placeholder image views, which drawAvatar loads with the same profile picture.
     */
    private val avatarViews: MutableList<ImageView> = mutableListOf()
    /**
     * Maps a user id to the profile-picture URL already requested, so drawAvatar does not load it
     * again; cleared whenever the tile user changes.
     */
    private val profiles = HashMap<String, String>()
    private val participantsDisposable = SerialDisposable()
    private var hasHostRights = false
    private var isAnimationVisible = false
    private var isMicMuteVisible = false
    private var isMicMuted = false
    private var isPinned = false

    private var isPortrait = true // default is portrait
    private var previousUser: User = User.Null
    private var user: User = User.Null

    companion object {
        /**
         * Name length limits used by updateTileName when the user is sharing; longer names are cut
         * and given "...".
         */
        private const val MAX_CHAR_NAME_PORTRAIT = 30
        private const val MAX_CHAR_NAME_LANDSCAPE = 60

        // The bodies of the mic, pin and screen-share click lambdas in init;
        // GalleryTileClickListener calls them too.
        @JvmStatic
        fun handleTileClick(tile: GalleryTileView, view: View?) {
            tile.toggleMicMuteView()
        }

        @JvmStatic
        fun handleSecondaryClick(tile: GalleryTileView, view: View?) {
            tile.togglePinView()
        }

        @JvmStatic
        fun handleActionClick(tile: GalleryTileView, view: View?) {
                tile.toggleScreenShare()
        }
    }

    private val pinView: ImageView
    private val screenShareToggle: View
    private var sourceState: SourceVideoState? = null
    private var moreOptionsDialog: Balloon? = null

    /**
     * Subscribes to the adapter's participant stream and redraws the avatar on each distinct
     * emission. participantsDisposable replaces the previous subscription. Setting null runs no
     * subscription, so the previous one stays until detach clears it.
     */
    var adapter: CompositeAdapter? = null
        set(value) {
            field = value
            value?.trackParticipants
                ?.distinctUntilChanged()
                ?.subscribe({
                    drawAvatar()
                }, Functions.ERROR_CONSUMER)
                ?.let { participantsDisposable.set(it) }
        }

    init {
        // Inflates the layout into this view; every findViewById below depends on these ids
        // existing in it.
        inflate(context, R.layout.v_gallery_tile, this)
        nameView = findViewById(R.id.name)
        viewportLayout = findViewById(R.id.viewport)

        foregroundUsualView = findViewById(R.id.foregroundUsual)
        foregroundLoudestView = findViewById(R.id.foregroundLoudest)

        placeholderCameraMutedWrapperView = findViewById(R.id.placeholderCameraMutedWrapper)
        placeholderVideoAwaitingWrapperView = findViewById(R.id.placeholderVideoAwaitingWrapper)
        placeholderVideoLimitedWrapperView = findViewById(R.id.placeholderVideoLimitedWrapper)
        activeSpeakerAnimationView = findViewById(R.id.activeSpeakerAnimation)
        reactionsComposeView = findViewById(R.id.tileReactions)
        placeholderProfilePic = findViewById(R.id.placeholderProfilePic)
        // The profile picture is left out of accessibility; the user name is exposed through
        // placeholderCameraMutedView in updateTileName.
        placeholderProfilePic.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        placeholderCameraMutedView = findViewById(R.id.placeholderCameraMuted)
        placeholderCameraMutedView.background = placeholderCameraMutedDrawable

        placeholderVideoAwaitingView = findViewById(R.id.placeholderVideoAwaiting)
        placeholderVideoAwaitingView.background = placeholderVideoAwaitingDrawable
        placeholderVideoLimitedView = findViewById(R.id.placeholderVideoLimited)
        placeholderVideoLimitedView.background = placeholderVideoLimitedDrawable

        // The same order the views appear in; drawAvatar loads the picture into each of them.
        avatarViews.add(placeholderCameraMutedView)
        avatarViews.add(placeholderVideoAwaitingView)
        avatarViews.add(placeholderVideoLimitedView)

        handView = findViewById(R.id.hand)
        constraintPanel = findViewById(R.id.panel)
        micMuteView = findViewById(R.id.mic_mute)
        screenShareNotVisibleText= findViewById( R.id.screenShareNotVisible)
        micMuteView.setOnClickListener { handleTileClick(this, it) }

        pinView = findViewById(R.id.pin)
        pinView.setOnClickListener { handleSecondaryClick(this, it) }

        // The speaker animation loops. When the active flag goes false, it is hidden only at the
        // next repeat, so the current cycle finishes before it disappears.
        activeSpeakerAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {
                if (!isAnimationVisible) {
                    activeSpeakerAnimationView.visibility = GONE
                }
            }
        })
        screenShareToggle = findViewById<View>(R.id.screenShareToggle).apply {
            this.setOnClickListener { handleActionClick(this@GalleryTileView, it) }
        }
    }

    /**
     * When the gesture detector reports the event as handled, children do not receive it. The
     * method always returns true, so the tile claims every touch stream and parents do not get the
     * rest of it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!gestureDetector.onTouchEvent(event)) {
            super.dispatchTouchEvent(event)
        }
        return true
    }

    /**
     * Setting adapter to itself runs its setter again, which resubscribes the participant stream
     * cleared on detach. onUserChanged then rebuilds the bindings for the user set while detached.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.debug("GalleryTileView", "onAttachedToWindow  user.name =" + user.name)
        adapter = adapter
        onUserChanged(user)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.debug("GalleryTileView", "onDetachedFromWindow  user.name =" + user.name)
        // Releases everything bound in onUserChanged and the adapter setter, then pushes
        // Source.Null so the viewport drops the last source.
        user.stopSharing()
        disposable.set(null)
        videoDisposable.clear()
        participantsDisposable.set(null)
        source.onNext(Source.Null)
        // Clears the view references held by Source.Null so it does not point at this detached
        // tile.
        Source.Null.basicGalleryTileView = null
        Source.Null.galleryTileView = null
        Source.Null.currentView = null
    }

    /**
     * Uses the parent's current width and height, not the incoming specs, when a strategy other
     * than None is set. For example, with a Horizontal strategy, a parent width of 1080 and a
     * weight of 0.5, the width is 540 + 1 = 541, and the height is the parent's full height.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //Use parent as reference for size
        val p: ViewGroup = parent as ViewGroup
        var width = p.width
        var height = p.height
        when (layoutStrategy) {
            LayoutStrategy.None -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            LayoutStrategy.Horizontal -> width =
                (width * layoutStrategyWeight).roundToInt() + 1 //Round up, these are float calculations
            LayoutStrategy.Vertical -> height =
                (height * layoutStrategyWeight).roundToInt() + 1 //Round up, these are float calculations
        }
        // Both dimensions are forced to EXACTLY, so the children lay out against the computed
        // size.
        val exactlyWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val exactlyHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        super.onMeasure(exactlyWidthSpec, exactlyHeightSpec)
    }

    /**
     * These three properties read and write the BehaviorSubjects, so setting one feeds the
     * combineLatest streams built in onUserChanged straight away.
     */
    var allowShare: Boolean
        get() = allowShareSubject.value ?: false
        set(value) {
            allowShareSubject.onNext(value)
        }

    var allowLoudest: Boolean
        get() = allowLoudestSubject.value ?: false
        set(value) {
            allowLoudestSubject.onNext(value)
        }

    var allowActive: Boolean
        get() = allowActiveSubject.value ?: false
        set(value) {
            allowActiveSubject.onNext(value)
        }

    /**
     * Does nothing for an equal user. Otherwise it drops the cached avatar URLs and every existing
     * subscription, then binds the new user on the next frame only if the tile is attached. When
     * it is not attached, onAttachedToWindow does the binding later.
     */
    fun setTileUser(newUser: User) {
        if (newUser == user) {
            return
        }
        previousUser = user
        user = newUser
        profiles.clear()
        disposable.set(null)
        videoDisposable.clear()
        post { if (isAttachedToWindow) onUserChanged(newUser) }
    }

    /**
     * Loads the profile picture only when the JWT token check passes, a user is set and the avatar
     * starts with "u-" (any case). For an avatar "u-abc", the URL is NETWORK_BASE_URL +
     * "/api/profilepic/u-abc".
     */
    private fun drawAvatar() {
        if (sharedPreferencesManager.getJwtToken.isNotValidOrEmpty()) {
            return
        }
        if (user == User.Null) {
            return
        }
        if (user.avatar.isEmpty()) {
            return
        }
        if (user.avatar.startsWith("u-", true)) {
            val imageUrl = StringConstants.NETWORK_BASE_URL + "/api/profilepic/" + user.avatar
            // profiles is keyed by user id, so repeated participant emissions for the same user
            // and URL stop here.
            if (imageUrl == profiles.get(user.id)) {
                //already loaded
                return
            }
            for (avatarView in avatarViews) {
                // Each view is loaded in its own try, so an exception on one view is logged and
                // the remaining views are still loaded. The load callback updates the profile
                // placeholder.
                try {
                    avatarView.loadGalleryTileThumbNail(imageUrl) { result ->
                        updatePlaceHolderImage(result)
                    }
                    if (!profiles.containsKey(user.id)) {
                        profiles[user.id] = imageUrl
                    }
                } catch (ex: Exception) {
                    Logger.error("GalleryTileView", ex.localizedMessage, ex)
                }
            }
        }
    }

    /*
    if touch belongs to view (x, y coordinates)
     */
    private fun eventBelongsView(view: View, event: MotionEvent): Boolean {
        // A view that is not shown can never count as hit.
        if (!view.isShown) {
            return false
        }
        // Raw coordinates are screen-based, so the view's drawing rect is moved to its screen
        // location before the test. For a view at screen (100, 200) with a 48 x 48 rect, the range
        // is x 100..147 and y 200..247, because Rect.contains excludes the right and bottom edges.
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        val rect = Rect()
        val location = intArrayOf(0, 0)
        view.getDrawingRect(rect)
        view.getLocationOnScreen(location)
        rect.offset(location[0], location[1])
        return rect.contains(x, y)
    }

    /**
     * parsing view with parent to determine which parent
     * is CompositeView.
     */
    private fun findParentCompositeView(view: View): CompositeView? {
        // Walks up the ancestors recursively and returns the first CompositeView, or null when the
        // chain of parents ends without one.
        val parent = view.parent
        return when {
            parent == null -> null
            parent is CompositeView -> parent
            else -> findParentCompositeView(parent as ViewGroup)
        }
    }

    private fun handleAudioOnlyMode(displayName: String) {
        // Applies only to share tiles, those whose id contains "share", in audio-only mode. The id
        // is checked for "WhiteBoard" first, case-sensitively. The sharing-screen label is used
        // only when the user is actually sharing, but the share tile controls are hidden in both
        // cases.
        if (adapter?.audioOnlyMode == true && user.id.contains("share")) {
            if (user.id.contains("WhiteBoard")) {
                nameView.text = context.getString(R.string.is_sharing_whiteboard, displayName)
                screenShareNotVisibleText.text = context.getString(R.string.whiteBoard_not_visible_audio_only)
            } else if (user.share.share) {
                nameView.text = Extensions.getStringByLocale(context,R.string.is_sharing_screen, displayName)
                screenShareNotVisibleText.text = context.getString(R.string.screenShare_not_visible_audio_only)
            }
            setViewForShareTileInAudioOnly()
        }

        // Outside audio-only mode, this shows the share toggle again on a share tile after
        // audio-only mode hid it.
        if (screenShareToggle.visibility != VISIBLE
            && adapter?.audioOnlyMode != true
            && user.id.contains("share")
        ) {
            screenShareToggle.visible()
        }
    }

    private fun onActiveStateChanged(value: Boolean) {
        // With bubble animation disabled, the flag and the view are left as they are. A false
        // value only clears the flag, and the repeat listener set up in init hides the view.
        if (sharedPreferencesManager.isBubbleAnimationEnabled()) {
            isAnimationVisible = value
            if (value) {
                activeSpeakerAnimationView.visibility = VISIBLE
            }
        }
    }

    private fun onLoudestStateChanged(value: Boolean) {
        // Exactly one of the two foreground views is activated, so the state list selects either
        // the normal border or the loudest-speaker border.
        foregroundUsualView.isActivated = !value
        foregroundLoudestView.isActivated = value
    }

    /**
     * Runs on every source emission. A share source wraps the name in the share label. The
     * "GallerySizeTileId" tile keeps the label visible but empty, and it never shows pin or mic.
     */
    private fun onSourceAndUserChanged(user: User, source: Source) {
        if (user.name.isNotEmpty()) {
            var sourceName = user.name
            if (source.share) {
                sourceName = context.getString(R.string.meeting_share_label, sourceName)
            }
            nameView.text = HelperUtility.replaceGuestString(
                if (user.id != "GallerySizeTileId") sourceName else "", nameView.context
            )
            nameView.visibility = VISIBLE
        } else {
            nameView.visibility = INVISIBLE
        }
        // Pin and mic are offered only for a non-share source on a normal tile; the share toggle
        // is shown only for share sources.
        val visible = !source.share && user.id != "GallerySizeTileId"
        pinView.visibility = if (visible) VISIBLE else View.GONE
        micMuteView.visibility = if (visible) VISIBLE else GONE
        screenShareToggle.visibility = if (source.share) VISIBLE else GONE
    }

    private fun onSourceVisibilityChanged(visibility: SourceVideoState) {
        // Stored so that updateTileName can choose the panel background from the latest video
        // state.
        sourceState = visibility
        when (visibility) {
            SourceVideoState.On -> {
                val source = source.value
                // Even with video On, a null or invalid source shows the camera-muted placeholder,
                // because there is nothing to render.
                if (source != null && source.valid) {
                    placeholderCameraMutedWrapperView.visibility =
                        GONE
                    placeholderVideoAwaitingWrapperView.visibility =
                        GONE
                    placeholderVideoLimitedWrapperView.visibility =
                        GONE
                } else {
                    placeholderCameraMutedWrapperView.visibility =
                        VISIBLE
                    placeholderVideoAwaitingWrapperView.visibility =
                        GONE
                    placeholderVideoLimitedWrapperView.visibility =
                        GONE
                }
            }
            SourceVideoState.Off -> {
                placeholderCameraMutedWrapperView.visibility = VISIBLE
                placeholderVideoAwaitingWrapperView.visibility = GONE
                placeholderVideoLimitedWrapperView.visibility = GONE
            }
            SourceVideoState.Limited -> {
                placeholderCameraMutedWrapperView.visibility = GONE
                placeholderVideoAwaitingWrapperView.visibility = GONE
                placeholderVideoLimitedWrapperView.visibility = VISIBLE
            }
            SourceVideoState.Requested -> {
                placeholderCameraMutedWrapperView.visibility = GONE
                placeholderVideoAwaitingWrapperView.visibility = VISIBLE
                placeholderVideoLimitedWrapperView.visibility = GONE
            }
            else -> Unit
        }
        // Called last so the panel background matches the new sourceState.
        updateTileName()
    }

    private fun onSuperPinParticipantStateChanged(value: Boolean) {
        this.screenShareToggle.isActivated = value
    }

    /**
     * Puts the blurred background on the camera-muted wrapper and shows the not-visible text in
     * place of the avatar and every tile control.
     */
    private fun setViewForShareTileInAudioOnly() {
        placeholderCameraMutedWrapperView.setBackgroundResource(R.drawable.blur_bg)

        placeholderProfilePic.gone()
        placeholderCameraMutedView.gone()
        screenShareNotVisibleText.visible()
        screenShareToggle.gone()
        pinView.gone()
        micMuteView.gone()
    }

    /**
     * Binds the tile to the given user. All subscriptions made here are
     * collected in one composite that replaces the previous one in [disposable].
     */
    private fun onUserChanged(user: User) {
        // binding placeholder views with appropriate drawables.
        placeholderCameraMutedDrawable.user = user
        placeholderVideoAwaitingDrawable.user = user
        placeholderVideoLimitedDrawable.user = user
        drawAvatar()

        // Setting the new composite disposes the one from the previous call, so bindings never
        // pile up across users or reattaches.
        val subscriptions = CompositeDisposable().also {
            disposable.set(it)
        }

        // Binding name view with the current source.
        subscriptions.add(source.subscribe({
            onSourceAndUserChanged(user, it)
        }, Functions.ERROR_CONSUMER))

        // Apply source to gallery tile view so that we can add or remove renderers
        // to source applied over gallery tile.
        videoDisposable.add(source.distinctUntilChanged()
            .switchMap({
                it.galleryTileView = this
                it.show(viewportLayout)
            })
            .subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER))

        // Updating camera muted, camera awaiting and placeholder. Handling muted
        // visibility using source.
        val videoStateSubscription = SerialDisposable()
        subscriptions.add(videoStateSubscription)
        subscriptions.add(source.distinctUntilChanged().subscribe({
            videoStateSubscription.set(it.trackVideoState.subscribe({
                onSourceVisibilityChanged(it)
            }, Functions.ERROR_CONSUMER))
        }, Functions.ERROR_CONSUMER))

        // Binding host rights to the mic mute view.
        subscriptions.add(adapter?.trackHostParticipant()
            .orEmpty()
            .subscribe({ authorizedUserHasHostRights: Boolean ->
                hasHostRights = authorizedUserHasHostRights
                // The mic control is enabled and selected only for a user with host rights; the
                // name is refreshed because its layout depends on this state.
                isMicMuteVisible = false
                micMuteView.isEnabled = authorizedUserHasHostRights
                micMuteView.isSelected = authorizedUserHasHostRights
                updateTileName()
            }, Functions.ERROR_CONSUMER))

        // Updating visibility of user tile panel when in picture-in-picture mode.
        subscriptions.add(adapter?.trackPictureInPictureVisibility()
            .orEmpty()
            .subscribe({ value: Boolean ->
                constraintPanel.visibility = if (value) GONE else VISIBLE
                pinView.visibility = if (value) View.GONE else View.VISIBLE
            }, Functions.ERROR_CONSUMER))

        // Binding pinning user state with data-source emitted by user.
        subscriptions.add(user.trackPinnedState()
            .subscribe({ updatedPinValue: Boolean ->
                pinView.isActivated = updatedPinValue
                pinView.isSelected = updatedPinValue
            }, Functions.ERROR_CONSUMER))

        // Binding raised hand state with data-source emitted by user.
        subscriptions.add(user.trackRaisedHandState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value: Boolean ->
                handView.visibility = if (value) VISIBLE else GONE
            }, Functions.ERROR_CONSUMER))

        // Update on name is affected.
        subscriptions.add(user.trackNameUpdate()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateTileName() }, Functions.ERROR_CONSUMER))

        // Binding mic-mute state with data-source emitted by user.
        subscriptions.add(user.trackMicMutedState()
            .subscribe({ micMuted: Boolean ->
                micMuteView.isActivated = micMuted
                micMuteView.isSelected = micMuted
                // A muted user cannot show the loudest or active highlight, because both combined
                // streams below require these flags to be true.
                allowLoudest = !micMuted
                allowActive = !micMuted
            }, Functions.ERROR_CONSUMER)
        )

        // while super pinning other users button needs to be activated / deactivated
        subscriptions.add(user.trackSuperPinParticipantUpdate()
            .subscribe({ value: Boolean ->
                onSuperPinParticipantStateChanged(value)
            }, Functions.ERROR_CONSUMER))

        // bind any update to active state with active animation.
        val hasActiveAnimEnabled = Observable.combineLatest(allowActiveSubject, user.trackActiveState()) { t1: Boolean, t2: Boolean ->
            t1 && t2
        }
        subscriptions.add(hasActiveAnimEnabled
            .subscribe({
                onActiveStateChanged(it)
            }, Functions.ERROR_CONSUMER))

        // bind any update to loudest state with loudest animation.
        val hasLoudestSpeaker = Observable.combineLatest(allowLoudestSubject, user.trackLoudestState()) { t1: Boolean, t2: Boolean ->
            t1 && t2
        }
        subscriptions.add(hasLoudestSpeaker.subscribe({
            onLoudestStateChanged(it)
        }, Functions.ERROR_CONSUMER))

        /*
        * Update tile user based on track display source state
        * (share-source and other).
        */

        subscriptions.add(
            Observables.combineLatest(
                allowShareSubject,
                user.trackCamera(),
                user.trackShare()
            ).map { it: Triple<Boolean, Source, Source> ->
                val (allowShareSource, defaultSource, shareSource) = it
                if (allowShareSource && shareSource.valid)
                    shareSource
                else
                    defaultSource
            }
            .subscribe({
                source.onNext(it)
            }, Functions.ERROR_CONSUMER))

        /**
         * In landscape with more than 3 tiles, smaller drawables are used to get more information
         * on the screen
         */

        subscriptions.add(
            Observables.combineLatest(
                adapter?.trackConfig().orEmpty(),
                adapter?.trackPageTilesNumber().orEmpty()
            )
                .subscribe({
                    val (compositeConfig, tileCount) = it
                    isPortrait = compositeConfig.isPortrait
                    updateDrawables(tileCount > 3 && !compositeConfig.isPortrait)
                    updateTileName()
                }, Functions.ERROR_CONSUMER)
        )

        // bind any reactions to the tile to show them.
        subscriptions.add(user.trackJioReactionUpdate()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value: List<JioReactionsUser> ->
                showReactionOnTile(value)
            }, Functions.ERROR_CONSUMER))
    }

    /**
     * Only the first reaction in the list is announced and shown, then removed from the adapter
     * for that user id. Other entries stay in the list until later emissions.
     */
    private fun showReactionOnTile(value: List<JioReactionsUser>) {
        if (value.isNotEmpty()) {
            reactionsComposeView.postVisibleGone(remoteUserId = value.first().userId)
            reactionsComposeView.announceForAccessibility(value.first().imageName + reactionsComposeView.context.getString(R.string.reaction))
            reactionsComposeView.setContent {
                value.first().let {
                    ShowReactionsInTiles(
                        it.lottieImage,
                        it.imageName
                    )
                }
            }
            adapter?.removeUserReaction(value.first().userId)
        }
    }

    private fun toggleMicMuteView() {
        // Requests the opposite of the mic state currently shown, which comes from the user's
        // muted stream.
        adapter?.userMutedStateChanged(user.id, user.name, !micMuteView.isActivated)
    }

    private fun togglePinView() {
        // Chooses unpin or pin from the current pin indicator, which follows the user's pinned
        // stream.
        if (pinView.isActivated) {
            adapter?.unpinParticipant(user.id)
        } else {
            adapter?.pinParticipant(user.id)
        }
    }

    private fun toggleScreenShare() {
        // Passes the current allowShare, the same call as a double tap on the tile.
        adapter?.superPinParticipant(user.id,allowShare)
    }

    private fun updateDrawables(isSmallTile: Boolean) {
        micMuteView.setImageResource(
            if (isSmallTile) R.drawable.ic_mic_custom_small
            else R.drawable.ic_mic_custom
        )

        pinView.setImageResource(
            if (isSmallTile) R.drawable.ic_pin_tile_custom_small
            else R.drawable.ic_pin_tile_custom
        )

        handView.setImageResource(
            if (isSmallTile) R.drawable.ic_hand_raise_small
            else R.drawable.ic_hand_raise
        )
    }

    /**
     * While the camera-muted image view has no drawable, the generic participant icon is shown
     * only when loading succeeded and the name is not visible. In every other case, the picture is
     * cleared through resource 0.
     */
    private fun updatePlaceHolderImage(result: Boolean) {
        if (placeholderCameraMutedView.drawable == null) {
            if (!result || nameView.visibility==View.VISIBLE) {
                placeholderProfilePic.setImageResource(0)
            }else{
                placeholderProfilePic.setImageResource(R.drawable.ic_participants_placeholder)
            }
        }else{
            placeholderProfilePic.setImageResource(0)
        }
    }

    /**
     * Updating tile name based on state that has changed from
     * user or if user has raised hand, guest etc.
     */
    private fun updateTileName() {
        Logger.debug(
            "GalleryTileView",
            ("updateTileName() name = "+user.name+" id = "+user.id))
        if (user.name.isNotEmpty()) {
            // With a name present, the generic participant icon is cleared.
            updatePlaceHolderImage(false)
            val name = HelperUtility.replaceGuestString(user.name , nameView.context)

            // For accessibility, the user name is set as content description
            // of placeholderCameraMutedView.
            placeholderCameraMutedView.importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_YES
            placeholderCameraMutedView.contentDescription = user.name

            // Only names of sharing users are cut. In portrait, a 35-character name becomes its
            // first 30 characters plus "...", then goes into the sharing label; in landscape, the
            // limit is 60.
            val maxChar = if(isPortrait) MAX_CHAR_NAME_PORTRAIT else MAX_CHAR_NAME_LANDSCAPE
            nameView.text = if (user.share.share) {
                // use maxChar to limit shown name
                val shownName = if(name.length > maxChar ){
                    name.substring(0, maxChar) + "..."
                } else {
                    name
                }

                Extensions.getStringByLocale(context,R.string.is_sharing_screen, shownName)
            } else {
                name
            }

            // The rounded transparent panel background is used only for a user who is not sharing
            // and whose video is On; otherwise the background is removed.
            constraintPanel.setBackgroundResource(
                if (!user.share.share && sourceState == SourceVideoState.On
                ) R.drawable.rounded_rectangle_transparent else 0
            )
            nameView.visible()
            if (user.id == "GallerySizeTileId")
            {
                nameView.text = ""
            }
            // Runs after the name is set, so in audio-only mode the share labels here replace the
            // text set above.
            handleAudioOnlyMode(name)
        } else {
            updatePlaceHolderImage(true)
            nameView.invisible()
        }

        //Need to update username in placeholder drawables.
        placeholderCameraMutedDrawable.user = user
        placeholderVideoAwaitingDrawable.user = user
        placeholderVideoLimitedDrawable.user = user
    }

    /*Gesture Listener*/
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /*
        * If double tap event is outside of mic mute and pin
        * superPinParticipant is called.
        * */
        override fun onDoubleTap(e: MotionEvent): Boolean {

            if (user.id == "GallerySizeTileId") {
                return true
            }

            if (eventBelongsView(pinView, e) ||
                eventBelongsView(micMuteView, e)
            ) {
                return true
            }
            adapter?.superPinParticipant(user.id,allowShare)
            return true
        }

        /**
         * Passes the fling to the enclosing CompositeView's listener, if there is one, then
         * returns the default result.
         */
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val compositeView = findParentCompositeView(this@GalleryTileView)
            compositeView?.onDispatchTouchListener?.passOnFlingEvent(e1, e2, velocityX, velocityY)
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        /**
         * A confirmed single tap does something only on the "GallerySizeTileId" tile, where it
         * opens the participant panel. The tap is reported as handled in every case.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (user.id == "GallerySizeTileId") {
                adapter?.openParticipantPanel()
            }
            return true
        }
    }

    /**
     * Selects how onMeasure sizes the tile: None uses the given specs, Horizontal scales the
     * parent width by layoutStrategyWeight, and Vertical scales the parent height.
     */
    enum class LayoutStrategy {
        None,
        Horizontal,
        Vertical
    }
}
