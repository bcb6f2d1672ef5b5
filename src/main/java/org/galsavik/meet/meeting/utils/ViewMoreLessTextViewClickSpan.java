/*
 * Clickable text span that draws its text in the text_color_blue_clickable color, resolved through
 * the Context it was given, and removes the usual link underline. onClick only validates its
 * argument.
 */
package org.galsavik.meet.meeting.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.galsavik.meet.lite.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public class ViewMoreLessTextViewClickSpan extends ClickableSpan {

    public static final int $stable = 8;

    @NotNull
    private final Context context;

    public ViewMoreLessTextViewClickSpan(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onClick(@NotNull View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
    }

    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // ClickableSpan's default drawing underlines the text; turning that off here leaves only
        // the color as the sign that the text is clickable.
        textPaint.setUnderlineText(false);
        // The color is looked up through the context on every draw rather than cached when the
        // span is built.
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_color_blue_clickable));
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

}
