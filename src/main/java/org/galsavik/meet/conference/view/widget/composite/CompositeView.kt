/*
 * Hosts conference tiles in a ViewGroup that does no positioning itself and hands it to a
 * CompositeLayout strategy. The adapter's mode stream picks that strategy: gallery or speaker,
 * each in a square-tile or basic variant chosen by a shared preference. A single serial
 * subscription to that stream exists only while the view is attached and an adapter is set, and is
 * replaced whenever either changes. Orientation changes rebuild a CompositeConfig that is pushed
 * to the adapter. Display-cutout insets become padding, and touches are forwarded to a swipe
 * listener that is cancelled once a drag turns mostly vertical.
 */
package org.galsavik.meet.conference.view.widget.composite

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.compose.runtime.internal.StabilityInferred

import org.galsavik.meet.chat.service.IndexedCallbackConsumer
import org.galsavik.meet.conference.view.widget.OnSwipeTouchListener
import org.galsavik.meet.conference.view.widget.composite.layout.CompositeLayout
import org.galsavik.meet.conference.view.widget.composite.layout.basic.gallery.GalleryBasicCompositeLayout
import org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker.SpeakerBasicCompositeLayout
import org.galsavik.meet.conference.view.widget.composite.layout.gallery.GalleryCompositeLayout
import org.galsavik.meet.conference.view.widget.composite.layout.speaker.SpeakerCompositeLayout
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

import kotlin.math.abs
import kotlin.math.roundToInt

import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Children are positioned only through the current CompositeLayout, so with no adapter or no mode
 * emitted yet, nothing is laid out.
 */
