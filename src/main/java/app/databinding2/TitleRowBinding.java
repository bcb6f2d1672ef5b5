/*
 * Wraps a row's root ConstraintLayout and its name TextView, both passed in by the caller.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleRowBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Unlike the label row, only root refers to the layout; there is no second alias field.
     */
    public TitleRowBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.nameText = textView;
    }

    public final TextView nameText;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
