/*
 * Binding for the contacts screen that stores its widgets through the contacts constructor of
 * BaseLayoutBinding and writes nothing to them when bindings run. Its only state is dirtyFlags:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galsavik.meet.lite.R;

public final class ContactsBinding extends BaseLayoutBinding {

    /**
     * Pairs three layout view ids with indices 1 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at 0, so no binding is pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.constraintLayout, 1);
        viewIdMap.put(R.id.searchEdit, 2);
        viewIdMap.put(R.id.recyclerViewContacts, 3);
    }

    public ContactsBinding(Object dataBindingComponent, View root, ConstraintLayout contactBarrier,
                           RecyclerView contactsRV, AppCompatTextView contactSearchTV, SwipeRefreshLayout contactSwipeRefresh) {
        super(dataBindingComponent, root, contactBarrier, contactsRV, contactSearchTV, contactSwipeRefresh);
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
            // Clearing under the same lock as invalidateAll makes hasPendingBindings false until
            // the next invalidation; no view is touched.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
