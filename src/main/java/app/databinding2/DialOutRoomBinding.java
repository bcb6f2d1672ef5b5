/*
 * View binding for a layout with a ConstraintLayout root and one image, built on the data binding
 * runtime. The public constructor has mapBindings collect the views into a two-slot array, and the
 * private constructor reads that array. dirtyFlags holds the pending-rebind state: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reads it under
 * the same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsavik.meet.lite.R;

public final class DialOutRoomBinding extends SingleViewBaseBinding {
    /**
     * Maps the image's view id to its slot in the array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivAddToLorlaNia, 1);
    }

    public DialOutRoomBinding(View root, DataBindingComponent dataBindingComponent) {
        // 2 slots: index 0 is the root ConstraintLayout, 1 the ivAddToLorlaNia image.
        this(root, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, viewIdMap));
    }

    // Takes the views found by mapBindings so they are available after the superclass is built.
    private DialOutRoomBinding(View root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, root, 0);
        View view = root;
        AppCompatImageView ivAddToLorlaNia = (AppCompatImageView) bindings[1];
        ConstraintLayout temp = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then ties this binding to the root view.
        temp.setTag(null);
        setRootTag(view);

        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public long dirtyFlags = -1L;

}
