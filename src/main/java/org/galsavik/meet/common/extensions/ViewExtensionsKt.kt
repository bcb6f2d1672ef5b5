/*
 * Extension helpers for views and text fields: height animations, hiding the keyboard and
 * detecting whether it is open, click throttling, text trimming and limits, and timed auto-hiding
 * of reaction views. The auto-hide path keeps process-wide state in top-level fields. These are
 * one main-thread Handler shared by all calls, the last scheduled Runnable, the last user id, and
 * a map of pending hides per remote user. clearHandlerForReactions resets all of it. The keyboard
 * listener is tied to a LifecycleOwner and also drops itself when its activity is finishing.
 */
@file:JvmName("ViewExtensionsKt")

package org.galsavik.meet.common.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import org.galsavik.meet.common.util.OnSingleClickListener
import org.galsavik.meet.libraries.logs.Logger

/**
 * Created lazily by the first postVisibleGone call on the main looper; clearHandlerForReactions
 * empties it but keeps the instance.
 */
var mHandler: Handler? = null
var mRunnable: Runnable? = null
var reactionUserId = ""
/**
 * Maps a remote user id to its pending hide Runnable, so a new reaction from the same user can
 * cancel the earlier timer.
 */
private val reactionRunnables = mutableMapOf<String, Runnable>()

fun accessibilityAction(view: View, description: String, action: Int) {
    // Replaces any delegate already set on the view; the action, labelled with description, is
    // added each time node info is built.
    ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(action, description))
        }
    })
}

fun clearHandlerForReactions() {
    // Passing null removes every pending callback and message on the shared handler, including
    // hides posted without a user id.
    mHandler?.removeCallbacksAndMessages(null)
    mRunnable = null
    reactionUserId = ""
    reactionRunnables.clear()
}

fun View.collapse(durationMultiplier: Int = 1) {
    // Starts from the current measured height, so the view should already have been laid out.
    val initialHeight = this.measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                // On the final frame the view becomes gone instead of being set to zero height.
                this@collapse.gone()
            } else {
                this@collapse.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                this@collapse.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }
    // One millisecond per dp of height, scaled by the multiplier
    animation.duration = (initialHeight / this.context.resources.displayMetrics.density).toLong() * durationMultiplier
    this.startAnimation(animation)
}

