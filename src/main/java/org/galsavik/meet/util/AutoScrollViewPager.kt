package org.galsavik.meet.util

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import org.galsavik.meet.libraries.logs.Logger

/**
 * AutoScrollViewPager which can auto scroll
 */
class AutoScrollViewPager : ViewPager {
    private val TAG: String = "AutoScrollViewPager"

    /**
     * direction of auto scroll, [LEFT] or [RIGHT]; any value other than [LEFT] reads as [RIGHT]
     */
    var direction = RIGHT
        get() = if (field == LEFT) LEFT else RIGHT

    /**
     * delay between auto scrolls in milliseconds
     */
    var interval: Long = DEFAULT_INTERVAL.toLong()

    /**
     * whether automatic cycle when auto scroll reaching the last or first item.
     * default is true
     */
    var isCycle = true

    /**
     * whether stop auto scroll when touching, default is true
     */
    var isStopScrollWhenTouch = true

    /**
     * whether to animate when jumping between the first and the last item,
     * default is true
     */
    var isBorderAnimation: Boolean
    private var autoScrollFactor = 1.0 // 自动滚动时的时间因子
    private var swipeScrollFactor = 1.0 // 手动滑动时的时间因子
    private var handler: Handler? = null
    private var isAutoScroll = false
    private var isStopByTouch = false
    private var downX = 0f
    private var scroller: CustomDurationScroller? = null

    /**
     * slide bound option: [SLIDE_BORDER_MODE_NONE], [SLIDE_BORDER_MODE_CYCLE],
     * [SLIDE_BORDER_MODE_TO_PARENT]
     */
    var slideBorderMode: Int

    /**
     * A null context fails here with a NullPointerException, so callers must pass a non-null
     * context.
     */
    constructor(paramContext: Context?) : super(paramContext!!) {
        init()
    }

    constructor(paramContext: Context?, paramAttributeSet: AttributeSet?) : super(
        paramContext!!, paramAttributeSet
    ) {
        init()
    }

    private fun init() {
        handler = MyHandler(this)
        setViewPagerScroller()
    }

    /**
     * This factor is passed to the scroller only while an automatic scroll runs; the handler then
     * switches back to the swipe factor.
     */
    fun setAutoScrollDurationFactor(autoScrollFactor: Double) {
        this.autoScrollFactor = autoScrollFactor
    }

    fun setSwipeScrollDurationFactor(swipeScrollFactor: Double) {
        this.swipeScrollFactor = swipeScrollFactor
    }

    /**
     * send scroll message
     *
     * @param delayTimeInMills delay time
     */
    private fun sendScrollMessage(delayTimeInMills: Long) {
        /** remove messages before, keeps one message is running at most  */
        handler!!.removeMessages(SCROLL_WHAT)
        // Removing the pending message first keeps at most one scroll queued, so repeated start
        // calls never stack scrolls.
        handler!!.sendEmptyMessageDelayed(SCROLL_WHAT, delayTimeInMills)
    }

    /**
     * set ViewPager scroller to change animation duration when sliding
     */
    private fun setViewPagerScroller() {
        try {
            // This replaces ViewPager's private scroller with one whose duration can be scaled,
            // keeping ViewPager's own interpolator.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            // The interpolator field is static, so it is read with a null receiver.
            scroller = CustomDurationScroller(getContext(), interpolatorField[null] as Interpolator)
            scrollerField[this] = scroller
        } catch (e: Exception) {
            // On failure the error is only logged and scroller stays null.
            Logger.error(TAG, e.message, e)
        }
    }