@StabilityInferred(parameters = 0)
class CompositeView @JvmOverloads constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Swapping adapters while attached tears down the old layout and subscription before the new
     * adapter starts driving the mode.
     */
    var adapter: CompositeAdapter? = null
        set(value) {
            if (field != null && this.isAttachedToWindow) {
                layout?.destroy()
                disposable.set(null)
            }
            field = value
            // config is already set here because the init block builds it during construction, so
            // the lateinit read cannot fail.
            value?.config = config
            if (value != null && this.isAttachedToWindow) {
                // The first emission from trackMode creates the layout; before it arrives the view
                // has no layout at all.
                disposable.set(value.trackMode().subscribe(IndexedCallbackConsumer(
                    { mode: CompositeAdapter.Mode -> onLayoutModeChanged(mode) }, 6), Functions.ERROR_CONSUMER)
                )
            }
        }

    /**
     * Safe cutout insets in screen coordinates, stored by onApplyWindowInsets and turned into
     * padding in onLayout; they stay zero below API 28 or without a cutout.
     */
    private val insetsRect = Rect()

    private lateinit var config: CompositeConfig

    /**
     * Reused on every layout pass, so getLocationOnScreen allocates no array.
     */
    private val locationCache = IntArray(2)

    /**
     * Start of the current gesture; -1 on both axes marks a swipe already cancelled, so later
     * moves are ignored until the next ACTION_DOWN.
     */
    private var dispatchTouchDownX = 0f
    private var dispatchTouchDownY = 0f
    var onDispatchTouchListener: OnSwipeTouchListener? = null

    private var layout: CompositeLayout? = null

    /**
     * Holding one subscription at a time, setting a new one disposes the previous one.
     */
    private val disposable = SerialDisposable()

    /**
     * Children receive the event first, and the method returns true regardless of their result, so
     * this view keeps getting the rest of each gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        onDispatchTouchListener?.let {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    dispatchTouchDownX = ev.x
                    dispatchTouchDownY = ev.y
                    it.onTouch(this, ev)
                }
                MotionEvent.ACTION_UP -> {
                    it.onTouch(this, ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (dispatchTouchDownX >= 0 && dispatchTouchDownY >= 0) {
                        val xMovement = abs(dispatchTouchDownX - ev.x)
                        val yMovement = abs(dispatchTouchDownY - ev.y)
                        // For example, a down at (100,100) and a move to (130,110) give 30 against
                        // 10, so it is forwarded; a move to (105,140) gives 5 against 40 and
                        // cancels the swipe.
                        if (xMovement > yMovement) {
                            it.onTouch(this, ev)
                        } else if (xMovement != 0F && yMovement != 0F) {
                            // Mostly vertical movement: stop tracking and cancel the swipe
                            dispatchTouchDownX = -1f
                            dispatchTouchDownY = -1f
                            // The synthetic cancel carries the real gesture times but a position
                            // of (0,0), and it is recycled right after the listener returns.
                            val tempEvent = MotionEvent.obtain(
                                ev.downTime, ev.eventTime, MotionEvent.ACTION_CANCEL,
                                0F, 0F, ev.metaState
                            )
                            it.onTouch(this, tempEvent)
                            tempEvent.recycle()
                        }
                    }
                }
            }
        }
        // A move with zero change on either axis that is not mostly horizontal is neither
        // forwarded nor cancelled.
        return true
    }

    /**
     * Ignored without an adapter; otherwise the old layout is destroyed before its replacement is
     * built around the same view and adapter.
     */
    private fun onLayoutModeChanged(mode: CompositeAdapter.Mode) {
        val adapter = adapter ?: return
        layout?.destroy()
        layout = null
        layout = when (mode) {
            CompositeAdapter.Mode.Gallery -> {
                // The square-tile preference is read at each mode change, so a changed setting
                // takes effect on the next emission.
                if (sharedPreferencesManager.isSquareTileEnabled) {
                    GalleryCompositeLayout(
                        this,
                        adapter,
                        sharedPreferencesManager
                    )
                } else {
                    GalleryBasicCompositeLayout(
                        this,
                        adapter,
                        sharedPreferencesManager
                    )
                }
            }
            CompositeAdapter.Mode.Speaker -> {
                if (sharedPreferencesManager.isSquareTileEnabled) {
                    SpeakerCompositeLayout(
                        this,
                        adapter,
                        sharedPreferencesManager
                    )
                } else {
                    SpeakerBasicCompositeLayout(
                        this,
                        adapter,
                        sharedPreferencesManager
                    )
                }
            }
        }
    }

    /**
     * Reports false when there is no layout or no self view.
     */
    fun isTileMoving(): Boolean {
        return layout?.getSelfView()?.tileMoving ?: false
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Display cutouts exist only from API 28; the insets are passed on unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            insets.displayCutout?.let {
                insetsRect.set(
                    it.safeInsetLeft,
                    it.safeInsetTop,
                    it.safeInsetRight,
                    it.safeInsetBottom
                )
            }
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-subscribes on reattach, since onDetachedFromWindow drops the subscription and
        // destroys the layout.
        adapter?.apply {
            disposable.set(trackMode().subscribe(IndexedCallbackConsumer(
                { mode: CompositeAdapter.Mode -> onLayoutModeChanged(mode) }, 5), Functions.ERROR_CONSUMER)
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        val density = context.resources.displayMetrics.density
        // 10 dp in pixels; at density 2.0 that is 20 px, and the self view is 110 dp, or 220 px.
        val padding = 10 * density
        var selfViewWidth = 0
        var selfViewHeight = 0
        var speakerGallerySide = CompositeConfig.SpeakerGallerySide.Left
        var galleryPageOrientation = CompositeConfig.GalleryPageOrientation.Horizontal
        // Landscape puts the speaker gallery on the left with horizontal pages; any other
        // orientation uses the bottom and vertical pages.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            selfViewWidth = (110 * density).roundToInt()
            selfViewHeight = (110 * density).roundToInt()
            speakerGallerySide = CompositeConfig.SpeakerGallerySide.Left
            galleryPageOrientation = CompositeConfig.GalleryPageOrientation.Horizontal
        } else {
            selfViewWidth = (110 * density).roundToInt()
            selfViewHeight = (110 * density).roundToInt()
            speakerGallerySide = CompositeConfig.SpeakerGallerySide.Bottom
            galleryPageOrientation = CompositeConfig.GalleryPageOrientation.Vertical
        }
        // The gallery page size comes from the adapter when one is set, otherwise 6 with square
        // tiles and 4 without.
        config = CompositeConfig(
            selfViewWidth,
            selfViewHeight,
            padding.roundToInt(),
            if (sharedPreferencesManager.isSquareTileEnabled) {
                2
            } else {
                3
            },
            0,
            speakerGallerySide,
            adapter?.galleryPageSize ?: if (sharedPreferencesManager.isSquareTileEnabled) {6} else {4},
            0,
            galleryPageOrientation,
            adapter?.isTablet ?: false,
            isPortrait
        )
        // The adapter setter copies the same config, so an adapter set later also receives it.
        adapter?.config = config
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layout?.destroy()
        disposable.set(null)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The cutout insets are measured from the screen edge, so the view's own on-screen offset
        // is subtracted: a top inset of 80 with the view at y=24 leaves 56 px, and at y=100 it
        // clamps to 0.
        getLocationOnScreen(locationCache)
        var topInsets = insetsRect.top - locationCache[1]
        if (topInsets < 0) {
            topInsets = 0
        }
        var leftInsets = insetsRect.left - locationCache[0]
        if (leftInsets < 0) {
            leftInsets = 0
        }
        // Right and bottom insets are used as they are, without adjusting for the view's position.
        val rightInsets = insetsRect.right
        val bottomInsets = insetsRect.bottom
        // setPadding asks for a new layout pass, and in that pass the padding matches, so the
        // layout runs with the updated padding.
        if (paddingTop != topInsets || paddingLeft != leftInsets || paddingRight != rightInsets || paddingBottom != bottomInsets) {
            setPadding(leftInsets, topInsets, rightInsets, bottomInsets)
        } else {
            layout?.layout()
        }
    }

    init {
        // This lets tiles draw into the padded cutout area.
        clipToPadding = false
        fitsSystemWindows = true
        // This builds the initial config during construction, before any adapter can be assigned.
        onConfigurationChanged(context.resources.configuration)
    }

    /**
     * Each helper just calls the given callback with the given value.
     */
    companion object {
        // Layout modes handed to their handlers (IndexedCallbackConsumer 5-6).
        @JvmStatic fun invokeAttachCallback(value: Any?, callback: (Any?) -> Unit) = callback(value)
        @JvmStatic fun invokeAdapterCallback(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
