/*
 * Extends the AppCompat auto-complete text view so that cut, copy and paste picked from the text
 * context menu are reported to the one listener set through setOnCutCopyPasteListener.
 * onTextContextMenuItem lets the framework carry out the action first, then calls onCopy, onCut or
 * onPaste, and each of these forwards to the listener only when one is set. Autofill is switched
 * off on platforms that support that setting.
 */
package org.galsavik.meet.common.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CutCopyPasteTextInputEditText extends AppCompatAutoCompleteTextView {

    /**
     * While null, the three menu callbacks do nothing; a later call to the setter replaces the
     * value.
     */
    @Nullable
    private OnCutCopyPasteListener mOnCutCopyPasteListener;

    public interface OnCutCopyPasteListener {

        void onCopy();

        void onCut();

        void onPaste();

    }

    public CutCopyPasteTextInputEditText(@NotNull Context context) {
        super(context);
    }

    public CutCopyPasteTextInputEditText(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CutCopyPasteTextInputEditText(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void setOnCutCopyPasteListener(@Nullable OnCutCopyPasteListener listener) {
        this.mOnCutCopyPasteListener = listener;
    }

    /**
     * Forwards to the listener when one is set, and can be called directly as well as from the
     * menu.
     */
    public final void onCopy() {
        OnCutCopyPasteListener onCutCopyPasteListener;
        if (this.mOnCutCopyPasteListener != null && (onCutCopyPasteListener = this.mOnCutCopyPasteListener) != null) {
            onCutCopyPasteListener.onCopy();
        }
    }

    public final void onCut() {
        OnCutCopyPasteListener onCutCopyPasteListener;
        if (this.mOnCutCopyPasteListener != null && (onCutCopyPasteListener = this.mOnCutCopyPasteListener) != null) {
            onCutCopyPasteListener.onCut();
        }
    }

    public final void onPaste() {
        OnCutCopyPasteListener onCutCopyPasteListener;
        if (this.mOnCutCopyPasteListener != null && (onCutCopyPasteListener = this.mOnCutCopyPasteListener) != null) {
            onCutCopyPasteListener.onPaste();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Runs first, so the listener is told only after the text and clipboard have changed; its
        // result is passed back unchanged, and other ids reach no listener.
        boolean result = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.copy:
                onCopy();
                break;
            case android.R.id.cut:
                onCut();
                break;
            case android.R.id.paste:
                onPaste();
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public int getAutofillType() {
        // AUTOFILL_TYPE_NONE exists only from Android O onward, so older levels keep the inherited
        // autofill type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return View.AUTOFILL_TYPE_NONE;
        }
        return super.getAutofillType();
    }
}
