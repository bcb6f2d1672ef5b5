package org.galsavik.meet.libraries.richtexteditor.components

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import org.galsavik.meet.libraries.richtexteditor.datastructures.Stack

/**
 * Turns the chat's markdown (**bold**, *italic* or _italic_, ~~strike~~) into styled text and
 * makes links clickable. A marker that is never closed stays in the text as typed.
 */
class MarkdownConverter {

    private data class OpenMarker(val marker: String, val start: Int)

    fun markdownToSpan(markdown: String): SpannableStringBuilder {
        val output = SpannableStringBuilder()
        val openMarkers = Stack<OpenMarker>()
        var index = 0
        while (index < markdown.length) {
            val marker = MARKERS.firstOrNull { markdown.startsWith(it, index) }
            if (marker == null) {
                output.append(markdown[index])
                index++
                continue
            }
            val open = openMarkers.values().lastOrNull { it.marker == marker }
            if (open != null && open.start < output.length) {
                openMarkers.popElement(open)
                output.setSpan(spanFor(marker), open.start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (open == null) {
                openMarkers.push(OpenMarker(marker, output.length))
            } else {
                // An empty pair such as "****" is kept as text.
                openMarkers.popElement(open)
                output.insert(open.start, marker)
                output.append(marker)
            }
            index += marker.length
        }
        // Unclosed markers go back where they were typed, last one first so positions hold.
        openMarkers.forEachInReverse { open -> (open as OpenMarker).let { output.insert(it.start, it.marker) } }
        return MarkdownConverterKt.hyperlinkText(output)
    }

    private fun spanFor(marker: String): Any = when (marker) {
        BOLD -> StyleSpan(Typeface.BOLD)
        STRIKE -> StrikethroughSpan()
        else -> StyleSpan(Typeface.ITALIC)
    }

    private companion object {
        private const val BOLD = "**"
        private const val STRIKE = "~~"
        private val MARKERS = listOf(BOLD, STRIKE, "*", "_")
    }
}
