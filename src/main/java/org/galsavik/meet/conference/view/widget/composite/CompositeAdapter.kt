/*
 * Keeps the model behind the conference tile layout. It holds an ordered list of User tiles,
 * lookup maps for participants, local cameras and remote shares, and RxJava subjects that views
 * read through the track methods. SDK callbacks usually post their work to a main-looper Handler,
 * change these collections and call scheduleInvalidate. That call merges requests into one posted
 * invalidate, which picks the effective mode, moves pinned, shared and loudest users to the front
 * of the list and publishes the visible users on galleryUsersSubject. Speaker volumes go through
 * checkActiveSpeakers into two PublishSubjects, whose subscribers post a move of the loudest user
 * to just after the pinned block.
 */
package org.galsavik.meet.conference.view.widget.composite

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.ResultErrorHandler
import java.util.LinkedList
import org.galsavik.meet.chat.service.IndexedCallbackConsumer
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.conference.VideoQuality
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.JioReactions
import org.galsavik.meet.conference.model.JioReactionsUser
import org.galsavik.meet.conference.model.LocalCamera
import org.galsavik.meet.conference.model.ReactionType
import org.galsavik.meet.conference.model.RemoteCamera
import org.galsavik.meet.conference.model.RemoteShareType
import org.galsavik.meet.conference.model.RemoteWindowShare
import org.galsavik.meet.conference.model.SDKParticipantSpeaker
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.model.VirtualVideoSource
import org.galsavik.meet.conference.view.widget.composite.layout.util.getGalleryUsersSubject
import org.galsavik.meet.conference.view.widget.composite.layout.util.getPageSize
import org.galsavik.meet.conference.view.widget.composite.layout.util.participantSizeTileDynamicUpdate
import org.galsavik.meet.conference.view.widget.composite.model.MicState
import org.galsavik.meet.conference.view.widget.composite.model.Source
import org.galsavik.meet.conference.view.widget.composite.model.SwipeData
import org.galsavik.meet.conference.view.widget.composite.model.SwipeEvent
import org.galsavik.meet.conference.view.widget.composite.model.User
import org.galsavik.meet.conference.view.widget.composite.model.orEmpty
import org.galsavik.meet.conference.view.widget.composite.utils.VideoSemaphore
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import unnamed.ComposeHelpers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Most mutators post to the handler, but raiseHand, removeRaisedHand, lowerAllHands, the reaction
 * methods, updateParticipantNames, addRemoteWhiteBoardShareAudioOnly and removeExistingShare
 * change their lists directly on the caller's thread.
 */
class CompositeAdapter

/**
 * participantsSubject is read for avatars and raised hands. conferenceSdkManager is passed to
 * every Source built here and also receives the stream quality and subscription requests.
 */
