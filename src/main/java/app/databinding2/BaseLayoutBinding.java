/*
 * Abstract base for data bindings that keep three views as final fields plus one mutable object.
 * One constructor takes three TextViews. The other takes the contacts screen's widgets: it stores
 * the layout, list and search text as the three views and the swipe-refresh layout in obj.
 * Subclasses cast the fields back to the types they passed in.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

abstract public class BaseLayoutBinding extends ViewDataBinding {

    public final View primaryView;
    public final View secondaryView;
    public final TextView tertiaryView;
    /**
     * Holds the swipe-refresh layout for contacts, or the MeetingDetails given through
     * setVariable.
     */
    public Object obj;

    public BaseLayoutBinding(Object dataBindingComponent, View root,
                             TextView primaryView, TextView secondaryView, TextView tertiaryView) {
        super(dataBindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    // FOR CONTACT VIEW BINDING
    public BaseLayoutBinding(Object bindingComponent, View view, ConstraintLayout barrier,
                             RecyclerView contactsRV, AppCompatTextView contactSearchTV, SwipeRefreshLayout contactSwipeRefresh) {
        super(bindingComponent, view, 0);
        this.primaryView = barrier;
        this.secondaryView = contactsRV;
        this.tertiaryView = contactSearchTV;
        this.obj = contactSwipeRefresh;
    }

}
