package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the view fields for the profile picture item; subclasses supply flag handling and
 * executeBindings.
 */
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

    public ProfilePicBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, ShapeableImageView shapeableImageView, TextView textView2, TextView textView3) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(obj, view, 0);
        this.profilePicLayout = constraintLayout;
        this.peopleText = textView;
        this.profileImage = shapeableImageView;
        this.textTitle = textView2;
        this.textSubtitle = textView3;
    }
}
