/*
 * A movable self-preview tile: it inflates a layout, shows the user's own video source, and plays
 * reaction animations. Each Source goes through sourceSubject into switchMap, which calls
 * source.show on the viewport. The resulting SourceState shows or hides the viewport and
 * foreground. Attaching replays the current source and detaching pushes Source.Null, so the old
 * show stream is dropped. Dragging moves the tile through translation via the gesture listener.
 * Before each draw, x and y are clamped so the tile stays inside its parent.
 */
package org.galsavik.meet.conference.view.widget.composite.views

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.galsavik.meet.lite.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.postVisibleGone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.model.ReactionType
import org.galsavik.meet.conference.model.jioReactionsList
import org.galsavik.meet.conference.screenshare.ZoomLayout
import org.galsavik.meet.conference.view.activity.ShowReactionsInTiles
import org.galsavik.meet.conference.view.widget.composite.model.Source
import org.galsavik.meet.conference.view.widget.composite.model.SourceState

class SelfTileView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), ViewTreeObserver.OnPreDrawListener {
    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    init {
        // Inflation must stay above the findViewById properties below, because Kotlin runs
        // initializers and init blocks in the order they are written.
        inflate(context, R.layout.v_self_tile, this)
    }

    private val viewportLayout: ZoomLayout = findViewById(R.id.viewport)
    private val foregroundUsualView: View = findViewById(R.id.foregroundUsual)
    private val reactionsComposeView: ComposeView = findViewById(R.id.viewReactions)

    init {
        viewportLayout.bringToFront()
    }

    /**
     * The default Source.Null gives switchMap a starting value. Reactions use a PublishSubject, so
     * nothing is replayed to them.
     */
    private val sourceSubject = BehaviorSubject.createDefault(Source.Null)
    private val selfReactionSubject = PublishSubject.create<ReactionType>()

    var tileMoving: Boolean = false

    var source: Source = Source.Null
        set(value) {
            // An equal source is ignored. While detached the value is only stored, and
            // onAttachedToWindow pushes it later.
            if (field == value) return
            field = value
            if (isAttachedToWindow) {
                sourceSubject.onNext(value)
            }
        }

    var selfReaction: ReactionType = ReactionType.None
        set(value) {
            // The reaction is only forwarded while attached, so reactions set while detached are
            // dropped.
            if (isAttachedToWindow) {
                selfReactionSubject.onNext(value)
            }
        }

    init {
        // switchMap disposes the previous source's stream when a new one arrives, so only the
        // latest source controls visibility.
        sourceSubject.switchMap(::mapSourceToView)
            .subscribe(::applySourceState)

        // show reactions
        selfReactionSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::applyReaction)
    }

    private fun mapSourceToView(source: Source) = source.show(viewportLayout)

    private fun applySourceState(state: SourceState) {
        Log.d(TAG, "sourceSubject changed! $state")
        // Only ON shows the video. OFF, Limited and every other state hide both views.
        when (state) {
            SourceState.ON -> {
                foregroundUsualView.visible()
                foregroundUsualView.isActivated = true
                viewportLayout.visible()
            }
            else -> {
                foregroundUsualView.isActivated = false
                foregroundUsualView.gone()
                viewportLayout.gone()
            }
        }
    }

    private fun applyReaction(reactionType: ReactionType?) {
        // Reactions are ignored unless the current source has video on.
        if (!source.hasVideoOn()) return
        if (reactionType != null) {
            reactionsComposeView.bringToFront()
            reactionsComposeView.postVisibleGone()
            reactionsComposeView.setContent {
                // The reaction enum name is matched to an imageName. If nothing matches, the
                // content is empty.
                jioReactionsList.firstOrNull { it.imageName == reactionType.name }
                    ?.let {
                        ShowReactionsInTiles(it.lottieImageAsset,it.imageName)
                    }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A non-square viewport refuses ACTION_DOWN. Returning false there means the rest of that
        // gesture is not delivered to this view.
        if (viewportLayout.height != viewportLayout.width && ev.action == MotionEvent.ACTION_DOWN) {
            tileMoving = false
            return false
        }
        // Children receive the event only when the gesture detector does not consume it. The
        // method returns true either way, so the tile keeps the gesture.
        if (!gestureDetector.onTouchEvent(ev)) {
            super.dispatchTouchEvent(ev)
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            // tileMoving stays true for 100 ms after release and is then cleared on the main
            // thread.
            Handler(Looper.getMainLooper()).postDelayed({ resetTileMoving(this) }, 100)
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This replays the source that was stored while detached.
        sourceSubject.onNext(source)
        viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The reset is posted, so it runs on a later main-loop pass after this call returns.
        post { resetTranslation(this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pushing Source.Null makes switchMap drop the current source's show stream.
        sourceSubject.onNext(Source.Null)
        viewTreeObserver.removeOnPreDrawListener(this)
    }

    override fun onPreDraw(): Boolean {
        val parentLayout = parent as View
        try {
            // For example, with parent width 1000 and tile width 300, x is clamped to 0..700. A
            // tile wider than its parent makes the range empty, coerceIn throws, and the tile is
            // pinned to 0,0.
            x = x.coerceIn(0f, parentLayout.width.toFloat() - width)
            y = y.coerceIn(0f, parentLayout.height.toFloat() - height)
        } catch (e: IllegalArgumentException) {
            x = 0f
            y = 0f
        }
        // Returning true lets the pending draw go ahead.
        return true
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Visibility is copied to the foreground, the viewport and each viewport child, so they
        // hide and show with the tile.
        foregroundUsualView.visibility = visibility
        viewportLayout.visibility = visibility
        viewportLayout.children.forEach { view -> view.visibility = visibility }
    }

    companion object {
        private const val TAG = "SelfTileView"

        // The bodies of the release and configuration-change lambdas; SelfTileRunnable calls them too.
        @JvmStatic
        fun resetTileMoving(tile: SelfTileView) { tile.tileMoving = false }

        /**
         * Clearing translation moves the tile back to its laid-out position and removes any drag
         * offset.
         */
        @JvmStatic
        fun resetTranslation(tile: SelfTileView) {
            tile.translationX = 0f
            tile.translationY = 0f
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        var originalTranslationX = 0f
        var originalTranslationY = 0f

        override fun onDown(e: MotionEvent): Boolean {
            // The translation at touch-down is saved so that scrolling can add the total finger
            // offset to it.
            originalTranslationX = translationX
            originalTranslationY = translationY
            tileMoving = true
            return super.onDown(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e1 == null) return true
            // The offset uses raw screen positions measured from the first down event, not the
            // incremental distances. For example, translation 10, down rawX 100 and current rawX
            // 160 give 70.
            translationX = originalTranslationX + e2.rawX - e1.rawX
            translationY = originalTranslationY + e2.rawY - e1.rawY
            return true
        }
    }
}
