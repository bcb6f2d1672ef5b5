/*
 * Test screen that inflates a layout holding a bottom navigation bar and one button, and binds
 * them by hand. Tapping the button opens a Material time picker, and a badge with the count 99 is
 * put on the navigation item with id chat. The binding lives in _binding from a successful
 * onCreate until onDestroy clears it.
 */
package org.galsavik.meet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.galsavik.meet.lite.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.extensions.BottomNavigationViewExtensionsKt;

import databinding.ActivityTestNewUiBinding;

@StabilityInferred(parameters = 0)
public final class TestNewUiActivity extends AppCompatActivity {
    public static final int $stable = 8;
    @Nullable
    private ActivityTestNewUiBinding _binding;

    /**
     * Intrinsics.checkNotNull throws NullPointerException when _binding is null, so this fails
     * before onCreate finishes binding or after onDestroy.
     */
    private final ActivityTestNewUiBinding getBinding() {
        ActivityTestNewUiBinding activityTestNewUiBinding = this._binding;
        Intrinsics.checkNotNull(activityTestNewUiBinding);
        return activityTestNewUiBinding;
    }

    private final void showTimePicker() {
        // Builds a picker with default builder settings under the fragment tag
        // "MaterialTimePicker"; each call shows a new picker, so two taps stack two dialogs.
        new MaterialTimePicker.Builder().build().show(getSupportFragmentManager(), "MaterialTimePicker");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached; the root is later cast to CoordinatorLayout,
        // so a layout with another root type throws ClassCastException.
        View view = LayoutInflater.from(this).inflate(R.layout.test_new_ui, null, false);
        // Id of the first required child that is checked; reported if it is missing.
        int missingId = R.id.bottomNavigationView;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view,
                R.id.bottomNavigationView);
        if (bottomNavigationView != null) {
            // missingId is moved forward before each lookup, so the exception names the first view
            // not found: with the navigation bar present but the button absent, it reports
            // buttonShowDatePicker.
            missingId = R.id.buttonShowDatePicker;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.buttonShowDatePicker);
            if (button != null) {
                this._binding = new ActivityTestNewUiBinding((CoordinatorLayout) view, bottomNavigationView, button);
                // The content view is set before the listener and badge, because both read views
                // through getBinding.
                setContentView(getBinding().rootView);
                getBinding().buttonShowDatePicker.setOnClickListener(clickedView -> onCreate$lambda$0(this, clickedView));
                addBadge();
                return;
            }
        }
        // Reached only when a lookup returned null; the view's resource name for missingId goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding drops the references to destroyed views; any later getBinding call
        // throws.
        this._binding = null;
    }

    private static final void onCreate$lambda$0(TestNewUiActivity testNewUiActivity, View view) {
        Intrinsics.checkNotNullParameter(testNewUiActivity, "this$0");
        testNewUiActivity.showTimePicker();
    }

    private final void addBadge() {
        BottomNavigationView bottomNavigationView = getBinding().bottomNavigationView;
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottomNavigationView");
        // Calls the project's showBadge extension with the menu item id chat and the count 99.
        BottomNavigationViewExtensionsKt.showBadge(bottomNavigationView, R.id.chat, 99);
    }
}
