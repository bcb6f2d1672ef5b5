/*
 * Abstract base for bindings whose bound layout exposes two ConstraintLayout children, kept as
 * final fields for subclasses such as ParticipantItemBinding. Both constructors store the same
 * pair and pass zero to ViewDataBinding as the local field count, so no observable fields are
 * tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {

    public final ConstraintLayout primaryLayout;
    public final ConstraintLayout secondaryLayout;

    public ConstraintBaseBinding(Object bindingComponent, View root, ConstraintLayout primaryLayout,
                                 ConstraintLayout secondaryLayout, int localFieldCount) {
        super(bindingComponent, root, 0);
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    public ConstraintBaseBinding(Object bindingComponent, View root, ConstraintLayout primaryLayout,
                                 ConstraintLayout secondaryLayout) {
        super(bindingComponent, root, 0);
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }
}
