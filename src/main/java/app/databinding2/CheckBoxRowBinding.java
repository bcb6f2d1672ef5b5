/*
 * Holds a row's root ConstraintLayout and its MaterialCheckBox, both passed in by the caller, and
 * getRoot returns the layout.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxRowBinding implements ViewBinding {
    public final MaterialCheckBox checkBox;

    public final ConstraintLayout root;

    /**
     * No lookup or null check happens here, so the caller must supply views it has already found.
     */
    public CheckBoxRowBinding(ConstraintLayout constraintLayout, MaterialCheckBox materialCheckBox) {
        this.root = constraintLayout;
        this.checkBox = materialCheckBox;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
