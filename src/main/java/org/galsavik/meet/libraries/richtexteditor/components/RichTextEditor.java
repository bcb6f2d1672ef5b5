/*
 * Keeps three style flags that feed two paths: a text watcher that spans each newly inserted run
 * with the styles currently on, and the toggle methods, which rewrite the spans over the current
 * selection. A toggle flips its flag, restyles the selection, then notifies the listener, so the
 * listener receives the state after the flip. All styling is done on the Editable from getText().
 */
package org.galsavik.meet.libraries.richtexteditor.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import org.galsavik.meet.libraries.richtexteditor.interfaces.RichTextEditorInterface;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The chat's message field: bold, italic and strike-through can be switched on and off. A switch
 * styles the selected text, or else the text typed from then on, and each change of the three
 * states is reported to the RichTextEditorInterface (the third flag is strike-through).
 */
public class RichTextEditor extends AppCompatEditText {

    /**
     * May stay null; notifyStateChange then reports nothing.
     */
    @Nullable
    private RichTextEditorInterface richTextEditorInterface;

    private boolean isBold;

    private boolean isItalic;

    private boolean isStrikeThrough;

    public RichTextEditor(@NotNull Context context) {
        this(context, null);
    }

    public RichTextEditor(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichTextEditor(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered in the three-argument constructor, which the other two call, so every
        // instance made through these constructors styles typed text.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so a pure deletion has count 0
                // and adds no span. Typing one letter at offset 5 gives start 5 and count 1, so
                // the range 5 to 6 is styled.
                if (count > 0 && s instanceof Editable) {
                    styleTypedText((Editable) s, start, start + count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void setRichTextEditorInterface(@Nullable RichTextEditorInterface listener) {
        this.richTextEditorInterface = listener;
        // Reports the current flags at once, so a newly set listener starts in step with the
        // editor.
        notifyStateChange();
    }

    public final void toggleBoldStyleState() {
        isBold = !isBold;
        applyToSelection(Typeface.BOLD, isBold);
        notifyStateChange();
    }

    public final void toggleItalicStyleState() {
        isItalic = !isItalic;
        applyToSelection(Typeface.ITALIC, isItalic);
        notifyStateChange();
    }

    public final void toggleStrikeThroughStyleState() {
        isStrikeThrough = !isStrikeThrough;
        applyToSelection(-1, isStrikeThrough);
        notifyStateChange();
    }

    /**
     * Switches all three styles off, for the text typed next.
     */
    public final void resetButtonStates() {
        // Existing spans are left as they are.
        isBold = false;
        isItalic = false;
        isStrikeThrough = false;
        notifyStateChange();
    }

    private void notifyStateChange() {
        if (richTextEditorInterface != null) {
            richTextEditorInterface.onStyleButtonStateChange(isBold, isItalic, isStrikeThrough);
        }
    }

    private void styleTypedText(Editable text, int start, int end) {
        if (isBold) {
            // Exclusive on both ends, so the span does not grow when later text is inserted at its
            // edges, and each typed run gets its own span.
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isItalic) {
            text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isStrikeThrough) {
            text.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * style is a Typeface style, or -1 for strike-through.
     */
    private void applyToSelection(int style, boolean on) {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // With only a cursor (start equals end) or no selection (-1), nothing is restyled and the
        // flipped flag only affects later typing.
        if (text == null || start < 0 || start == end) {
            return;
        }
        // A selection made backwards has start after end. Swapping turns 8 and 3 into the range 3
        // to 8.
        if (start > end) {
            int swap = start;
            start = end;
            end = swap;
        }
        if (style == -1) {
            // Every strike span overlapping the selection is removed, and the parts outside the
            // selection are put back with their old flags. A span from 2 to 10 with selection 4 to
            // 7 leaves 2 to 4 and 7 to 10.
            for (StrikethroughSpan span : text.getSpans(start, end, StrikethroughSpan.class)) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                int spanFlags = text.getSpanFlags(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(new StrikethroughSpan(), spanStart, start, spanFlags);
                }
                if (spanEnd > end) {
                    text.setSpan(new StrikethroughSpan(), end, spanEnd, spanFlags);
                }
            }
            // Turning on adds one span over the whole selection, so the selection ends up with a
            // single span.
            if (on) {
                text.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return;
        }
        for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
            // Only spans of exactly this style are split, so a bold span is untouched when italic
            // is toggled.
            if (span.getStyle() == style) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                int spanFlags = text.getSpanFlags(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(new StyleSpan(style), spanStart, start, spanFlags);
                }
                if (spanEnd > end) {
                    text.setSpan(new StyleSpan(style), end, spanEnd, spanFlags);
                }
            }
        }
        if (on) {
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
