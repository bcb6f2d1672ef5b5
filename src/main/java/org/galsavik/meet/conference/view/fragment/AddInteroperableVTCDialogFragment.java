/*
 * Dialog that asks for a VTC address or an email and passes valid input to a VtcListener.
 * provideBinding inflates the layout and checks that every required child view exists before
 * building the binding. Once the view is created, the window is set to resize for the keyboard,
 * and click handlers are wired to OK and Cancel. OK checks the text against the email and VTC
 * rules: a valid value goes to the listener, the field is cleared and the dialog closes, while an
 * invalid value shows a toast and clears the field but leaves the dialog open. setData must be
 * called before OK is pressed with valid input.
 */
package org.galsavik.meet.conference.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBindings;

import databinding.DialogAddInteroperableVtcBinding;

import com.galsavik.meet.lite.R;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.customview.CustomView;
import org.galsavik.meet.common.extensions.ValidationExtensions;
import org.galsavik.meet.common.util.ViewBindingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AddInteroperableVTCDialogFragment extends ViewBindingDialogFragment<DialogAddInteroperableVtcBinding> {
    public static final int $stable = 8;
    /**
     * Stays unset until setData is called, and accepted input on OK throws
     * UninitializedPropertyAccessException if it is still unset then.
     */
    private VtcListener vtcListener;

    /**
     * onCancelClick and onOkClick are static bridges that the click lambdas call, each passing on
     * its captured state.
     */
    public static void onCancelClick(AddInteroperableVTCDialogFragment fragment, View view) {
        setUpClicks$lambda$2$lambda$1(fragment, view);
    }

    public static void onOkClick(DialogAddInteroperableVtcBinding binding, AddInteroperableVTCDialogFragment fragment, View view) {
        setUpClicks$lambda$2$lambda$0(binding, fragment, view);
    }

    @NotNull
    @Override
    public DialogAddInteroperableVtcBinding provideBinding(@NotNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated with no parent and is not attached, so the dialog framework adds it
        // to the window later.
        View view = inflater.inflate(R.layout.dialog_add_interoperable_vtc, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = R.id.btnCancel;
        TextView btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(view, R.id.btnOk);
            if (btnOk != null) {
                id = R.id.enterVtc;
                EditText enterVtc = ViewBindings.findChildViewById(view, R.id.enterVtc);
                if (enterVtc != null) {
                    id = R.id.enterVtcClear;
                    if (ViewBindings.findChildViewById(view, R.id.enterVtcClear) != null) {
                        id = R.id.enterVtcContainer;
                        if (ViewBindings.findChildViewById(view, R.id.enterVtcContainer) != null) {
                            id = R.id.view_divider;
                            View viewDivider = ViewBindings.findChildViewById(view, R.id.view_divider);
                            if (viewDivider != null) {
                                // enterVtcClear and enterVtcContainer are checked for presence
                                // only and are not kept in the binding, and the root is cast to
                                // LinearLayout.
                                return new DialogAddInteroperableVtcBinding((LinearLayout) view, btnCancel, btnOk, enterVtc, viewDivider);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last child that was looked up, so if btnOk is missing the message
        // names btnOk's resource and not btnCancel's.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The dialog or its window can be null, and in that case the soft input mode is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 16: resize the window when the soft keyboard is shown
                window.setSoftInputMode(16);
            }
        }
        // Clicks are set up here because getBinding needs the view that was just created.
        setUpClicks();
    }

    private final void setUpClicks() {
        DialogAddInteroperableVtcBinding binding = getBinding();
        // The lambda captures the binding so that the OK handler can read enterVtc without looking
        // it up again.
        binding.btnOk.setOnClickListener(view -> onOkClick(binding, this, view));
        binding.btnCancel.setOnClickListener(view -> onCancelClick(this, view));
    }

    private static final void setUpClicks$lambda$2$lambda$0(DialogAddInteroperableVtcBinding $this_apply, AddInteroperableVTCDialogFragment this$0,
            View view) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EditText enterVtc = $this_apply.enterVtc;
        String input = enterVtc.getText().toString();
        // Input passes if either check accepts it; for example, text that is a valid email but not
        // a VTC is still sent to the listener.
        if (!ValidationExtensions.isValidEmailId(input) && !ValidationExtensions.isValidVtc(input)) {
            // After a rejection the field is cleared and the dialog stays open, so the user can
            // type again.
            CustomView.INSTANCE.ShowShortToast(this$0.getActivity(), this$0.getString(R.string.valid_vtc));
            enterVtc.getText().clear();
        } else {
            VtcListener vtcListener = this$0.vtcListener;
            if (vtcListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vtcListener");
                throw null;
            }
            // The text is read again rather than reusing input; nothing happens in between, so the
            // value is the same.
            vtcListener.getVtc(enterVtc.getText().toString());
            enterVtc.getText().clear();
            // Dismissal comes after the listener call and the clearing of the field, and is
            // skipped if the dialog is already gone.
            Dialog dialog = this$0.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Cancel closes the dialog without calling the listener and without clearing the field.
     */
    private static final void setUpClicks$lambda$2$lambda$1(AddInteroperableVTCDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Replaces any listener set before; a null argument throws before anything is assigned.
     */
    public final void setData(@NotNull VtcListener listener) {
        Intrinsics.checkNotNullParameter(listener, "vtcListener");
        this.vtcListener = listener;
    }
}
