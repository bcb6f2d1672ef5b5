package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.galsavik.meet.lite.R;

/**
 * Binding for fragment_dialog_global_search; the inflated root must be a CoordinatorLayout.
 */
public final class GlobalSearchDialogBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final Button button;

    public final CoordinatorLayout root;
    public final TextInputEditText editText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView searchProgressTextView;
    public final TextView textView;
    public final MaterialToolbar toolbar;

    public GlobalSearchDialogBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, Button button, TextInputEditText textInputEditText, ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView appCompatTextView, TextView textView, MaterialToolbar materialToolbar) {
        this.root = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.button = button;
        this.editText = textInputEditText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchProgressTextView = appCompatTextView;
        this.textView = textView;
        this.toolbar = materialToolbar;
    }

    /**
     * With a null parent, the root's layout_ attributes from the XML are not applied; whoever adds
     * getRoot() to a container supplies the layout params.
     */
    public static GlobalSearchDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_global_search, null, false);
        // Lookups run in a fixed order and stop at the first absent view. i is updated before each
        // one so the exception names that view.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, i);
        if (appBarLayout != null) {
            i = R.id.buttonInvite;
            Button button = (Button) ViewBindings.findChildViewById(inflate, i);
            if (button != null) {
                i = R.id.editSearch;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, i);
                if (textInputEditText != null) {
                    i = R.id.progressSpinner;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                    if (progressBar != null) {
                        i = R.id.recyclerSearch;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                        if (recyclerView != null) {
                            // textNoResult is stored as searchProgressTextView and
                            // textViewReconnecting as textView; the names follow constructor
                            // order, not the ids.
                            i = R.id.textNoResult;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                            if (appCompatTextView != null) {
                                i = R.id.textViewReconnecting;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.toolbar;
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, i);
                                    if (materialToolbar != null) {
                                        // The root is cast only after every child is found, so a
                                        // wrong root type throws ClassCastException rather than
                                        // the missing-view exception.
                                        return new GlobalSearchDialogBinding((CoordinatorLayout) inflate, appBarLayout, button, textInputEditText, progressBar, recyclerView, appCompatTextView, textView, materialToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
