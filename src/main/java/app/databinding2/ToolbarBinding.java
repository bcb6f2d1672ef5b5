/*
 * View binding for a toolbar with a back image and two text views. bind looks up each child by id
 * in turn. Once all three are found, it wraps the root as a MaterialToolbar with layout index 2;
 * the first missing child stops it with a NullPointerException naming that id. getRoot casts the
 * stored root according to the layout index.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galsavik.meet.lite.R;

public final class ToolbarBinding implements ViewBinding {
    /**
     * Set by the caller; bind always passes 2.
     */
    public final int layoutId;

    public final ViewGroup rootView;

    public final View imageBack;

    public final TextView textNext;

    public final TextView textTitle;

    public ToolbarBinding(ViewGroup rootView, View imageBack, TextView textNext,
                          TextView textTitle, int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.imageBack = imageBack;
        this.textNext = textNext;
        this.textTitle = textTitle;
    }

    // The index picks the root type: 0 and 1 are ConstraintLayout roots, others a MaterialToolbar.
    @Override
    public final View getRoot() {
        // An instance made by bind has index 2 and takes the default branch; a root of the wrong
        // type throws ClassCastException here.
        switch (layoutId) {
            case 0: {
                ConstraintLayout layout;
                switch (layoutId) {
                    case 0:
                        layout = (ConstraintLayout) rootView;
                        break;
                    default:
                        layout = (ConstraintLayout) rootView;
                        break;
                }
                return layout;
            }
            case 1: {
                ConstraintLayout layout;
                switch (layoutId) {
                    case 0:
                        layout = (ConstraintLayout) rootView;
                        break;
                    default:
                        layout = (ConstraintLayout) rootView;
                        break;
                }
                return layout;
            }
            default:
                return (MaterialToolbar) rootView;
        }
    }

    public static ToolbarBinding bind(View rootView) {
        // id always names the next view to find, so on failure it holds the first id whose lookup
        // returned null.
        int id = R.id.imageBack;
        AppCompatImageView imageBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageBack);
        if (imageBack != null) {
            id = R.id.textToolbarNext;
            TextView textToolbarNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.textToolbarNext);
            if (textToolbarNext != null) {
                id = R.id.textToolbarTitle;
                TextView textToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textToolbarTitle);
                if (textToolbarTitle != null) {
                    // Throws ClassCastException if the root passed in is not a MaterialToolbar.
                    MaterialToolbar root = (MaterialToolbar) rootView;
                    return new ToolbarBinding(root, imageBack, textToolbarNext, textToolbarTitle, 2);
                }
            }
        }
        // For example, if imageBack is found but textToolbarNext is not, id is still
        // R.id.textToolbarNext and the message gives that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
