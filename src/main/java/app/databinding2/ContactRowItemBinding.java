/*
 * Inflates the contact row layout and wraps its views. inflate looks up each required child in
 * turn, keeping i set to the id being checked, so when any lookup returns null the thrown
 * NullPointerException names that id's resource. Three children are only checked for presence and
 * are not stored; the rest go to the constructor, and its fields are what the code binding the row
 * reads.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavik.meet.lite.R;

public final class ContactRowItemBinding implements ViewBinding {
    public final CheckBox checkBox;

    public final ConstraintLayout root;
    public final ImageButton imageButton;
    public final ShapeableImageView imageView;
    public final TextView nameText;
    public final TextView peopleNameText;
    public final TextView phoneText;
    public final TextView userText;

    /**
     * Text fields are filled by position, not by id name: textEmailPhone becomes nameText,
     * textInvite peopleNameText, textPeople phoneText and textPeopleName userText.
     */
    public ContactRowItemBinding(ConstraintLayout constraintLayout, ImageButton imageButton, CheckBox checkBox, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = constraintLayout;
        this.imageButton = imageButton;
        this.checkBox = checkBox;
        this.imageView = shapeableImageView;
        this.nameText = textView;
        this.peopleNameText = textView2;
        this.phoneText = textView3;
        this.userText = textView4;
    }

    public static ContactRowItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup with attachToRoot false lets the parent supply layout params while
        // leaving it to the caller to add the row; if viewGroup is null, the root's layout
        // attributes are not applied.
        View inflate = layoutInflater.inflate(R.layout.global_search_contact_row_item, viewGroup, false);
        int i = R.id.barrierOptions;
        // barrierOptions, constraintLayoutName and imageOnOff must exist in the layout but are not
        // kept in the binding.
        if (((Barrier) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.buttonFavourite;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, i);
            if (imageButton != null) {
                i = R.id.checkContactSelection;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, i);
                if (checkBox != null) {
                    // The root is cast here, after the first three lookups; a root of another type
                    // throws ClassCastException rather than the missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.constraintLayoutName;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.imageOnOff;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.imageProfile;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                            if (shapeableImageView != null) {
                                i = R.id.textEmailPhone;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.textInvite;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView2 != null) {
                                        i = R.id.textPeople;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView3 != null) {
                                            i = R.id.textPeopleName;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView4 != null) {
                                                // Reached only when all ten child lookups return
                                                // non-null.
                                                return new ContactRowItemBinding(constraintLayout, imageButton, checkBox, shapeableImageView, textView, textView2, textView3, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id that failed: if every view through imageProfile is found but
        // textEmailPhone is absent, i is R.id.textEmailPhone and the message ends with that
        // resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
