/*
 * Shows a dialog that either says the app is current or offers an update, chosen by the
 * updateAvailable flag given at construction. onCreate inflates the layout, checks that both
 * required views exist, builds the binding and sets the message and button text. The button's
 * click handler reads the installed version name and builds a diagnostics event map from it and
 * the stored user identity. It then either opens the store listing or dismisses the dialog,
 * depending on which text onCreate put on the button.
 */
package org.galsavik.meet.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

import databinding.DialogAppUptodateBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.galsavik.meet.common.extensions.ContextExtensionsKt;
import org.galsavik.meet.common.extensions.StringExtensionsKt;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class AppVersionCheckDialog extends android.app.Dialog {
    private final boolean updateAvailable;
    @org.jetbrains.annotations.NotNull()
    private final org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager pref;
    /**
     * Null until onCreate assigns it; the click handler reads it, and that handler is only
     * attached after the binding exists.
     */
    private DialogAppUptodateBinding binding;
    public static final int $stable = 8;

    /**
     * themeResId goes straight to the Dialog constructor; pref supplies the upgrade message body
     * and the user identity for the diagnostics map.
     */
    public AppVersionCheckDialog(@org.jetbrains.annotations.NotNull()
    android.content.Context context, int themeResId, boolean updateAvailable, @org.jetbrains.annotations.NotNull()
    org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager pref) {
        super(context, themeResId);
        this.updateAvailable = updateAvailable;
        this.pref = pref;
    }

    private static final void onOkClick$lambda$5(org.galsavik.meet.dialog.AppVersionCheckDialog this$0, android.view.View it) {
        try {
            // getPackageInfo declares the checked NameNotFoundException, which is why the body
            // sits in a try block that rethrows through sneakyThrow.
            String versionName = this$0.getContext().getPackageManager()
                    .getPackageInfo(this$0.getContext().getPackageName(), 0).versionName;
            this$0.profileDiagnosticsAPICall(versionName);
            // The button doubles as "update" or "ok" depending on the text set in onCreate
            if (this$0.binding.okText.getText().toString().equals(this$0.getContext().getString(R.string.update_app))) {
                ContextExtensionsKt.openPlayStore(this$0.getContext());
            } else {
                this$0.dismiss();
            }
        } catch (Throwable thrown) {
            // The caught throwable leaves unwrapped, so a caller sees the original exception type
            // rather than a RuntimeException around it.
            throw sneakyThrow(thrown);
        }
    }

    private final void profileDiagnosticsAPICall(java.lang.String appVersion) {
        // The event map is only built here, it is not dispatched
        Map<String, String> map = new HashMap<>();
        map.put("eventName", "about_app_version");
        map.put("success", "succeeded");
        map.put("app_version", appVersion);
        // userId prefers the mobile number. The email is used only when the number fails the
        // validity check, and if neither passes, the map gets no userId entry.
        if (StringExtensionsKt.isValidAndNotEmpty(pref.getGetMobileNumber())) {
            String mobileNumber = pref.getGetMobileNumber();
            map.put("userId", Objects.requireNonNull(mobileNumber));
        } else if (StringExtensionsKt.isValidAndNotEmpty(pref.getGetLoginEmail())) {
            String loginEmail = pref.getGetLoginEmail();
            map.put("userId", Objects.requireNonNull(loginEmail));
        }
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is cast to LinearLayout once both child views are
        // found.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_uptodate, null, false);
        // id tracks the view being looked up so the error below can name it. If okText is present
        // but update_message is not, id has already moved to update_message and the message names
        // that one.
        int id = R.id.okText;
        TextView okText = ViewBindings.findChildViewById(view, R.id.okText);
        if (okText != null) {
            id = R.id.update_message;
            TextView updateMessage = ViewBindings.findChildViewById(view, R.id.update_message);
            if (updateMessage != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new DialogAppUptodateBinding(root, okText, updateMessage);
                setContentView(root);
                binding.okText.setOnClickListener(it -> onOkClick$lambda$5(this, it));
                // With an update, the body comes from stored preferences and the button gets the
                // update string that the click handler compares against. Otherwise the button
                // keeps its layout text, so a click dismisses.
                if (updateAvailable) {
                    String upgradeDialogBody = pref.getGetUpgradeDialogBody();
                    binding.updateMessage.setText(upgradeDialogBody);
                    binding.okText.setText(getContext().getString(R.string.update_app));
                } else {
                    binding.updateMessage.setText(getContext().getString(R.string.lorlania_uptodate));
                }
                return;
            }
        }
        // Reached only when a required view is missing; getResourceName turns the stored ID into
        // its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
