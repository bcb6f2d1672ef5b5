/*
 * Wraps a row's root ConstraintLayout and its name TextView, both passed in by the caller.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelRowBinding implements ViewBinding {

    public final ConstraintLayout root;

    /** The root again, under the id rootLayout that it carries in the layout. */
    public final ConstraintLayout rootLayout;

    /**
     * The one layout argument fills both root and rootLayout, so the two fields always refer to
     * the same object.
     */
    public LabelRowBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.rootLayout = constraintLayout;
        this.nameText = textView;
    }

    public final TextView nameText;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
