/*
 * Extends the AppCompat edit text so that cut, copy and paste picked from the text context menu
 * are reported to a listener, and images a keyboard commits are handed on as content URIs.
 * onTextContextMenuItem lets the framework act first, then calls onCut, onCopy or onPaste, which
 * forward to the listener stored by setOnCutCopyPasteListener. onCreateInputConnection tells the
 * keyboard which image types the field takes and wraps the connection, so committed content flows
 * through onCommitContent into commitContent. commitContent asks for read access when the keyboard
 * flags it, then passes the URI to the listener stored by setonMediaSelectListener. Autofill is
 * switched off for the view.
 */
package org.galsavik.meet.common.customview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;


import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CutCopyPasteEditText extends AppCompatEditText {
    /**
     * Null until setOnCutCopyPasteListener is called, and null again after it is called with null;
     * while null, the three menu callbacks do nothing.
     */
    private OnCutCopyPasteListener mOnCutCopyPasteListener;
    /**
     * Read by commitContent on each committed image; while null, committed content is still
     * reported as accepted but reaches no one.
     */
    private OnMediaSelectListener mediaSelectionListener;

    public interface OnCutCopyPasteListener {

        void onCopy();

        void onCut();

        void onPaste();

        // No-op defaults for implementers that do not handle copy or cut.
        final class DefaultImpls {
            public static void onCopy(@NotNull OnCutCopyPasteListener listener) {}

            public static void onCut(@NotNull OnCutCopyPasteListener listener) {}
        }
    }

    /**
     * Receives the content URI of a keyboard-committed image, after read permission has been
     * granted when one was requested.
     */
    public interface OnMediaSelectListener {
        void onMediaSelected(@NotNull Uri uri);
    }

    public CutCopyPasteEditText(@Nullable Context context) {
        super(context);
    }

    public CutCopyPasteEditText(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CutCopyPasteEditText(@Nullable Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Replaces any earlier listener, since only one is held at a time.
     */
    public final void setOnCutCopyPasteListener(@Nullable OnCutCopyPasteListener listener) {
        this.mOnCutCopyPasteListener = listener;
    }

    public final void setonMediaSelectListener(@Nullable OnMediaSelectListener listener) {
        this.mediaSelectionListener = listener;
    }
    /**
     * Public, so callers can fire the callback themselves; onTextContextMenuItem calls it after a
     * menu copy.
     */
    public final void onCopy() {
        if (this.mOnCutCopyPasteListener != null) {
            OnCutCopyPasteListener onCutCopyPasteListener = this.mOnCutCopyPasteListener;
            Intrinsics.checkNotNull(onCutCopyPasteListener);
            onCutCopyPasteListener.onCopy();
        }
    }

    public final void onCut() {
        if (this.mOnCutCopyPasteListener != null) {
            OnCutCopyPasteListener onCutCopyPasteListener = this.mOnCutCopyPasteListener;
            Intrinsics.checkNotNull(onCutCopyPasteListener);
            onCutCopyPasteListener.onCut();
        }
    }

    public final void onPaste() {
        if (this.mOnCutCopyPasteListener != null) {
            OnCutCopyPasteListener onCutCopyPasteListener = this.mOnCutCopyPasteListener;
            Intrinsics.checkNotNull(onCutCopyPasteListener);
            onCutCopyPasteListener.onPaste();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The framework performs the cut, copy or paste before the listener is told, so a listener
        // that reads the text or clipboard sees the new state. The result is returned unchanged,
        // and the listener fires for these ids whatever that result is.
        boolean result = super.onTextContextMenuItem(id);
        if (id == android.R.id.cut) {
            onCut();
        } else if (id == android.R.id.copy) {
            onCopy();
        } else if (id == android.R.id.paste) {
            onPaste();
        }
        return result;
    }

    @Override
    @Nullable
    public InputConnection onCreateInputConnection(@NotNull EditorInfo outAttrs) {
        Intrinsics.checkNotNullParameter(outAttrs, "editorInfo");
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Writes GIF and PNG into outAttrs as the content types this field accepts, which is how
        // the keyboard learns it may commit images here.
        EditorInfoCompat.setContentMimeTypes(outAttrs, new String[]{"image/gif","image/png"});
        final InputConnectionCompat.OnCommitContentListener callback = (inputContentInfo, flags, opts) -> onCommitContent(this, inputContentInfo, flags, opts);

        // When the base class gives no connection, null is returned and no commit-content wrapper
        // exists, so keyboard images cannot reach commitContent.
        if(inputConnection !=null) {
            return InputConnectionCompat.createWrapper(inputConnection, outAttrs, callback);
        }
        return null;
    }

    @Override
    public int getAutofillType() {
        // Returned on every platform level, so the autofill framework treats this field as holding
        // no autofillable value.
        return View.AUTOFILL_TYPE_NONE;
    }

    // Entry point for the commit-content callback created in onCreateInputConnection.
    public static boolean onCommitContent(CutCopyPasteEditText cutCopyPasteEditText,
                                          InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        return commitContent(cutCopyPasteEditText, inputContentInfoCompat, flags, bundle);
    }

    private static final boolean commitContent(CutCopyPasteEditText cutCopyPasteEditText,
                                               InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        Intrinsics.checkNotNullParameter(cutCopyPasteEditText, "this$0");
        Intrinsics.checkNotNullParameter(inputContentInfoCompat, "inputContentInfo");
        // Content without the read-permission flag (as older platforms send it, the keyboard
        // granting read access itself) needs no request and reaches the media listener too.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                // Must succeed before the URI is used; if it throws, the commit reports false,
                // which tells the keyboard the content was not taken, and the media listener is
                // not called.
                inputContentInfoCompat.requestPermission();

            } catch (Exception e) {
                return false; // return false if failed
            }
        }

        // Pass the content URI to the media listener
        OnMediaSelectListener mediaListener = cutCopyPasteEditText.mediaSelectionListener;
        if (mediaListener != null) {
            Uri linkUri = inputContentInfoCompat.getContentUri();
            Intrinsics.checkNotNullExpressionValue(linkUri, "getContentUri(...)");
            mediaListener.onMediaSelected(linkUri);
        }

        // True even when no media listener is set, so the keyboard treats the content as consumed
        // either way.
        return true;
    }
}