    /**
     * automatic scroll
     */
    fun scrollOnce() {
        val adapter = adapter
        var countItem = 0
        // With no adapter or fewer than two pages there is nothing to scroll to.
        if (adapter == null || adapter.count.also { countItem = it } <= 1) {
            return
        }
        val currentItem = currentItem
        val nextPosition = if (direction == LEFT) currentItem - 1 else currentItem + 1
        // Going past either end wraps around only when isCycle is set; otherwise the page stays
        // put.
        if (nextPosition < 0) {
            if (isCycle) {
                setCurrentItem(countItem - 1, isBorderAnimation)
            }
        } else if (nextPosition == countItem) {
            if (isCycle) {
                setCurrentItem(0, isBorderAnimation)
            }
        } else {
            setCurrentItem(nextPosition, true)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (isStopScrollWhenTouch) {
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStopByTouch = true
                stopAutoScroll()
            } else if ((ev.action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
                startAutoScroll()
            }
        }
        if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT || slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
            val touchX = ev.x
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = touchX
            }
            val currentItem = currentItem
            val count = if (adapter != null) adapter!!.count else 0
            /**
             * current index is first one and slide to right or current index is
             * last one and slide to left.<br></br>
             * if slide border mode is to parent, then
             * requestDisallowInterceptTouchEvent false.<br></br>
             * else scroll to last one when current item is first one, scroll to
             * first one when current item is last one.
             */
            if (currentItem == 0 && downX <= touchX || currentItem == count - 1 && downX >= touchX) {
                if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT) {
                    // Lets the parent take the swipe past the border.
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (count > 1) {
                        setCurrentItem(
                            count - currentItem - 1, isBorderAnimation
                        )
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                return super.dispatchTouchEvent(ev)
            }
        }
        // Keeps the parent from stealing the gesture, so the pager handles the drag.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * start auto scroll, first scroll delay time is [interval] plus the scaled scroll duration
     */
    fun startAutoScroll() {
        isAutoScroll = true
        // For example, interval 1500, duration 250, auto factor 2 and swipe factor 1 give a first
        // delay of 1500 + 250 / 2 * 1 = 1625 ms.
        sendScrollMessage((interval + scroller!!.duration / autoScrollFactor * swipeScrollFactor).toLong())
    }

    fun stopAutoScroll() {
        isAutoScroll = false
        handler!!.removeMessages(SCROLL_WHAT)
    }

    /**
     * start auto scroll
     *
     * @param delayTimeInMills first scroll delay time
     */
    fun startAutoScroll(delayTimeInMills: Int) {
        isAutoScroll = true
        sendScrollMessage(delayTimeInMills.toLong())
    }

    /**
     * The pager is held weakly so a delayed message cannot keep a discarded view alive. The
     * handler uses the looper of the thread that built the view.
     */
    class MyHandler(autoScrollViewPager: AutoScrollViewPager) : Handler() {
        private val autoScrollViewPager: WeakReference<AutoScrollViewPager>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SCROLL_WHAT -> {
                    val pager: AutoScrollViewPager? = autoScrollViewPager.get()
                    if (pager != null) {
                        // The auto factor applies only to this one scroll; the swipe factor is
                        // restored right after, so user drags keep their own speed.
                        pager.scroller?.setScrollDurationFactor(pager.autoScrollFactor)
                        pager.scrollOnce()
                        pager.scroller?.setScrollDurationFactor(pager.swipeScrollFactor)
                        // Each tick schedules the next, so scrolling repeats until stopAutoScroll
                        // removes the message.
                        pager.sendScrollMessage(pager.interval + pager.scroller?.duration!!)
                    }
                }
                else -> {}
            }
        }

        init {
            this.autoScrollViewPager = WeakReference(autoScrollViewPager)
        }
    }

    companion object {
        const val LEFT = 0 // left direction
        const val RIGHT = 1 // right direction
        const val DEFAULT_INTERVAL = 1500
        const val SLIDE_BORDER_MODE_NONE = 0
        const val SLIDE_BORDER_MODE_CYCLE = 1
        const val SLIDE_BORDER_MODE_TO_PARENT = 2
        const val SCROLL_WHAT = 0
    }

    init {
        // With NONE, dispatchTouchEvent skips the first- and last-page border handling.
        slideBorderMode = SLIDE_BORDER_MODE_NONE
        isBorderAnimation = true
    }
}
