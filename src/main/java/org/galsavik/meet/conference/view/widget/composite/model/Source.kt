/*
 * Binds one video feed (local camera, remote camera, remote window share, virtual video, or an
 * inert placeholder) to a tile view and turns its rendering on and off through
 * ConferenceSdkManager. show returns a deferred stream that follows the enabled flag and, while it
 * is true, the semaphore's grants, mapping each grant to internalShow, internalHide or
 * internalLimit. Those methods guard the attached state with compare-and-set, so each real
 * transition calls the matching subclass hook once. The remote subclasses track their own progress
 * in lock and publish it through videoState, which trackVideoState replays on the main thread.
 * When the stream ends, finalHide releases the view unless the source was marked swapped or the
 * view's id no longer matches.
 */
package org.galsavik.meet.conference.view.widget.composite.model

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.conference.model.LocalCamera
import org.galsavik.meet.conference.model.RemoteCamera
import org.galsavik.meet.conference.model.RemoteWindowShare
import org.galsavik.meet.conference.model.VirtualVideoSource
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter
import org.galsavik.meet.conference.view.widget.composite.layout.basic.view.BasicGalleryTileView
import org.galsavik.meet.conference.view.widget.composite.utils.VideoSemaphore
import org.galsavik.meet.conference.view.widget.composite.views.GalleryTileView
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * An empty id makes valid false. fps is read only by the window share source to derive frame
 * duration: the default of 30 gives 1000000000/30 = 33333333 ns.
 */
