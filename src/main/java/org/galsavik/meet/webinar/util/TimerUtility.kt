/*
 * Runs the on-screen session timers: a countdown from an "mm:ss" value that becomes an overtime
 * count-up, that count-up alone for values containing "-", and an hh:mm:ss elapsed clock. All
 * state lives in this singleton, so each kind of timer has one shared slot. timerStart picks
 * countdown or overtime, and the countdown's end notifies TimerElapsed and then switches to
 * overtime from zero. timerPause freezes the label, timerStop hides it, and setTextBackground
 * recolours it as time runs low. java.util.Timer tasks run off the main thread and post text
 * changes through Dispatchers.Main.
 */
package org.galsavik.meet.webinar.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

object TimerUtility {
    private var countDownTimer: CountDownTimer? = null
    private var ascendingTimer: Timer? = null
    private var attendeeTimer: Timer? = null
    /**
     * Wall-clock millis that the overtime tick subtracts from; setNegativeTimer sets it and moves
     * it forward when an hour is reached.
     */
    private var startTime: Long = 0

    @JvmStatic
    public fun releaseAttendeeTimer() {
        attendeeTimer?.cancel()
        attendeeTimer = null
    }

    @JvmStatic
    public fun setAttendeeTimer(timeElapsed: Long = 0L, textViewTimer: TextView) {
        attendeeTimer = Timer()
        attendeeTimer!!.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // timeElapsed is used as a start instant, so millis is the time since then;
                    // the minute and second lines remove whole hours and whole minutes to get the
                    // clock fields.
                    val millis = System.currentTimeMillis() - timeElapsed
                    val hours = TimeUnit.MILLISECONDS.toHours(millis)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millis)
                    )
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)
                    )
                    val formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    CoroutineScope(Dispatchers.Main).launch { textViewTimer.text = formatted }
                }
            }, 0L, 1000L
        )
    }

    interface TimerElapsed {
        fun onFinish()
    }

    @JvmStatic
    public fun timerPause(context: Context, view: TextView?, setTime: String, isTimerEnd: Boolean = false) {
        // The "-" is dropped before parsing, so "-01:30" gives 90 seconds and shows "+ 01:30".
        // Hours are removed first, so 125 gives "02:05".
        val getSeconds = getSeconds(setTime.replace("-", ""))
        var text = String.format(
            "%02d:%02d",
            (getSeconds % 3600) / 60,
            (getSeconds % 60)
        )
        text = if (setTime.contains("-")) "+ $text" else text
        view?.visible()
        view?.text = text
        // Here the "-" is kept, so parsing can give a negative number, but with isNegative true
        // the colour is timer_last whatever the number.
        setTextBackground(context, view, getSeconds(setTime).toLong(), setTime.contains("-"))
        // The countdown is cancelled only when isTimerEnd is set. The overtime count is always
        // cancelled.
        if (isTimerEnd) {
            countDownTimer?.cancel()
        }
        ascendingTimer?.cancel()
        ascendingTimer = null
    }

    @JvmStatic
    public fun timerStart(
        context: Context,
        textViewTimer: TextView?,
        setTime: String,
        timerElapsed: TimerElapsed
    ) {
        ascendingTimer?.cancel()
        ascendingTimer = null
        countDownTimer?.cancel()
        countDownTimer = null
        textViewTimer?.visible()
        if (setTime.contains("-")) {
            setNegativeTimer(getSeconds(setTime.replace("-", "")).toLong(), textViewTimer)
            (textViewTimer?.background as? GradientDrawable)?.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.timer_last
                )
            )
        } else {
            // The countdown runs one second longer than the parsed value, so "01:00" becomes 61000
            // ms with a tick every 1000 ms.
            countDownTimer = object : CountDownTimer((getSeconds(setTime) + 1) * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Minutes are taken mod 60, so hours never appear in this label.
                    val string = String.format(
                        "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            .rem(60), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).rem(60)
                    )
                    textViewTimer?.text = string
                    setTextBackground(context, textViewTimer, millisUntilFinished / 1000, false)

                }

                // The callback runs before overtime starts, and overtime starts from a base of 0
                // seconds.
                override fun onFinish() {
                    timerElapsed.onFinish()
                    setNegativeTimer(0, textViewTimer)
                }

            }
            countDownTimer?.start()
        }

    }

    @JvmStatic
    public fun timerStop(view: TextView?) {
        view?.gone()
        countDownTimer?.cancel()
        ascendingTimer?.cancel()
        ascendingTimer = null
    }

    /**
     * Parses "mm:ss" as minutes*60 + seconds, so "05:07" gives 307. A value with no ":" or a
     * non-numeric part throws.
     */
    fun getSeconds(time: String): Int {
        val minutes = time.split(":")[0]
        val seconds = time.split(":")[1]
        return (minutes.toInt() * 60) + seconds.toInt()
    }

    fun setNegativeTimer(getSeconds: Long = 0L, textViewTimer: TextView?) {
        startTime = System.currentTimeMillis()
        ascendingTimer = Timer()
        // The base is taken mod 3600, so only its minutes and seconds count toward the shown
        // overtime.
        val timeWaitedSeconds = getSeconds % 3600
        ascendingTimer!!.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Elapsed time is measured when the main-thread block runs. The +1 counts
                        // the current second, so with base 90, 2.5 s after start gives 93, shown
                        // as "+ 01:33".
                        val difference = System.currentTimeMillis() - startTime
                        val differenceSeconds = (difference / 1000).toInt() + 1
                        val finalSeconds = timeWaitedSeconds + differenceSeconds
                        val minutes = finalSeconds / 60
                        val seconds = finalSeconds % 60
                        textViewTimer?.apply {
                            text = String.format("+ %02d:%02d", minutes, seconds)
                        }
                        // restart the overtime count once an hour is reached
                        if (minutes == 60L) {
                            // Moving startTime one second ahead makes the next tick compute a
                            // difference near zero. The display then returns to about base + 1
                            // rather than zero.
                            startTime = System.currentTimeMillis() + 1000L
                        }
                    }
                }
            }, 0L, 1000L
        )
    }

    fun setTextBackground(
        context: Context,
        view: TextView?,
        seconds: Long,
        isNegative: Boolean = false
    ) {
        // Colours apply only when the background is a GradientDrawable. Overtime is always
        // timer_last. Otherwise 11–59 s gives timer_medium, 10 or less gives timer_last, and 60 or
        // more gives text_color_green; for example 45 is medium and 60 is green.
        if (isNegative) {
            (view?.background as? GradientDrawable)?.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.timer_last
                )
            )
        } else if (seconds in 11..59) {
            (view?.background as? GradientDrawable)?.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.timer_medium
                )
            )
        } else if (seconds <= 10) {
            (view?.background as? GradientDrawable)?.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.timer_last
                )
            )
        } else {
            (view?.background as? GradientDrawable)?.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_color_green
                )
            )
        }
    }
}
