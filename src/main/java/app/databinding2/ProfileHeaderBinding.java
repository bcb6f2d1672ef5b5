/*
 * One binding type that can hold three different header layouts, a ConstraintLayout form, an
 * AppBarLayout form and a FrameLayout form, told apart by rootType. Each constructor stores its
 * views in the same generic fields, so what a field holds depends on the form; getRoot switches on
 * rootType and the typed getters cast the fields. bind builds only the app-bar form from an
 * existing view.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.galsavik.meet.lite.R;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

public final class ProfileHeaderBinding implements ViewBinding {
    // Which layout this binding wraps: 0 constraint layout, 1 app bar, 2 frame layout.
    public final int rootType;
    /**
     * root and container are typed as ViewGroup so any of the three root kinds fits; bind passes
     * the same AppBarLayout for both.
     */
    public final ViewGroup root;
    public final ViewGroup container;
    public final View nameText;
    public final View downloadButton;
    public final View moreButton;
    public final View toolbar;
    public final View backButton;

    /**
     * Constraint form: textView goes to nameText and imageView to backButton, while textView2 to
     * textView4 fill downloadButton, moreButton and toolbar, so in this form toolbar holds a
     * TextView.
     */
    public ProfileHeaderBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootType = 0;
        this.root = constraintLayout;
        this.container = constraintLayout2;
        this.nameText = textView;
        this.backButton = imageView;
        this.downloadButton = textView2;
        this.moreButton = textView3;
        this.toolbar = textView4;
    }

    /**
     * Frame form: nameText holds an AppCompatImageView and toolbar a VectorTextView, so
     * getTextTitle and getMaterialToolbar cast them to types they are not.
     */
    public ProfileHeaderBinding(FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, RadiusLayout radiusLayout, FrameLayout frameLayout3, VectorTextView vectorTextView, FrameLayout frameLayout4) {
        this.rootType = 2;
        this.root = frameLayout;
        this.container = frameLayout2;
        this.nameText = appCompatImageView;
        this.downloadButton = radiusLayout;
        this.moreButton = frameLayout3;
        this.toolbar = vectorTextView;
        this.backButton = frameLayout4;
    }

    public ProfileHeaderBinding(AppBarLayout appBarLayout, AppBarLayout appBarLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, MaterialToolbar materialToolbar) {
        this.rootType = 1;
        this.root = appBarLayout;
        this.container = appBarLayout2;
        this.backButton = imageView;
        this.downloadButton = imageView2;
        this.moreButton = imageView3;
        this.nameText = textView;
        this.toolbar = materialToolbar;
    }

    public static ProfileHeaderBinding bind(View view) {
        // The view is cast to AppBarLayout before any lookup, so a root of another type throws
        // ClassCastException instead of the missing-view error.
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // Lookups run back, downloadButton, moreIcon, name_text, toolbar; i keeps the current id
        // so the throw names the first one missing, for example R.id.moreIcon when the first two
        // are found.
        int i = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.downloadButton;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.moreIcon;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.name_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                        if (materialToolbar != null) {
                            // moreIcon fills moreButton and back fills backButton.
                            return new ProfileHeaderBinding(appBarLayout, appBarLayout, imageView, imageView2, imageView3, textView, materialToolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Typed views of the app-bar form (the one bind() builds), under the names the preview screens use.
    public final TextView getTextTitle() {
        return (TextView) this.nameText;
    }

    public final View getButtonDownload() {
        return this.downloadButton;
    }

    /**
     * The cast holds only for the app-bar form; in the other two forms toolbar is not a
     * MaterialToolbar and the cast throws.
     */
    public final MaterialToolbar getMaterialToolbar() {
        return (MaterialToolbar) this.toolbar;
    }

    public final View getImageBtnShare() {
        return this.moreButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The casts do not change the returned object; any rootType other than 0 or 1 falls to the
        // FrameLayout case, which matches the 2 that the frame constructor sets.
        switch (this.rootType) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (AppBarLayout) this.root;
            default:
                return (FrameLayout) this.root;
        }
    }
}
