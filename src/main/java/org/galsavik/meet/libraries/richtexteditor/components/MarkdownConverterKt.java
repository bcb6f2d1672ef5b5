/*
 * Finds links in the builder's text that start with http:, https: or ftp: and run up to the next
 * whitespace. A ClickableSpan is attached to each one, and the same builder is returned.
 */
package org.galsavik.meet.libraries.richtexteditor.components;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Iterator;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class MarkdownConverterKt {

    /**
     * Makes every http, https or ftp link in the text clickable; a click opens the link.
     */
    static final SpannableStringBuilder hyperlinkText(SpannableStringBuilder spannedText) {
        // Matching stops only at whitespace, so trailing punctuation such as a full stop becomes
        // part of the link.
        Regex linkRegex = new Regex("(?:https?|ftp):\\S+");
        // The text is copied once. setSpan does not change the characters, so the offsets found in
        // this copy stay valid.
        String text = spannedText.toString();
        for (Iterator<MatchResult> iterator = linkRegex.findAll(text, 0).iterator(); iterator.hasNext();) {
            MatchResult match = iterator.next();
            String url = match.getValue();
            int start = match.getRange().getFirst();
            // The Range's last index is inclusive, so 1 is added to get setSpan's exclusive end;
            // in "x ftp:ab y" the match runs from 2 to 7, which gives the span 2 to 8.
            int end = match.getRange().getLast() + 1;
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            spannedText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NotNull View widget) {
                    // Each span captures its own url and opens it through the clicked view's
                    // context.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    widget.getContext().startActivity(intent);
                }
            }, start, end, 33);
        }
        return spannedText;
    }
}