abstract class Source(
    val id: String,
    private val semaphore: VideoSemaphore,
    private val enabled: Observable<Boolean>,
    val fps: Long = 30
) {

    // video state public
    fun hasVideoOn() = videoState == SourceVideoState.On
    /**
     * Only the remote camera and window share sources ever set Requested, between asking for video
     * and rendering it.
     */
    val isRequested get() = videoState == SourceVideoState.Requested
    /**
     * Only the window share source overrides this to true.
     */
    open val share = false

    // video state private
    private val videoStateMachine = BehaviorSubject.createDefault(SourceVideoState.Off)
    /**
     * The BehaviorSubject starts at Off and replays the latest state to each new subscriber.
     * MISSING adds no buffering of its own, and delivery happens on the main thread.
     */
    val trackVideoState = videoStateMachine.toFlowable(BackpressureStrategy.MISSING).observeOn(AndroidSchedulers.mainThread())
    /**
     * Every assignment is pushed to the subject, including a repeat of the current value.
     */
    var videoState = SourceVideoState.Off
        set(value) {
            field = value
            videoStateMachine.onNext(value)
        }

    /**
     * Holds a SourceVideoState intValue that is separate from attached. Only the remote camera and
     * window share sources move it (Off, Requested, On, Limited), using compare-and-set so a late
     * callback cannot overwrite a newer state.
     */
    val lock = AtomicInteger(SourceVideoState.Off.intValue)
    /**
     * A one-shot flag. The next finalHide consumes it and leaves the view rendering.
     */
    private val isSwapped = AtomicBoolean()
    /**
     * The remote camera keeps the target view here from onShow until the first crop value arrives.
     */
    var requestedView: View? = null
    var requestedCrop: Boolean = true

    /**
     * Held weakly so the source does not keep the view alive. forceStop reads it.
     */
    var currentView: WeakReference<View>? = null
    val valid = id.isNotEmpty()
    /**
     * Records which of show, hide or limit last took effect, as a SourceState intValue. Each
     * change is a compare-and-set, so a repeated state does nothing.
     */
    private var attached = AtomicInteger(SourceState.OFF.intValue)
    var galleryTileView: GalleryTileView? = null
    var basicGalleryTileView: BasicGalleryTileView? = null
    private var generatedViewId: Int = 0  // Store the generated view ID for finalHide

    /**
     * Call this before the show stream is disposed so that its finalHide returns early.
     */
    fun markAsSwapped() {
        isSwapped.set(true)
    }

    /**
     * Stops the feed from outside the show stream. If attached was ON or Limited it becomes OFF
     * even when the view has already been collected; onHide then runs only if the view still
     * exists.
     */
    fun forceStop() {
        Log.d("Source", "forceStop source.id=$id")
        val view = currentView?.get()
        // At most one of the two swaps can succeed. The second is tried only when the first fails.
        if ((attached.compareAndSet(SourceState.ON.intValue, SourceState.OFF.intValue) || attached.compareAndSet(SourceState.Limited.intValue, SourceState.OFF.intValue))) {
            Log.d("Source", "internal forceStop source.id=$id")
            view?.let { onHide(it) }
        }
    }

    /**
     * Subclasses store their pending main-thread work here. Setting a new value disposes the
     * previous one, and set(null) cancels whatever is pending.
     */
    val videoDisposable = SerialDisposable()

    /**
     * defer builds a fresh pipeline for each subscription, so nothing runs until someone
     * subscribes.
     */
    fun show(view: View): Observable<SourceState> {
        return Observable.defer { startShow(view) }
    }

    private fun startShow(view: View): Observable<SourceState> {
        this.currentView = WeakReference(view)
        // Each subscription starts from OFF, so the first ON grant always reaches internalShow.
        this.attached = AtomicInteger(SourceState.OFF.intValue)
        Log.d("Source", "show source.id=$id")
        // The hide branch hides once and emits a single OFF.
        val hide = Observable.fromCallable { internalHide(view) }
            .map { SourceState.OFF }
        // Semaphore states pass through unchanged. Only the side effect depends on the state.
        val show = semaphore.lock()
            .doOnNext { state ->
                when (state) {
                    SourceState.OFF -> { internalHide(view) }
                    SourceState.ON -> { internalShow(view) }
                    SourceState.Limited -> {
                        internalLimit(view)
                    }

                    else -> Unit
                }
            }
        // distinctUntilChanged stops a repeated true from resubscribing to the semaphore.
        // switchMap drops the semaphore subscription when enabled turns false. Example: true,
        // true, false gives one semaphore subscription, then a hide that emits OFF.
        return enabled.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { enabled: Boolean -> if (enabled) show else hide }
            .doFinally { finalHide(view) }
    }


    /**
     * Runs through doFinally on dispose, completion or error.
     */
    private fun finalHide(view: View) {
        Log.d("Source", "final hide source.id=$id")
        // Swapping true to false consumes the flag, so each markAsSwapped skips exactly one
        // finalHide.
        if (isSwapped.compareAndSet(true, false))
            return
            
        // Check if view is still valid
        if (view.id != generatedViewId) {
            // View has changed, skip hiding
            return
        }
        
        // The tile references are cleared only when the view is really released, not on the
        // swapped or changed-view paths.
        this.galleryTileView = null
        this.basicGalleryTileView = null
        if ((attached.compareAndSet(SourceState.ON.intValue, SourceState.OFF.intValue) || attached.compareAndSet(SourceState.Limited.intValue, SourceState.OFF.intValue))) {
            // Passing true lets the remote sources stop rendering even when view.tag is already
            // set.
            onHide(view, true)
        }
        // Cancels any subclass work still queued for the main thread.
        videoDisposable.set(null)
    }

    private fun internalHide(view: View) {
        if ((attached.compareAndSet(SourceState.ON.intValue, SourceState.OFF.intValue) || attached.compareAndSet(SourceState.Limited.intValue, SourceState.OFF.intValue))) {
            Log.d("Source", "internal hide source.id=$id")
            onHide(view)
        }
    }

    private fun internalLimit(view: View) {
        // Limiting is allowed from ON or OFF, so a source can be limited without ever having been
        // shown.
        if (attached.compareAndSet(SourceState.ON.intValue, SourceState.Limited.intValue) || attached.compareAndSet(SourceState.OFF.intValue, SourceState.Limited.intValue)) {
            Log.d("Source", "internal limit source.id=$id")
            onLimit(view)
        }
    }

    private fun internalShow(view: View) {
        if ((attached.compareAndSet(SourceState.OFF.intValue, SourceState.ON.intValue) || attached.compareAndSet(SourceState.Limited.intValue, SourceState.ON.intValue))) {
            Log.d("Source", "internal show source.id=$id")
            // Give the view a time-based ID
            val newViewId = Calendar.getInstance().timeInMillis.toInt()
            view.id = newViewId
            generatedViewId = newViewId  // Store for finalHide validation
            onShow(view)
        }
    }

    /**
     * Called once per OFF or Limited to ON transition of attached, on the main thread.
     */
    abstract fun onShow(view: View)

    /**
     * Every implementation in this file is empty.
     */
    abstract fun onFirstFrameReceived()

    /**
     * finalHide is true only when called from finalHide. forceStop and internalHide pass false.
     */
    abstract fun onHide(view: View, finalHide: Boolean = false)

    abstract fun onLimit(view: View)

    companion object {
        // The empty id makes valid false. Because enabled emits only false, show takes the hide
        // path, and attached is OFF, so none of these hooks run from that path.
        val Null : Source = object : Source("", VideoSemaphore.alwaysDisabled, Observable.just(false)) {
            override fun onShow(view: View) {
                Log.d("Source", "empty source onShow")
            }

            override fun onFirstFrameReceived() {
                Log.d("Source", "empty source onFirstFrameReceived")
            }

            override fun onHide(view: View, finalHide: Boolean) {
                Log.d("Source", "empty source onHide")
            }

            override fun onLimit(view: View){
                Log.d("Source", "empty source onLimit")
            }
        }

        // Puts an SDK-owned view into the tile container. An unparented view replaces the
        // container's children. A view parented elsewhere is moved. A view already in this
        // container is left as it is.
        private fun setView(view: View, source: View?) {
            val v = view as ViewGroup
            if (source?.parent == null) {
                v.removeAllViews()
                v.invalidate()
                v.addView(source)
            } else {
                // Move source from its current parent into the target container
                val currentParent = source.parent
                if (currentParent != null && currentParent is ViewGroup && currentParent != v) {
                    // Clear target parent
                    v.removeAllViews()
                    v.invalidate()

                    // Remove from current parent and add the source
                    currentParent.removeView(source)
                    currentParent.invalidate()
                    v.addView(source)
                }
            }
        }

        // Local camera source. It ignores lock and uses the attached transitions alone.
        fun from(
            adapter: CompositeAdapter,
            conferenceSdkManager: ConferenceSdkManager,
            semaphore: VideoSemaphore,
            enabled: Observable<Boolean>,
            camera: LocalCamera,
            mirror: Boolean
        ): Source {
            val id = camera.id
            return object : Source(id, semaphore, enabled) {

                override fun onHide(view: View, finalHide: Boolean) {
                    Log.d("Source", "local camera onHide id=$id")
                    // Cancels a queued setup so it cannot run after the hide.
                    videoDisposable.set(null)
                    videoState = SourceVideoState.Off
                    // view.tag marks state: null means video was set up on this view, and onShow
                    // clears it. A non-null tag skips the stop call.
                    if(view.tag == null ) {
                        view.tag = conferenceSdkManager.stopLocalVideo(view)
                    }
                }

                override fun onLimit(view: View) {}

                override fun onShow(view: View) {
                    Log.d("Source","local camera onShow() view visibility = ${view.visibility}")
                    // The setup is scheduled onto the main thread, and the subscription is kept in
                    // videoDisposable so an earlier hide can cancel it.
                    Observable.just(true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Log.d("Source", "local camera onShow id=$id")
                            videoState = SourceVideoState.On
                            view.tag = null
                            conferenceSdkManager.setupLocalVideo(view,camera)
                            adapter.updateSelfViewSubject.onNext(true)
                        }
                        .also { videoDisposable.set(it) }
                }

                override fun onFirstFrameReceived() {
                }
            }
        }

        fun from(
            conferenceSdkManager: ConferenceSdkManager,
            semaphore: VideoSemaphore,
            crop: Observable<Boolean>,
            enabled: Observable<Boolean>,
            camera: RemoteCamera,
            cpuProfile: SharedPreferencesManager.CpuProfile
        ): Source {
            val id = camera.id
            // AUTO is treated the same as LOW. For example, MEDIUM passes 21 fps to the base
            // class.
            val fps = when (cpuProfile) {
                SharedPreferencesManager.CpuProfile.HIGH -> 30L
                SharedPreferencesManager.CpuProfile.MEDIUM -> 21L
                SharedPreferencesManager.CpuProfile.LOW -> 15L
                SharedPreferencesManager.CpuProfile.AUTO -> 15L
            }
            return object : Source(id, semaphore, enabled, fps) {

                /**
                 * Holds the crop subscription that completes a pending request. Hide and limit
                 * clear it.
                 */
                private val cropDisposable = SerialDisposable()

                override fun onLimit(view: View) {
                    Log.d("Source", "remote camera onLimit id=$id , name = ${camera.name}, lock = ${this.lock}")
                    // Only On to Limited stops the remote video. Off or Requested to Limited only
                    // records the state. From Requested, the pending crop callback then fails its
                    // Requested to On swap and renders nothing.
                    if (this.lock.compareAndSet(SourceVideoState.On.intValue, SourceVideoState.Limited.intValue)) {
                        videoState = SourceVideoState.Limited
                        cropDisposable.set(null)
                        if(view.tag == null ) {
                            view.tag = conferenceSdkManager.stopRemoteVideo(view)
                        }
                    } else if (this.lock.compareAndSet(SourceVideoState.Off.intValue, SourceVideoState.Limited.intValue)) {
                        videoState = SourceVideoState.Limited
                    }else if (this.lock.compareAndSet(SourceVideoState.Requested.intValue, SourceVideoState.Limited.intValue)) {
                        videoState = SourceVideoState.Limited
                    }
                }

                override fun onHide(view: View, finalHide: Boolean) {
                    Log.d("Source", "remote camera onHide id=$id , name = ${camera.name}")
                    // On to Off stops the video when the tag is null, or always when finalHide is
                    // true. Requested to Off also cancels the queued post and the crop
                    // subscription and drops requestedView.
                    if (this.lock.compareAndSet(SourceVideoState.On.intValue, SourceVideoState.Off.intValue)) {
                        videoState = SourceVideoState.Off
                        cropDisposable.set(null)
                        if (finalHide || view.tag == null) {
                            view.tag = conferenceSdkManager.stopRemoteVideo(view)
                        }
                    }else if (this.lock.compareAndSet(SourceVideoState.Limited.intValue, SourceVideoState.Off.intValue)) {
                        videoState = SourceVideoState.Off
                    }else if (this.lock.compareAndSet(SourceVideoState.Requested.intValue, SourceVideoState.Off.intValue)) {
                        videoState = SourceVideoState.Off
                        videoDisposable.set(null)
                        cropDisposable.set(null)
                        requestedView = null
                    }
                }

                override fun onShow(view: View) {
                    // A show proceeds only from Off or Limited. If lock is already Requested or
                    // On, the call does nothing.
                    if (this.lock.compareAndSet(SourceVideoState.Off.intValue, SourceVideoState.Requested.intValue) || this.lock.compareAndSet(SourceVideoState.Limited.intValue, SourceVideoState.Requested.intValue)) {
                        Observable.just(true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                Log.d("Source", "remote camera onShow id=$id , name = ${camera.name}")
                                requestedView = view
                                // The crop subscription, which finishes the request, is made only
                                // for a non-empty id.
                                if (id.isNotEmpty()) {
                                    videoState = SourceVideoState.Requested
                                    cropDisposable.set(crop.subscribe { isCropped ->
                                        requestedCrop = isCropped!!
                                        // Only the first crop value that finds lock at Requested
                                        // renders. Later values only update requestedCrop.
                                        // Example: true then false renders cropped, then just
                                        // stores false.
                                        if (lock.compareAndSet(SourceVideoState.Requested.intValue, SourceVideoState.On.intValue)) {
                                            val v = requestedView as ViewGroup
                                            videoState = SourceVideoState.On
                                            v.tag = null
                                            Log.e("camera added", camera.view.toString())
                                            // With no prebuilt camera view, the SDK renders into
                                            // the container using the crop flag. Otherwise the
                                            // camera's own view is moved in by setView and the
                                            // crop flag is not passed.
                                            if(camera.view == null) {
                                                conferenceSdkManager.setupRemoteVideo(v, camera, requestedCrop)
                                            } else {
                                                setView(view, camera.view)
                                            }
                                            requestedView = null
                                        }
                                    })
                                }
                            }
                            .also { videoDisposable.set(it) }

                    }
                }

                override fun onFirstFrameReceived() {
                }
            }
        }
        
        fun from(
            conferenceSdkManager: ConferenceSdkManager,
            semaphore: VideoSemaphore,
            enabled: Observable<Boolean>,
            share: RemoteWindowShare
        ): Source {
            val id = share.id
            return object : Source(id, semaphore, enabled) {
                /**
                 * Window share source. onShow moves lock from Off or Limited to Requested, asks
                 * the SDK to start the share, and renders only when onSuccess finds lock still at
                 * Requested.
                 */
                override fun onShow(view: View) {
                    Log.d("Source", "remote window share onShow lock = $lock")
                    if (lock.compareAndSet(SourceVideoState.Off.intValue, SourceVideoState.Requested.intValue) || lock.compareAndSet(SourceVideoState.Limited.intValue, SourceVideoState.Requested.intValue)) {
                        Observable.just(true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                Log.d("Source", "remote window share onShow id=$id , name = ${share.name}")
                                if (id.isNotEmpty()) {
                                    videoState = SourceVideoState.Requested
                                }
                                // The size is read when the post runs. A view that has not been
                                // laid out yet reports 0.
                                val width = view.width
                                val height = view.height
                                // Integer division with the default fps of 30 gives 33333333 ns
                                // per frame.
                                val frameDurationNs = 1000000000/fps
                                val source = this
                                conferenceSdkManager.initiateScreenShare(
                                    RemoteWindowShare(
                                        width,
                                        height,
                                        frameDurationNs,
                                        share.id,
                                        share.name,
                                        share.windowShare,
                                        object : RemoteWindowShare.Callback {
                                            override fun onSuccess(remoteShare: Any) {
                                                // If a hide or limit moved lock away from Requested
                                                // first, the success is ignored.
                                                if (source.lock.compareAndSet(SourceVideoState.Requested.intValue, SourceVideoState.On.intValue)) {
                                                    Observable.just(true)
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe {
                                                            Log.d("Source", "remote window share onFirstFrameReceived id=${source.id} , name = ${share.name}")
                                                            source.videoState = SourceVideoState.On
                                                            view.tag = null
                                                            if(share.view == null) {
                                                                conferenceSdkManager.startScreenShare(view, share.windowShare)
                                                            } else {
                                                                // Apply fixed preview resizing for remote shares
                                                                if (!share.isAndroidShare) {
                                                                    // Example: a 1080-pixel-wide tile gets a share view
                                                                    // of 1080 by 540, centred.
                                                                    val desiredHeight = (view.width * 0.5).toInt() // half of the view width
                                                                    val params = FrameLayout.LayoutParams(
                                                                        view.width,
                                                                        desiredHeight,
                                                                        Gravity.CENTER
                                                                    )
                                                                    share.view?.layoutParams = params
                                                                }
                                                                setView(view, share.view)
                                                            }
                                                        }
                                                        .also { videoDisposable.set(it) }
                                                }
                                            }
                                        }
                                    )
                                )

                            }
                            .also { videoDisposable.set(it) }

                    }
                }

                override fun onFirstFrameReceived() {
                }

                override fun onLimit(view: View) {
                    Log.d("Source", "remote window share onLimit id=$id , name = ${share.name}, lock = ${this.lock}")
                    // Only On to Limited stops the preview, and it sets the tag to Unit so the
                    // stop is not repeated. Other starting states only record Limited.
                    if (this.lock.compareAndSet(SourceVideoState.On.intValue, SourceVideoState.Limited.intValue)) {
                        videoState = SourceVideoState.Limited
                        if(view.tag == null ) {
                            conferenceSdkManager.stopScreenSharePreview(view)
                            view.tag = Unit
                        }
                    } else if (this.lock.compareAndSet(SourceVideoState.Off.intValue, SourceVideoState.Limited.intValue)) {
                        videoState = SourceVideoState.Limited
                    }else if (this.lock.compareAndSet(SourceVideoState.Requested.intValue, SourceVideoState.Limited.intValue)) {
                        videoState = SourceVideoState.Limited
                    }
                }

                override fun onHide(view: View, finalHide: Boolean) {
                    Log.d("Source", "remote window share onHide id=$id , name = ${share.name}, finalHide = $finalHide, lock = $lock")
                    // On to Off stops the preview when the tag is null or when finalHide is true.
                    // Requested to Off cancels the pending post, and a later onSuccess then fails
                    // its swap.
                    if (this.lock.compareAndSet(SourceVideoState.On.intValue, SourceVideoState.Off.intValue)) {
                        videoState = SourceVideoState.Off
                        if (finalHide || view.tag == null) {
                            conferenceSdkManager.stopScreenSharePreview(view)
                            view.tag = Unit
                        }
                    }else if (this.lock.compareAndSet(SourceVideoState.Limited.intValue, SourceVideoState.Off.intValue)) {
                        videoState = SourceVideoState.Off
                    }else if (this.lock.compareAndSet(SourceVideoState.Requested.intValue, SourceVideoState.Off.intValue)) {
                        videoState = SourceVideoState.Off
                        videoDisposable.set(null)
                    }
                }

                override val share = true
            }
        }

        /**
         * Creates a Source for the virtual video source.
         */
        fun from(
            adapter: CompositeAdapter,
            conferenceSdkManager: ConferenceSdkManager,
            semaphore: VideoSemaphore,
            enabled: Observable<Boolean>,
            virtualVideoSource: VirtualVideoSource
        ): Source {
            val id = virtualVideoSource.id
            // Virtual video source. It follows the same pattern as the local camera: lock is
            // unused, and the tag marks a stopped view.
            return object : Source(id, semaphore, enabled) {

                override fun onHide(view: View, finalHide: Boolean) {
                    Log.d("Source", "local camera onHide id=$id")
                    videoDisposable.set(null)
                    videoState = SourceVideoState.Off
                    // The stop runs only while the tag is null. Setting it to Unit afterwards
                    // makes a repeated hide a no-op until onShow clears it.
                    if(view.tag == null ) {
                        conferenceSdkManager.stopVirtualVideo(view)
                        view.tag = Unit
                    }
                }

                override fun onLimit(view: View) {}

                override fun onShow(view: View) {
                    Log.d("Source", "virtualVideoSource onShow() view visibility = ${view.visibility}")
                    // The setup is scheduled onto the main thread and kept in videoDisposable so
                    // onHide can cancel it.
                    Observable.just(true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            Log.d("Source", "local camera onShow id=$id")
                            videoState = SourceVideoState.On
                            view.tag = null
                            // Use conferenceSdkManager to setup the virtual video for rendering
                            conferenceSdkManager.setupVirtualVideo(view, virtualVideoSource)
                            // Signals the adapter after each setup, as the local camera does.
                            adapter.updateSelfViewSubject.onNext(true)
                        }
                        .also { videoDisposable.set(it) }
                }

                override fun onFirstFrameReceived() {
                }
            }
        }
    }
}