constructor(
        val sharedPreferencesManager: SharedPreferencesManager,
        val isTablet: Boolean = false,
        private val participantsSubject: BehaviorSubject<List<JioParticipant>>,
        private val conferenceSdkManager: ConferenceSdkManager,
        ) {
    // Shared only by remote camera sources of participants that are not audio-only, and its
    // maxStreams comes from setMaxRemoteSourcesChanged. Local, virtual and share sources use
    // VideoSemaphore.alwaysEnabled instead.
    private val videoSemaphore = VideoSemaphore()
    // Work posted here runs one task at a time on the main thread, so the users, pinnedUsers,
    // usersMap and share collections are changed in posting order.
    private val handler = Handler(Looper.getMainLooper())

    // Holds the mode asked for, while modeSubject holds the mode in effect. They differ when
    // Gallery is requested during a remote share, because invalidate then switches to Speaker.
    internal var requestedMode: Mode = if (sharedPreferencesManager.isSquareTileEnabled) Mode.Gallery else Mode.Speaker

    // Starts with the same value as requestedMode, and only invalidate writes it after that.
    private val modeSubject = BehaviorSubject.createDefault(
            if (sharedPreferencesManager.isSquareTileEnabled) Mode.Gallery else Mode.Speaker
    )

    private val audiOnlySubject = BehaviorSubject.createDefault(false)
    private val localCameraMuteStatusSubject = BehaviorSubject.createDefault(false)
    private val selfViewVisibilitySubject = BehaviorSubject.createDefault(true)
    private val cropVideoSubject = BehaviorSubject.createDefault(sharedPreferencesManager.isFitToScreen)
    // activeUsers, loudestUser and pinnedUsersSubject are passed into each share User built here,
    // so every tile observes the same streams.
    internal val activeUsers = BehaviorSubject.createDefault<List<User>>(emptyList())
    internal val loudestUser = BehaviorSubject.createDefault(User.Null)
    private val galleryUsersSubject = BehaviorSubject.createDefault<List<User>>(emptyList())
    internal val raisedHandUsersSubject = BehaviorSubject.createDefault<List<Pair<String, String>>>(emptyList())
    private val configSubject = BehaviorSubject.createDefault(CompositeConfig())
    internal val pinnedUsersSubject = BehaviorSubject.createDefault<List<User>>(emptyList())
    private val hostParticipantSubject = BehaviorSubject.createDefault<Boolean>(false)
    // With square tiles enabled a gallery page holds 6 tiles, otherwise 4. The same rule sets the
    // fallback in galleryPageSize and pageTilesNumber.
    private val galleryTilesNumberSubject = BehaviorSubject.createDefault<Int>(
        if (sharedPreferencesManager.isSquareTileEnabled) 6 else 4)
    private val pageTilesNumberSubject = BehaviorSubject.createDefault<Int>(
        if (sharedPreferencesManager.isSquareTileEnabled) 6 else 4)
    val updateSelfViewSubject = BehaviorSubject.createDefault<Boolean>(false)
    val isAnyRemoteShareInProgress = BehaviorSubject.createDefault<Boolean>(false)
    private val whiteBoardSubject = BehaviorSubject.createDefault<Boolean>(false)
    private val callEndingSubject = BehaviorSubject.createDefault<Boolean>(false)
    private val displayOnlyUserSubject = BehaviorSubject.createDefault<Boolean>(false)
    // Unlike the BehaviorSubjects, these replay nothing to late subscribers. The init block
    // subscribes to both before any speaker data can arrive.
    private val sourceActiveParticipant = PublishSubject.create<User>()
    private val sourceLoudestParticipant = PublishSubject.create<User>()

    private val swipeDataSubject = BehaviorSubject.createDefault<SwipeData>(SwipeData())
    private val selfReactionSubject = PublishSubject.create<ReactionType>()
    private val showReactionsPanelSubject = PublishSubject.create<Boolean>()
    internal val showJioReactionsSubject = BehaviorSubject.createDefault<List<JioReactionsUser>>(emptyList())
    // Stays true from the moment scheduleInvalidate posts an invalidate until that post starts to
    // run, so requests made in between add no second pass.
    private var invalidateScheduled: Boolean = false
    private val pictureInPictureSubject = PublishSubject.create<Boolean>()
    internal var pictureInPicture: Boolean = false

    // Starts as the page size times three (4 * 3 = 12, or 6 * 3 = 18 with square tiles). Each
    // invalidate pass recomputes it, and speaker view adds one more.
    var maxParticipantAllowed = (if (!sharedPreferencesManager.isSquareTileEnabled) 4 else 6) * 3

    var maxParticipantsShown: Boolean = false
    // An empty value means no super-pin. When the id is found in usersMap, invalidate publishes
    // only that user and skips all reordering.
    var superPinUserId: String = ""
    internal var superPinAllowShare: Boolean = false
    // Display order: pinned users come first. In speaker view the newest share tile is placed
    // ahead of them, and the loudest user is moved to just after the pinned block.
    val users = LinkedList<User>()
    private val pinnedUsers = ArrayList<User>()
    // Keys are participant uris for people and ComposeHelpers.concat(uri, ...) ids for share
    // tiles. The invalidate passes rebuild pinned and shared entries from this map, so a user
    // missing from it is dropped from the layout.
    val usersMap = HashMap<String, User>()
    // Keyed by camera or virtual source id. It supplies the replacement for selfUser's camera when
    // the selected one is removed.
    private val localCameras = HashMap<String, Source>()
    // Any entry here forces Speaker mode and blocks the camera-swap branches in
    // checkActiveSpeakers.
    internal val remoteShares = HashMap<String, Source>()
    internal val shareUsers = ArrayList<User>()
    private val raisedHandUsersList = mutableListOf<Pair<String, String>>()

    var openParticipantPanel: () -> Unit = {}

    // Fixed id "self". The shown code never puts it in users or usersMap, so none of the
    // reordering here touches it.
    val selfUser = User("self")
    val mutedStateChangedSubject = BehaviorSubject.createDefault<MicState>(MicState.Empty)
    var swipeSuccess: () -> Unit = {}
    private val showJioReactionsList = mutableListOf<JioReactionsUser>()
    var onReactionSelected: (JioReactions) -> Unit = {}
    var swapCallback: SwapCallback? = null
    private var showShareInAudioOnlyMode = true

    val trackParticipants: Observable<List<JioParticipant>> = participantsSubject.hide()

    init {
        // Refresh avatars and the raised hands list whenever the participant list changes
        trackParticipants.subscribe(IndexedCallbackConsumer(
            { list: List<JioParticipant> ->
                updateUsersAvatars()
                // The list is rebuilt from the participants' isHandRaised flags, which replaces
                // any entry added through raiseHand. The same mutable list instance is emitted
                // every time.
                raisedHandUsersList.clear()
                raisedHandUsersList.addAll(list.filter { it.isHandRaised }.map { Pair(it.uri.orEmpty(), it.name.orEmpty()) })
                raisedHandUsersSubject.onNext(raisedHandUsersList)
            }, 2), Functions.ERROR_CONSUMER)
        // Passing the identity lambda adds no operator, so the streams go on exactly as built
        // inside the two throttle functions.
        throttleActiveParticipant { it }
        throttleLoudestParticipant { it }
    }

    // The write is posted, so reading audioOnlyMode right after setting it still returns the old
    // value until the handler runs.
    var audioOnlyMode: Boolean
        get() = audiOnlySubject.value ?: true
        set(value) {
            handler.post {
                audiOnlySubject.onNext(value)
                scheduleInvalidate()
            }
        }

    // Also posted. For this reason the galleryPageSize setter copies the config as it stands when
    // the setter is called, not after earlier pending posts.
    var config: CompositeConfig
        get() = configSubject.value ?: CompositeConfig()
        set(value) {
            handler.post {
                configSubject.onNext(value)
                scheduleInvalidate()
            }
        }

    // Remote camera sources get cropVideoSubject directly and react to it on their own, so no
    // relayout is scheduled here.
    var cropVideo: Boolean
        get() = cropVideoSubject.value ?: true
        set(value) {
            handler.post {
                cropVideoSubject.onNext(value)
            }
        }

    val currentMode: Mode
        get() = modeSubject.value ?: requestedMode

    // Not posted. It feeds the combineLatest stream of local and virtual camera sources, and a
    // relayout is scheduled only while there are no remote tiles.
    var enableLocalCamera: Boolean
        get() = localCameraMuteStatusSubject.value ?: false
        set(value) {
            Logger.debug("CompositeAdapter", "enableLocalCamera $value")
            localCameraMuteStatusSubject.onNext(value)
            if (users.isEmpty()) {
                scheduleInvalidate()
            }
        }

    // Writes the tile count, then posts a config copy with the same galleryPageSize and schedules
    // a relayout. The relayout reads config.galleryPageSize when it runs.
    var galleryPageSize: Int
        get() = galleryTilesNumberSubject.value ?: if (sharedPreferencesManager.isSquareTileEnabled) 6 else 4
        set(value) {
            Log.d("CompositeAdapter", "setMaxGalleryTiles $value")
            galleryTilesNumberSubject.onNext(value)
            config = config.copy(galleryPageSize = value)
            scheduleInvalidate()
        }

    var hostParticipant: Boolean
        get() = hostParticipantSubject.value ?: false
        set(value) {
            hostParticipantSubject.onNext(value)
        }

    // Only publishes the count. Unlike galleryPageSize, it leaves config alone and schedules no
    // relayout.
    var pageTilesNumber: Int
        get() = pageTilesNumberSubject.value ?: if (sharedPreferencesManager.isSquareTileEnabled) 6 else 4
        set(value) {
            Log.d("CompositeAdapter", "setMaxGalleryTiles $value")
            pageTilesNumberSubject.onNext(value)
        }

    var showSelfPreview: Boolean
        get() = selfViewVisibilitySubject.value ?: true
        set(value) {
            Logger.debug("CompositeAdapter", "showSelfPreview $value")
            selfViewVisibilitySubject.onNext(value)
            if (users.isEmpty()) {
                scheduleInvalidate()
            }
        }

    // Read by subscribeForVideoStream: while true, all video streams are turned off there.
    var whiteboardShare: Boolean
        get() = whiteBoardSubject.value ?: false
        set(value) {
            handler.post {
                whiteBoardSubject.onNext(value)
                scheduleInvalidate()
            }
        }

    var isCallEnding: Boolean
        get() = callEndingSubject.value ?: false
        set(value) {
            handler.post {
                callEndingSubject.onNext(value)
            }
        }

    val isInCall: Boolean
        get() = sharedPreferencesManager.getInCallFlag

    // Clamps the index into range. With 3 users, index 5 appends at position 3 and index -1
    // inserts at position 0.
    private fun addUser(index: Int, user: User) {
        users.add(
                when {
                    index < 0 -> 0
                    index > users.size -> users.size
                    else -> index
                },
                user
        )
    }

    // Expects the list sorted loudest first, as setLoudestParticipant provides. Users with volume
    // above zero become activeUsers. The top entry is always sent to sourceLoudestParticipant, and
    // at most one branch below also sends it to sourceActiveParticipant. Both paths end in moving
    // that user to just after the pinned block.
    private fun checkActiveSpeakers(list: List<SDKParticipantSpeaker>) {
        val remoteActiveUsers = ArrayList<User>()

        for (sdkParticipant in list) {
            val user = usersMap[sdkParticipant.sdkParticipant.uri]
            if (user != null && sdkParticipant.volume > 0)
                remoteActiveUsers.add(user)
        }
        // Taken before any move, so the swap checks compare against the tile that is first when
        // these volumes arrive.
        val firstUser = users.firstOrNull() ?: User.Null
        activeUsers.onNext(remoteActiveUsers)

        // maxByOrNull keeps the first of equal maxima, so on ties the earliest entry wins. A list
        // where every volume is zero still yields a loudest user.
        val newLoudestSdkParticipant = list.maxByOrNull { it.volume }
        if (newLoudestSdkParticipant != null) {
            val newLoudestUser = usersMap[newLoudestSdkParticipant.sdkParticipant.uri]
            if (newLoudestUser != null) {
                sourceLoudestParticipant.onNext(newLoudestUser)
                val indexOfLoudestUser = users.indexOf(newLoudestUser)
                when {
                    // Speaker mode, loudest user outside the first speaker page and not already
                    // just after the pins. Example: speakerPageSize 4, one pinned user, loudest at
                    // index 6, so it is emitted. At index 1 this branch does nothing.
                    modeSubject.value == Mode.Speaker
                            && newLoudestUser.valid
                            && indexOfLoudestUser >= config.speakerPageSize
                            && indexOfLoudestUser != pinnedUsers.size -> {
                                sourceActiveParticipant.onNext(newLoudestUser)
                            }

                    // The same test for gallery, measured against galleryPageSize.
                    modeSubject.value == Mode.Gallery
                            && newLoudestUser.valid
                            && indexOfLoudestUser >= config.galleryPageSize
                            && indexOfLoudestUser != pinnedUsers.size
                            -> sourceActiveParticipant.onNext(newLoudestUser)

                    // Reached only when the earlier branches do not match, with no super-pin and
                    // no remote share. It requires both the loudest and the first user to have
                    // cameras that are on, and the loudest user not to be first.
                    modeSubject.value == Mode.Speaker
                            && newLoudestUser.valid
                            && newLoudestUser.camera != null
                            && firstUser.valid
                            && firstUser.camera != null
                            && superPinUserId.isEmpty()
                            && remoteShares.isEmpty()
                            && newLoudestUser != firstUser
                            && firstUser.hasCameraOn()
                            && newLoudestUser.hasCameraOn() -> {
                        val newLoudestCamera = newLoudestUser.camera!!
                        val firstCamera = firstUser.camera!!
                        val loudestUserOldTile = newLoudestCamera.galleryTileView
                        val firstUserOldTile = firstCamera.galleryTileView
                        if (newLoudestCamera.currentView?.get() != null && firstCamera.currentView?.get() != null
                            && loudestUserOldTile != null
                            && firstUserOldTile != null) {
                            Log.d("CompositeAdapter", "Here should be setLoudestParticipant by swap of ${newLoudestUser.name} and ${firstUser.name}")
                            sourceActiveParticipant.onNext(newLoudestUser)
                        } else sourceActiveParticipant.onNext(newLoudestUser)

                    }

                    // Covers the case where the first user or the loudest user has the camera off.
                    // It does not require the loudest user to have a camera source.
                    modeSubject.value == Mode.Speaker
                            && newLoudestUser.valid
                            && superPinUserId.isEmpty()
                            && firstUser.camera != null
                            && remoteShares.isEmpty()
                            && newLoudestUser != firstUser
                            && (!firstUser.hasCameraOn() || !newLoudestUser.hasCameraOn())-> {
                                sourceActiveParticipant.onNext(newLoudestUser)
                            }


                }

            }


        }
    }

    // The source shows video only while the camera is enabled and audio-only is off. The first
    // valid camera becomes selfUser's, and later ones are only stored for setSelectedLocalCamera
    // and removal fallback.
    fun addLocalCamera(camera: LocalCamera, isAgoraMediaEngine: Boolean) {
        handler.post {
            val localCameraFlowable = Observable.combineLatest(
                    localCameraMuteStatusSubject,
                    audiOnlySubject) { cameraEnabled: Boolean, audioOnly: Boolean -> cameraEnabled && !audioOnly }

            Log.d("CompositeAdapter","addLocalCamera")
            val source = Source.from(
                    this,
                    conferenceSdkManager,
                    VideoSemaphore.alwaysEnabled,
                    localCameraFlowable,
                    camera,
                    isAgoraMediaEngine)

            if (!selfUser.camera.valid) {
                Log.d("CompositeAdapter","addLocalCamera: selfUser camera is not valid")
                selfUser.setCameraSource(source)
            }
            localCameras[camera.id] = source
        }
    }

    fun addLocalParticipant(sdkParticipant: SdkParticipant) {
        handler.post {
            selfUser.setParticipant(sdkParticipant.name)
        }
    }

    // Audio-only participants get VideoSemaphore.alwaysLimited. The enabled stream lets through
    // only false audio-only values, so it emits just while video is allowed.
    fun addRemoteCamera(camera: RemoteCamera, sdkParticipant: SdkParticipant, isAudioOnly: Boolean = false) {
        handler.post {
            val enabled = audiOnlySubject.filter { audioOnly: Boolean -> !audioOnly }

            Log.d("CompositeAdapter","addRemoteCamera name = ${sdkParticipant.name} isAudioOnly = $isAudioOnly")
            val user = usersMap[sdkParticipant.uri].orEmpty()
            user.setCameraSource(
                    Source.from(
                            conferenceSdkManager,
                            if (isAudioOnly) VideoSemaphore.alwaysLimited
                            else videoSemaphore,
                            cropVideoSubject,
                            enabled,
                            camera,
                            sharedPreferencesManager.getCpuProfile
                    )
            )
        }
    }

    fun addRemoteParticipant(sdkParticipant: SdkParticipant) {
        handler.post(AddRemoteParticipantTask(sdkParticipant, this))
    }

    // Fills only empty avatars. A participant matches by exact uri, or when the user id contains
    // that uri, which lets a composite share id pick up its owner's avatar. With no match the
    // avatar stays empty.
    private fun updateUsersAvatars() {
        val iterable = participantsSubject.value ?: emptyList()

        users.filter { (it.avatar).isEmpty() }.forEach { user ->
            user.avatar = iterable.find {
                (it.uri == user.id) || (user.id.isValidAndNotEmpty()
                        && it.uri.isValidAndNotEmpty() && user.id.contains(it.uri ?: ""))
            }?.userId ?: ""
        }
    }

    // Not posted. A User is built only when the participant's uri is already in usersMap. Storing
    // Source.Null in remoteShares still counts as a share, so the next relayout switches to
    // Speaker. The super-pin is cleared so the share is not hidden behind a single-user view.
    fun addRemoteWhiteBoardShareAudioOnly(participant: SdkParticipant) {
        Log.d("CompositeAdapter", "added remote whiteboard share tile for audio only")
        val id = ComposeHelpers.concat(participant.uri, "shareWhiteBoardAudioOnly")
        val user = usersMap[participant.uri]?.run {
            User(
                    id,
                    participant.name,
                    activeUsers,
                    loudestUser,
                    pinnedUsersSubject,
                    avatar
            )
        }
        user?.run {
            remoteShares[id] = Source.Null
            usersMap[id] = user
            users.add(user)
            shareUsers.add(user)

            usersMap[id]?.setShareSource(Source.Null)
            superPinUserId = ""
            superPinAllowShare = false
            scheduleInvalidate()
        }
    }

    // The share tile copies the owner's name and avatar. If the owner is not in usersMap, the
    // source is still built but nothing is stored and no relayout is scheduled.
    fun addRemoteWindowShare(share: RemoteWindowShare, participant: SdkParticipant) {
        handler.post {
            val user = usersMap[participant.uri]?.run {
                User(
                        ComposeHelpers.concat(participant.uri, "share"),
                        participant.name,
                        activeUsers,
                        loudestUser,
                        pinnedUsersSubject,
                        avatar
                )
            }

            val enabled = audiOnlySubject.filter { audioOnly: Boolean -> !audioOnly }

            val source = Source.from(
                    conferenceSdkManager,
                    VideoSemaphore.alwaysEnabled,
                    enabled,
                    share)

            // The same id is used by removeRemoteWindowShare, so the tile can be found again on
            // removal.
            val id = ComposeHelpers.concat(participant.uri, "share")
            user?.run {
                remoteShares[id] = source
                usersMap[id] = user
                users.add(user)
                shareUsers.add(user)

                usersMap[id]?.setShareSource(source)
                superPinUserId = ""
                superPinAllowShare = false
                scheduleInvalidate()
            }
        }
    }

    fun addVirtualCamera(virtualVideoSource: VirtualVideoSource) {
        handler.post {
            val localCameraFlowable = Observable.combineLatest(
                    localCameraMuteStatusSubject,
                    audiOnlySubject) { cameraEnabled: Boolean, audioOnly: Boolean -> cameraEnabled && !audioOnly }

            Log.d("CompositeAdapter","addVirtualCamera")
            val source = Source.from(
                    this,
                    conferenceSdkManager,
                    VideoSemaphore.alwaysEnabled,
                    localCameraFlowable,
                    virtualVideoSource)

            if (!selfUser.camera.valid) {
                Log.d("CompositeAdapter","addVirtualCamera: selfUser camera is not valid")
                selfUser.setCameraSource(source)
            }
            localCameras[virtualVideoSource.id] = source
        }
    }

    // Publishes loudestUser right away on the computation thread, while the list move itself waits
    // for the handler.
    private fun moveActiveLoudestParticipant(user: User) {
        moveLoudestUserAndInvalidate(user)
        loudestUser.onNext(user)
    }

    // Places the user directly after the pinned block. Removing first keeps a single entry, and
    // addUser clamps the index. The speaker streams call it on the computation scheduler, so the
    // list is changed on the handler's thread, as every other change of it is.
    private fun moveLoudestUserAndInvalidate(user: User) {
        Log.d("CompositeAdapter","moveLoudestUserAndInvalidate")
        handler.post {
            users.remove(user)
            addUser(pinnedUsers.size, user)
            scheduleInvalidate()
        }
    }

    private fun schedule(function: () -> Unit) {
        handler.post { function() }
    }

    // Several calls made before the handler runs give a single invalidate. The flag is reset
    // before invalidate runs, so a call made during that pass schedules one more.
    internal fun scheduleInvalidate() {
        Log.d("CompositeAdapter","scheduleInvalidate")
        if (invalidateScheduled)
            return
        invalidateScheduled = true
        handler.post {
            invalidateScheduled = false
            invalidate()
        }
    }

    // distinctUntilChanged drops repeats of the same user, so a speaker who stays loudest is not
    // moved again by this stream.
    private fun throttleActiveParticipant(function: (PublishSubject<User>) -> Observable<User>) {
        val source = function(sourceActiveParticipant)
                .observeOn(Schedulers.computation())
                .distinctUntilChanged()
        source.subscribe(IndexedCallbackConsumer(
            { user: User ->
                moveLoudestUserAndInvalidate(user)
            }, 3), Functions.ERROR_CONSUMER)
    }

    // This stream has no distinct filter, so every volume update posts a move and a relayout for
    // the loudest user.
    private fun throttleLoudestParticipant(function: (PublishSubject<User>) -> Observable<User>) {
        val source = function(sourceLoudestParticipant)
                .observeOn(Schedulers.computation())
        source.subscribe(IndexedCallbackConsumer(
            { user: User ->
                moveActiveLoudestParticipant(user)
            }, 4), Functions.ERROR_CONSUMER)
    }

    // Fills only empty names, matching by exact uri. A toast is shown only when a name was found
    // and remoteJoined is true.
    fun updateParticipantNames(context: Context, participants: List<JioParticipant>, remoteJoined: Boolean = false) {
        users.filter { (it.name).isEmpty() }.forEach { user ->
            user.name = participants.firstOrNull {
                (it.uri == user.id)
            }?.name ?: ""
            if (user.name.isNotEmpty() && remoteJoined) {
                CustomView.ShowShortToast(
                    context,
                    user.name + context.getString(R.string.participant_joined_meeting)
                )
            }
        }
    }

    // Only a mute changes the tile's micMutedState. An unmute just publishes the MicState event.
    fun userMutedStateChanged(id: String, name: String, isMuted: Boolean) {
        if (isMuted) setUserMutedState(id, isMuted)
        mutedStateChangedSubject.onNext(MicState(id, name, isMuted))
    }

    fun setUserMutedState(userId: String, isMuted: Boolean) {
        usersMap[userId]?.micMutedState = isMuted
    }

    // Publishes the share flag and the effective mode before the per-mode pass publishes users, so
    // subscribers see the mode first.
    private fun invalidate() {
        Log.d("CompositeAdapter","invalidate")
        // Any remote share forces the speaker layout
        val mode = when (requestedMode) {
            Mode.Gallery -> {
                when (remoteShares.isEmpty()) {
                    true -> Mode.Gallery
                    else -> Mode.Speaker
                }
            }
            Mode.Speaker -> Mode.Speaker
        }

        isAnyRemoteShareInProgress.onNext(remoteShares.size > 0)
        modeSubject.onNext(mode)

        when (mode) {
            Mode.Gallery -> invalidateGalleryView()
            Mode.Speaker -> invalidateSpeakerView()
        }
    }

    // Pinned users are taken out and re-added at index 0 one by one, so their order is reversed:
    // pins [A, B] put B first, then A. Pinned entries no longer in usersMap are dropped.
    private fun invalidateGalleryView() {
        updateUsersAvatars()
        val selectedUser = usersMap[superPinUserId] ?: User.Null

        if (selectedUser.valid) {
            galleryUsersSubject.onNext(listOf(selectedUser))
        } else {
            users.removeAll { pinnedUsers.contains(it) }
            pinnedUsers.forEach {
                val existUserFromPinned = usersMap[it.id]
                if (existUserFromPinned != null) {
                    users.add(0, existUserFromPinned)
                }
            }
            // The loudest user moves only when outside the first page, when the pins leave room on
            // that page, and when there are more users than pins. Example: page 4, one pin,
            // loudest at index 6, so it goes to index 1.
            val loudestUserSubject = loudestUser.value.orEmpty()
            if (loudestUserSubject.valid) {
                val indexOfLoudestUserInGallery = users.indexOf(loudestUserSubject)
                if (indexOfLoudestUserInGallery >= config.galleryPageSize
                        && pinnedUsers.size < config.galleryPageSize && pinnedUsers.size < users.size) {
                    users.removeAt(indexOfLoudestUserInGallery)
                    addUser(pinnedUsers.size, loudestUserSubject)
                }
            }

            maxParticipantAllowed = getPageSize(false, sharedPreferencesManager) * 3
            if(sharedPreferencesManager.isSquareTileEnabled) {
                participantSizeTileDynamicUpdate()
            }
            galleryUsersSubject.onNext(getGalleryUsersSubject(loudestUserSubject))
        }
    }

    // Same as the gallery pass, except for share tiles. After the pins are placed, every share
    // tile is removed from users and only the newest one that is still in usersMap goes back, at
    // index 0 ahead of the pins.
    private fun invalidateSpeakerView() {
        updateUsersAvatars()
        val selectedUser = usersMap[superPinUserId] ?: User.Null

        if (selectedUser.valid) {
            galleryUsersSubject.onNext(listOf(selectedUser))
        } else {
            users.removeAll { pinnedUsers.contains(it) }
            pinnedUsers.forEach {
                val existUserFromPinned = usersMap[it.id]
                if (existUserFromPinned != null) {
                    users.add(0, existUserFromPinned)
                }
            }

            // Older share tiles stay in shareUsers and usersMap but are left out of the visible
            // list.
            users.removeAll { shareUsers.contains(it) }
            val lastSharedUser = shareUsers.lastOrNull()
            if (lastSharedUser != null) {
                val existUserFromShared = usersMap[lastSharedUser.id]
                if (existUserFromShared != null) {
                    users.add(0, existUserFromShared)
                }

            }
            val loudestUserSubject = loudestUser.value.orEmpty()
            if (loudestUserSubject.valid) {
                val indexOfLoudestUserInGallery = users.indexOf(loudestUserSubject)
                // The page check uses galleryPageSize here as well. The move is skipped when the
                // loudest user already sits just after the pins.
                if (indexOfLoudestUserInGallery >= config.galleryPageSize && indexOfLoudestUserInGallery != pinnedUsers.size) {
                    users.removeAt(indexOfLoudestUserInGallery)
                    addUser(pinnedUsers.size, loudestUserSubject)
                }
            }

            // One more than the gallery value, for example 4 * 3 + 1 = 13.
            maxParticipantAllowed = getPageSize(true, sharedPreferencesManager) * 3 + 1
            if(sharedPreferencesManager.isSquareTileEnabled) {
                participantSizeTileDynamicUpdate()
            }
            galleryUsersSubject.onNext(getGalleryUsersSubject(loudestUserSubject))
        }
    }

    fun onParticipantDeclinedToChangeMicStatus(id: String) {
        setUserMutedState(id, true)
    }

    fun trackCropVideoMode(): Observable<Boolean> = cropVideoSubject.distinctUntilChanged()

    fun trackHostParticipant(): Observable<Boolean> = hostParticipantSubject.distinctUntilChanged()

    fun trackAudiOnlyMode(): Observable<Boolean> = audiOnlySubject.distinctUntilChanged()

    fun trackGalleryUsers(): Observable<List<User>> = galleryUsersSubject.hide()

    fun trackReactionsPanelVisibility(): Observable<Boolean> = showReactionsPanelSubject

    fun trackSelfReaction(): Observable<ReactionType> = selfReactionSubject

    fun trackMode(): Observable<Mode> = modeSubject.distinctUntilChanged()

    fun trackSwipeData(): Observable<SwipeData> = swipeDataSubject.hide()

    fun trackGalleryTilesNumber(): Observable<Int> = galleryTilesNumberSubject.distinctUntilChanged()

    fun trackConfig(): Observable<CompositeConfig> = configSubject.hide()

    fun trackPictureInPictureVisibility(): Observable<Boolean> = pictureInPictureSubject

    fun trackSelfViewVisibility(): Observable<Boolean> = selfViewVisibilitySubject.distinctUntilChanged()

    fun trackPageTilesNumber(): Observable<Int> = pageTilesNumberSubject.distinctUntilChanged()

    fun getShowShareInAudioOnlyMode(): Boolean = showShareInAudioOnlyMode

    // The flag changes on the handler thread, so getShowShareInAudioOnlyMode reads the old value
    // until the post has run.
    fun setShowShareInAudioOnlyMode(show: Boolean) {
        handler.post {
            showShareInAudioOnlyMode = show

            scheduleInvalidate()
        }
    }

    // A null argument counts as true, and the getter falls back to true as well.
    fun setDisplayOnlyUserInCall(displayOnlyUser: Boolean?) {
        displayOnlyUserSubject.onNext(displayOnlyUser ?: true)
    }

    fun getDisplayOnlyUserInCall(): Boolean {
        return displayOnlyUserSubject.value ?: true
    }

    fun setMaxRemoteSourcesChanged(count: Int) {
        handler.post {
            videoSemaphore.maxStreams = count
        }
    }

    fun getPictureInPicture(): Boolean = pictureInPicture

    fun setPictureInPicture(value: Boolean) {
        handler.post {
            pictureInPicture = value

            pictureInPictureSubject.onNext(value)
            scheduleInvalidate()
        }
    }

    // Removing first keeps one entry per user and moves a re-pinned user to the end of
    // pinnedUsers. The invalidate passes then show that user first. The same list instance is
    // emitted on each change.
    fun pinParticipant(id: String) {
        handler.post {
            val user = usersMap[id]
            if (user != null) {
                ResultErrorHandler.debugLog("pin participant user.name=", user.name, "CompositeAdapter")
                pinnedUsers.remove(user)
                pinnedUsers.add(user)
                pinnedUsersSubject.onNext(pinnedUsers)
                scheduleInvalidate()
            }
        }
    }

    // Calling again with the same id and share flag clears the super-pin. The same id with a
    // different flag keeps the pin and updates the flag. Example: pin "u1" with false, repeat with
    // false to clear, then call with true to set it again.
    fun superPinParticipant(id: String, share: Boolean) {
        handler.post {
            val previousSuperPinUserId = superPinUserId
            when {
                (superPinUserId == id) && (superPinAllowShare == share) -> {
                    superPinUserId = ""
                    superPinAllowShare = false
                    ResultErrorHandler.debugLog("remove big tile for user.id=", id, "CompositeAdapter")
                }
                else -> {
                    superPinUserId = id
                    superPinAllowShare = share
                    ResultErrorHandler.debugLog("make big tile for user.id=", id, "CompositeAdapter")
                }
            }

            // The previous user's flag is cleared, then the named user's flag is updated.
            usersMap[previousSuperPinUserId]?.superPinState = false
            usersMap[id]?.superPinState = superPinUserId.isNotEmpty()
            scheduleInvalidate()
        }
    }

    fun unpinParticipant(id: String) {
        handler.post {
            val user = usersMap[id]
            if (user != null) {
                ResultErrorHandler.debugLog("unpin participant user.name=", user.name, "CompositeAdapter")
                pinnedUsers.remove(user)
                pinnedUsersSubject.onNext(pinnedUsers)
                scheduleInvalidate()
            }
        }
    }

    fun setLayoutMode(mode: Mode) {
        handler.post {
            requestedMode = mode
            scheduleInvalidate()
        }
    }

    // Sorting by descending volume here meets checkActiveSpeakers' expectation that the loudest
    // entry comes first.
    fun setLoudestParticipant(listSdkParticipant: List<SDKParticipantSpeaker>) {
        handler.post {
            checkActiveSpeakers(listSdkParticipant.sortedByDescending { it.volume })
        }
    }

    fun removeUserReaction(userId: String) {
        showJioReactionsList.removeAll { it.userId == userId }
    }

    // Drops any earlier reaction from the same user first, so each user has at most one entry.
    // removeUserReaction alone does not publish its change.
    fun showJioReactions(jioReactionsUser: JioReactionsUser) {
        removeUserReaction(jioReactionsUser.userId)
        showJioReactionsList.add(jioReactionsUser)
        showJioReactionsSubject.onNext(showJioReactionsList)
    }

    fun setSelectedReaction(jioReaction: JioReactions) {
        onReactionSelected(jioReaction)
    }

    fun showReactionPanel(showReaction: Boolean) {
        showReactionsPanelSubject.onNext(showReaction)
    }

    // ReactionType.valueOf throws IllegalArgumentException for a name that is not one of its
    // constants.
    fun showSelfReaction(reactionType: String) {
        selfReactionSubject.onNext(ReactionType.valueOf(reactionType))
    }

    // Clears the speaking highlights only. The tile order is left as it is and no relayout is
    // scheduled.
    fun muteAllActiveSpeakers() {

        handler.post {
            activeUsers.onNext(emptyList())
            loudestUser.onNext(User.Null)
        }
    }

    // Adds the current effective mode to each swipe, so subscribers can read the swipe in gallery
    // or speaker terms.
    fun onSwipeEvent(swipeEvent: SwipeEvent) {
        swipeDataSubject.onNext(SwipeData(swipeEvent, modeSubject.value))
    }

    fun onSwipeSuccess() {
        swipeSuccess.invoke()
    }

    fun setSelectedLocalCamera(camera: LocalCamera) {
        handler.post {
            Log.d("CompositeAdapter","setSelectedLocalCamera")
            val selectedCamera = localCameras[camera.id]
            if (selectedCamera != null) {
                selfUser.setCameraSource(selectedCamera)
            }
        }
    }

    // The fallback is any remaining camera in HashMap order, or Source.Null when none is left.
    fun removeLocalCamera(camera: LocalCamera) {
        handler.post {
            Log.d("CompositeAdapter","removeLocalCamera")
            localCameras.remove(camera.id)
            if (selfUser.camera.id == camera.id) {
                Log.d("CompositeAdapter","removeLocalCamera selfUser.camera.id == camera.id")
                selfUser.setCameraSource(localCameras.values.firstOrNull() ?: Source.Null)
            }
        }
    }

    fun removeVirtualCamera(virtualVideoSource: VirtualVideoSource) {
        handler.post {
            Log.d("CompositeAdapter","removeVirtualCamera")
            localCameras.remove(virtualVideoSource.id)
            if (selfUser.camera.id == virtualVideoSource.id) {
                Log.d("CompositeAdapter","removeVirtualCamera selfUser.camera.id == camera.id")
                selfUser.setCameraSource(localCameras.values.firstOrNull() ?: Source.Null)
            }
        }
    }

    // Only the video source is cleared. The user's tile stays in users and usersMap.
    fun removeRemoteCamera(sdkParticipant: SdkParticipant) {
        handler.post {
            Log.d("CompositeAdapter","removeRemoteCamera")
            val user = usersMap[sdkParticipant.uri].orEmpty()
            user.setCameraSource(Source.Null)
        }
    }

    // Only the tile stored under the concatenated "share" id is removed. A relayout is scheduled
    // even when nothing matched.
    fun removeRemoteWindowShare(participant: SdkParticipant, shareType: RemoteShareType) {
        handler.post {
            val id = ComposeHelpers.concat(participant.uri, "share")
            remoteShares.remove(id)
            usersMap.remove(id)?.let { shareUser ->
                users.remove(shareUser)
                shareUsers.remove(shareUser)
            }
            scheduleInvalidate()
        }
    }

    // Entries are not checked for duplicates, so one id raised twice gives two entries, and
    // removeRaisedHand removes only the first.
    fun raiseHand(id: String, name: String) {
        raisedHandUsersList.add(Pair(id, name))
        raisedHandUsersSubject.onNext(raisedHandUsersList)
    }

    fun removeRaisedHand(id: String) {
        val raisedHandOwner = raisedHandUsersList.firstOrNull {
            it.first == id
        }

        if (raisedHandOwner != null) {
            val indexOfOwnerInList = raisedHandUsersList.indexOf(raisedHandOwner)
            if (indexOfOwnerInList > -1 && indexOfOwnerInList < raisedHandUsersList.size) {
                raisedHandUsersList.removeAt(indexOfOwnerInList)
                raisedHandUsersSubject.onNext(raisedHandUsersList)
            }
        }
    }

    fun lowerAllHands() {
        raisedHandUsersList.clear()
        raisedHandUsersSubject.onNext(raisedHandUsersList)
    }

    // Clears participants, pins and speaker state. selfUser, localCameras, remoteShares and
    // shareUsers are kept.
    fun removeAllParticipants() {
        handler.post {
            usersMap.clear()
            users.clear()
            pinnedUsers.clear()
            pinnedUsersSubject.onNext(pinnedUsers)
            loudestUser.onNext(User.Null)
            activeUsers.onNext(emptyList())

            scheduleInvalidate()
        }
    }

    // Matches only the exact uri, so share tiles stored under composite ids stay. loudestUser is
    // cleared only when it was this participant.
    fun removeParticipant(sdkParticipant: SdkParticipant) {
        handler.post {
            usersMap.remove(sdkParticipant.uri)
            users.removeAll { it.id == sdkParticipant.uri }
            pinnedUsers.removeAll { it.id == sdkParticipant.uri }
            pinnedUsersSubject.onNext(pinnedUsers)

            if (loudestUser.value?.id == sdkParticipant.uri) {
                loudestUser.onNext(User.Null)
            }

            scheduleInvalidate()
        }
    }

    fun isPortrait(): Boolean {
        return (configSubject.value ?: CompositeConfig()).isPortrait
    }

    fun openParticipantPanel() {
        openParticipantPanel.invoke()
    }

    fun removeExistingShare() {
        //For other remote share including remote camera share or other remote window share type.
        // we remove remote shares camera and shareSource too from for any remote user.
        for (id in remoteShares.keys) {
            // Removing the ids from usersMap as well keeps the invalidate passes from putting a
            // share tile back.
            usersMap.remove(id)
        }
        remoteShares.clear()

        for (user in shareUsers) {
            users.remove(user)
        }
        shareUsers.clear()
        scheduleInvalidate()
    }

    // Only remoteShares is cleared, so the next relayout can go back to Gallery. Share users stay
    // in users and usersMap until they are removed some other way.
    fun moveToFromBreakoutRoom() {
        remoteShares.clear()
    }

    fun setVideoStreamQuality(videoQualityMap: Map<String, VideoQuality>) {
        if (!whiteboardShare || !audioOnlyMode) {
            conferenceSdkManager.setVideoStreamQuality(videoQualityMap)
        }
    }

    // Per-stream subscriptions are sent only when neither whiteboard nor audio-only is active.
    // Otherwise subscribeAllVideoStreams(false) is called.
    fun subscribeForVideoStream(videoSubscribeMap: Map<String, Boolean>) {
        if (!whiteboardShare && !audioOnlyMode) {
            conferenceSdkManager.subScribeVideoStream(videoSubscribeMap)
        } else {
            conferenceSdkManager.subscribeAllVideoStreams(false)
        }
    }

    // Used both for the requested mode and for the effective mode that invalidate derives from it.
    enum class Mode {
        Gallery,
        Speaker
    }

    companion object {
        // Values of the tracked streams, handed to their handlers (IndexedCallbackConsumer 2-4).
        @JvmStatic fun acceptParticipants(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptActiveParticipant(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun acceptLoudestParticipant(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
