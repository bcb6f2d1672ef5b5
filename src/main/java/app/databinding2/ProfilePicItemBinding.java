/*
 * Concrete data binding for the profile picture item that binds no values: executeBindings only
 * clears the dirty flag, and invalidateAll sets it and asks the library for a rebind. The views
 * arrive through the constructor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavik.meet.lite.R;

public final class ProfilePicItemBinding extends ProfilePicBaseBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings is
     * false until invalidateAll sets it to 1 and the next executeBindings clears it again.
     */
    public long dirtyFlags;

    public ProfilePicItemBinding(Object bindingComponent, View view, ConstraintLayout profilePicLayout, TextView peopleText, ShapeableImageView profileImage, TextView textTitle, TextView textSubtitle) {
        super(bindingComponent, view, profilePicLayout, peopleText, profileImage, textTitle, textSubtitle);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.profilePicLayout, 1);
        sparseIntArray.put(R.id.peopleText, 2);
        sparseIntArray.put(R.id.profileImage, 3);
        sparseIntArray.put(R.id.textTitle, 4);
        sparseIntArray.put(R.id.textSubtitle, 5);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so clearing the flag under the lock is the whole
        // bind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
