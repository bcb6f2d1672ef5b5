/*
 * Binding for a participant row that keeps two ConstraintLayouts through ConstraintBaseBinding and
 * writes nothing during binding. dirtyFlags is its only state: invalidateAll sets it to 1 and
 * requests a rebind, and hasPendingBindings reports it until executeBindings resets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galsavik.meet.lite.R;

public final class ParticipantItemBinding extends ConstraintBaseBinding {
    /**
     * Pairs thirteen view ids from the row layout with indices 1 to 13.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Defaults to 0, so a new instance reports no pending bindings before invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.iv_call, 1);
        viewIdMap.put(R.id.tv_badgeCount, 2);
        viewIdMap.put(R.id.iv_add_favourite, 3);
        viewIdMap.put(R.id.iv_remove_favourite, 4);
        viewIdMap.put(R.id.barrier_options, 5);
        viewIdMap.put(R.id.peopleNameText, 6);
        viewIdMap.put(R.id.tv_email_phone_text, 7);
        viewIdMap.put(R.id.ll_image, 8);
        viewIdMap.put(R.id.cl_name, 9);
        viewIdMap.put(R.id.peopleText, 10);
        viewIdMap.put(R.id.profileImage, 11);
        viewIdMap.put(R.id.onOffImage, 12);
        viewIdMap.put(R.id.peopleSelectionCheck, 13);
    }

    public ParticipantItemBinding(Object bindingComponent, View root, ConstraintLayout primaryView,
                                  ConstraintLayout secondaryView) {
        // Passes the two layouts to the four-argument base constructor.
        super(bindingComponent, root, primaryView, secondaryView);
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
        // No local field id is handled, so every field change returns false and never marks the
        // binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
