package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

/**
 * Binding for dialog_incall_alerts: a ConstraintLayout root plus six required children.
 */
public final class IncallAlertsBinding implements ViewBinding {
    public final TextView button;
    public final AppCompatImageView imgClose;
    /**
     * Named after the img_icon id as it stands.
     */
    public final AppCompatImageView img_icon;
    public final ConstraintLayout mainLayout;
    public final TextView textDescription;
    public final TextView textTitle;

    public final ConstraintLayout root;

    public IncallAlertsBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.mainLayout = constraintLayout2;
        this.button = textView;
        this.imgClose = appCompatImageView;
        this.img_icon = appCompatImageView2;
        this.textDescription = textView2;
        this.textTitle = textView3;
    }

    /**
     * Inflated without a parent, so the root's XML layout_ attributes are not applied until it is
     * added to a container.
     */
    public static IncallAlertsBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_incall_alerts, null, false);
        // ConMain is a nested ConstraintLayout kept as mainLayout, separate from root.
        int i = R.id.ConMain;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.button;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.imgClose;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatImageView != null) {
                    i = R.id.img_icon;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatImageView2 != null) {
                        i = R.id.textDescription;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            i = R.id.textTitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                // The root is cast only here; a non-ConstraintLayout root throws
                                // ClassCastException, not the missing-view exception.
                                return new IncallAlertsBinding((ConstraintLayout) inflate, constraintLayout, textView, appCompatImageView, appCompatImageView2, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first absent child, which is the one named in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