fun View.expand(durationMultiplier: Int = 1) {
    // Measures at the parent's exact width with unbounded height to find the full content height;
    // the parent must be a View or the cast throws.
    this.measure(
        View.MeasureSpec.makeMeasureSpec((this.parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = this.measuredHeight
    this.visible()
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            this@expand.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            this@expand.requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }
    // One millisecond per dp of height, scaled by the multiplier
    animation.duration = (targetHeight / this.context.resources.displayMetrics.density).toLong() * durationMultiplier
    this.startAnimation(animation)
}

fun TextView.getString(): String = this.text.toString().trim()

fun EditText.getTrimmedText(): String {
    return this.text.toString().trim()
}

fun View.hideKeyBoard() {
    try {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: Exception) {
        Logger.error("KeyBoard", "Failed to hide the keyboard!", e)
    }
}

fun EditText.isBlank(): Boolean = !this.text.toString().isValidAndNotEmpty()

fun EditText.isMaxLimitExceed(limit: Int): Boolean {
    // Counts the untrimmed text and is strict: with a limit of 10, ten characters give false and
    // eleven give true.
    return this.text.toString().length > limit
}

fun EditText.isTextNotEmpty(): Boolean = this.text.toString().isValidAndNotEmpty()

fun View.postVisibleGone(delay: Long = 5000L, remoteUserId: String? = null) {
    if (remoteUserId != null) {
        if (mHandler != null) {
            // Only a pending hide for the same user id is cancelled; calls without an id never
            // cancel earlier hides.
            reactionRunnables.remove(remoteUserId)?.let {
                mHandler?.removeCallbacks(it)
            }
        }
    }
    this.visible()

    // reactionUserId and mRunnable reflect only the latest call.
    reactionUserId = remoteUserId ?: ""
    mRunnable = Runnable { this.gone() }
    if (remoteUserId != null) mRunnable?.let { reactionRunnables[remoteUserId] = it }

    // All calls share one Handler, so clearHandlerForReactions removes every pending hide.
    mHandler = mHandler ?: Handler(Looper.getMainLooper())
    mRunnable?.let {
        mHandler?.postDelayed(it, delay)
    }
}

fun View?.preventDoubleClick(duration: Long = 1000L) {
    if (this != null) {
        // A null view does nothing; otherwise the view ignores clicks until the delayed re-enable
        // runs.
        this.isEnabled = false
        this.postDelayed({ this.isEnabled = true }, duration)
    }
}

/**
 * Truncates toward zero, so 3.5 stars gives 3; a null bar gives 0.
 */
fun RatingBar?.ratingInt(): Int = if (this != null) (this.rating).toInt() else 0

fun EditText.restrictToMaxLimit(text: String) {
    // Removes the last character of the given text, so the text must be non-empty or substring
    // throws. The cursor then goes to the trimmed length, which falls before any trailing spaces.
    this.setText(text.substring(0, text.length - 1))
    this.setSelection(this.text.toString().trim().length)
}

fun View.setKeyboardStateChangeListener(
    lifecycleOwner: LifecycleOwner,
    keyboardStateChangeListener: (Boolean) -> Unit
) {
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                // The listener removes itself once the hosting activity is finishing or destroyed.
                if (context is Activity) {
                    val activity = context as Activity
                    val isActivityDestroyed = if (activity.isFinishing) {
                        true
                    } else {
                        activity.isDestroyed
                    }

                    if (isActivityDestroyed) {
                        viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        return
                    }
                }

                val r = Rect()
                //r will be populated with the coordinates of your view that area still visible.
                this@setKeyboardStateChangeListener.getWindowVisibleDisplayFrame(r)

                // Example: a root height of 2000 px and a visible bottom of 1400 give a 600 px
                // difference, above the 300 px threshold, so open; a bottom of 1900 gives 100, so
                // closed. The callback fires on every global layout, not only when the state
                // changes.
                val height = rootView.height
                // Get layout diff
                val displayDiffHeight = height - r.bottom
                // Decide whether soft keys are open by comparing diff with the typical keyboard height 15% of screen height.
                val isOpen = displayDiffHeight > height * 0.15
                // Notify the state change through the handler.
                keyboardStateChangeListener.invoke(isOpen)
            } catch (e: Throwable) {
                Logger.error("SafeExecute", if ("".isBlank()) "Failed to execute block!" else "", e)
            }
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

    // The observer removes itself and the layout listener together on ON_DESTROY; any error during
    // removal is logged.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) fun onDestroy() {
            try {
                lifecycleOwner.lifecycle.removeObserver(this)
                this@setKeyboardStateChangeListener.viewTreeObserver?.removeOnGlobalLayoutListener(
                    globalLayoutListener
                )
            } catch (e: Throwable) {
                Logger.error("SafeExecute", if ("".isBlank()) "Failed to execute block!" else "", e)
            }
        }
    })
}

fun View.setOnSingleClickListener(listener: View.OnClickListener? = null, duration: Long = 1000L) {
    // A null listener clears the click listener; otherwise the listener is wrapped together with
    // the given duration.
    if (listener != null) this.setOnClickListener(
        OnSingleClickListener(listener, duration)
    )
    else this.setOnClickListener(null)
}

// The trailing-lambda form the screens use: setOnSingleClickListener { ... }.
fun View.setOnSingleClickListener(duration: Long = 1000L, onClick: (View) -> Unit) =
    setOnSingleClickListener(View.OnClickListener(onClick), duration)

/**
 * False uses gone, not invisible, so the view gives up its layout space.
 */
fun View.setVisibility(visible: Boolean) = if (visible) this.visible() else this.gone()

/**
 * A null Editable yields an empty string.
 */
fun Editable?.trimmedText(): String = this?.toString()?.trim() ?: ""
