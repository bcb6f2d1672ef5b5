/*
 * Abstract data-binding base for a profile picture item that keeps five view references: the
 * layout, an image and three texts.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfilePicBaseBinding extends ViewDataBinding {
    public static final int defaultFlags;
    public final TextView peopleText;
    public final ConstraintLayout profilePicLayout;
    public final ShapeableImageView profileImage;
    public final TextView textSubtitle;
    public final TextView textTitle;

    static {
        defaultFlags = 0;
    }

    /**
     * The views are handed in already found and are not checked for null.
     */
    public ProfilePicBaseBinding(Object bindingComponent, View view, ConstraintLayout profilePicLayout, TextView peopleText, ShapeableImageView profileImage, TextView textTitle, TextView textSubtitle) {
        // The 0 passed to ViewDataBinding is the count of observable local fields, so no field
        // changes are tracked for this layout.
        super(bindingComponent, view, 0);
        this.profilePicLayout = profilePicLayout;
        this.peopleText = peopleText;
        this.profileImage = profileImage;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
}
