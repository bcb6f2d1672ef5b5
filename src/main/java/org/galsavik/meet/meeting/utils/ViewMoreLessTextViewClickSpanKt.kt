/*
 * Shows text in a TextView either collapsed to a line limit with a read-more action or expanded
 * with a read-less action, and switches between them by calling itself again from a click span.
 * setResizableText measures the text with StaticLayout at the view's inner width, finds a cut
 * point in the collapsed case, renders the chosen text as HTML with newlines turned into br tags,
 * and passes it to addClickablePartTextResizable. That helper appends the action text, attaches
 * the span whose click reruns setResizableText with showMore flipped, and then applies the
 * optional extra highlights.
 */
package org.galsavik.meet.meeting.utils

import android.annotation.SuppressLint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.galsavik.meet.lite.R
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n")
fun TextView.setResizableText(
    fullText: String,
    maxLine: Int,
    showMore: Boolean,
    applyExtraHighlights: ((Spannable) -> Spannable)? = null,
) {
    val width = width
    // Before layout the width is zero, so the whole call is retried in a post to the view's queue,
    // after measuring; nothing is set until then.
    if (width <= 0) {
        post {
            setResizableText(fullText, maxLine, showMore, applyExtraHighlights)
        }
        return
    }
    // Needed so the ClickableSpan on the action text receives taps.
    movementMethod = LinkMovementMethod.getInstance()
    // CRLF becomes a single \n so later steps that turn \n into br tags or spaces see one
    // character per break.
    var sequences = fullText.replace("\r\n", "\n")

    val staticLayout = StaticLayout(
        sequences, paint,
        width - paddingLeft - paddingRight,
        Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
    )
    // Text that fits in maxLine lines, or is empty, skips to the else branch and is shown in full
    // with no action.
    if (staticLayout.lineCount > maxLine && sequences.isNotEmpty()) {
        val lineEndIndex = staticLayout.getLineEnd(maxLine - 1)
        val actionText =
            resources.getString(if (showMore) R.string.resizable_text_read_more else R.string.resizable_text_read_less)
        // First cut guess backs off by half the action length: a last visible line ending at 120
        // with a 12-character action gives 114. Zero or below falls to the full text without any
        // action.
        var endIndex = lineEndIndex - actionText.length / 2

        if (endIndex <= 0) {
            val spanned = HtmlCompat.fromHtml(
                sequences.replace("\n", "<br/>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            text = addClickablePartTextResizable(
                this, fullText, maxLine,
                spanned, null, showMore, applyExtraHighlights
            )
            return
        }

        // Expanded state: the whole text followed by the read-less action.
        if (showMore.not()) {
            val spanned = HtmlCompat.fromHtml(
                sequences.replace("\n", "<br/>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            text = addClickablePartTextResizable(
                this, fullText, maxLine,
                spanned, actionText, showMore, applyExtraHighlights
            )
        } else {
            val lastLineStartIndex = staticLayout.getLineStart(maxLine - 1)
            val lastLineEndIndex = staticLayout.getLineEnd(maxLine - 1)

            val lastLine = sequences.substring(lastLineStartIndex, lastLineEndIndex)
            val isLastLineContainsManualNewLine = lastLine.contains("\n")

            if (isLastLineContainsManualNewLine) {
                // Replace manual line breaks in the last visible line with non-breaking spaces
                val firstLineWidth = staticLayout.getLineWidth(0)
                // The run length is rounded from the first line's character count divided by the
                // ratio of its width to the layout's ellipsized width, or, for a zero-width first
                // line, from how many non-breaking spaces fill that width; 40 characters on a 200
                // px line with 400 px ellipsized width gives 40 / 0.5 = 80 spaces.
                val manualNewLineSpace =
                    "\u00A0".repeat((if (firstLineWidth > 0) staticLayout.getLineEnd(0) / (firstLineWidth / staticLayout.ellipsizedWidth) else staticLayout.ellipsizedWidth / paint.measureText("\u00A0")).roundToInt())
                // Shifts the cut to account for one \n, a single character, turning into the whole
                // run.
                endIndex += (manualNewLineSpace.length - 1)
                var modifiedText = ""
                // Rebuilds the text as everything before the last visible line, that line with its
                // breaks replaced, then the rest unchanged.
                modifiedText += sequences.take(staticLayout.getLineStart(maxLine - 1))
                val lastLIneText = sequences.substring(
                    staticLayout.getLineStart(maxLine - 1),
                    staticLayout.getLineEnd(maxLine - 1)
                ).replace("\n", manualNewLineSpace)
                modifiedText += lastLIneText
                modifiedText +=
                    sequences.substring(staticLayout.getLineEnd(maxLine - 1), sequences.length)
                sequences = modifiedText
            }

            // Step the cut position until the text plus action text just fits into maxLine lines
            var increment = 1
            var newText = sequences.take(endIndex) + actionText

            val newStaticLayout = StaticLayout(
                newText, paint,
                width - paddingLeft - paddingRight,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineSpacingExtra, includeFontPadding
            )

            // A line end at or beyond newText's length means all of the trial text fits in maxLine
            // lines, so the search moves forward; otherwise it moves backward. The pre-decrement
            // makes the loop's first step retest the same index.
            if (newStaticLayout.getLineEnd(maxLine - 1) >= newText.length) {
                endIndex -= 1
            } else {
                increment = -1
            }

            do {
                endIndex += increment
                newText = sequences.take(endIndex) + actionText

                val newStaticLayout1 = StaticLayout(
                    newText, paint,
                    width - paddingLeft - paddingRight,
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                    lineSpacingExtra, includeFontPadding
                )
            } while ((increment < 0 && newStaticLayout1.getLineEnd(maxLine - 1) < newText.length) ||
                (increment > 0 && newStaticLayout1.getLineEnd(maxLine - 1) >= newText.length)
            )
            if (increment > 0) endIndex -= 1

            // Only the text before the cut is rendered here; the helper appends the action,
            // matching the measured trial text.
            val spanned = HtmlCompat.fromHtml(
                sequences.take(endIndex).replace("\n", "<br/>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            text = addClickablePartTextResizable(
                this, fullText, maxLine,
                spanned, actionText, showMore, applyExtraHighlights
            )
        }
    } else {
        val spanned = HtmlCompat.fromHtml(
            sequences.replace("\n", "<br/>"),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        text = addClickablePartTextResizable(
            this, fullText, maxLine,
            spanned, null, showMore, applyExtraHighlights
        )
    }
}

/**
 * With a null actionText no span is added and only the optional highlights are applied.
 */
private fun addClickablePartTextResizable(
    textView: TextView,
    fullText: String,
    maxLine: Int,
    strSpanned: Spanned,
    actionText: String?,
    showMore: Boolean,
    applyExtraHighlights: ((Spannable) -> Spannable)? = null
): Spannable {
    val ssb = SpannableStringBuilder(strSpanned)
    actionText?.let {
        ssb.append(actionText)
        // The span skips the first four characters of the action. Its position is taken from the
        // end of the text, where the action was appended.
        ssb.setSpan(
            object : ViewMoreLessTextViewClickSpan(textView.context) {
                // Each click rebuilds the text for the opposite state with the same fullText,
                // maxLine and highlight function, so the toggle repeats indefinitely.
                override fun onClick(widget: View) {
                    if (showMore) {
                        textView.setResizableText(
                            fullText,
                            maxLine,
                            false,
                            applyExtraHighlights
                        )
                    } else {
                        textView.setResizableText(
                            fullText,
                            maxLine,
                            true,
                            applyExtraHighlights
                        )
                    }
                }
            },
            ssb.length - actionText.length + 4,
            ssb.length,
            0,
        )
    }
    // Highlights run last, after the action span is attached; without a highlight function the
    // builder itself is returned.
    return applyExtraHighlights?.invoke(ssb) ?: ssb
}
