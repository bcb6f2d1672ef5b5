/*
 * Binding for the participant list panel that finds its views by id with mapBindings and hands
 * nine of them, cast to their widget types, to GeneratedBindingBase. It writes no values during
 * binding; dirtyFlags only tracks whether invalidateAll has run since the last executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsavik.meet.lite.R;

public final class ParticipantListBinding extends GeneratedBindingBase {
    /**
     * Maps each view id to its slot, 1 to 9, in the array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits set, so bindings are pending from creation; the constructor's invalidateAll lowers
     * the value to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.userParticipant, 1);
        viewIdMap.put(R.id.participantUserHeaderText, 2);
        viewIdMap.put(R.id.room_divider, 3);
        viewIdMap.put(R.id.room_name, 4);
        viewIdMap.put(R.id.buttonMoreOptions, 5);
        viewIdMap.put(R.id.search_bar_layout, 6);
        viewIdMap.put(R.id.searchInParticipantList, 7);
        viewIdMap.put(R.id.iv_close_search, 8);
        viewIdMap.put(R.id.emptySearchResultText, 9);
    }

    public ParticipantListBinding(View view, DataBindingComponent dataBindingComponent) {
        // Ten slots cover the nine mapped ids plus slot 0.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdMap));
    }

    // Takes the views found by mapBindings so they can be handed to the superclass.
    private ParticipantListBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, for example slot 5
        // (buttonMoreOptions) to Button and slot 7 (searchInParticipantList) to EditText, or it
        // throws ClassCastException.
        super(dataBindingComponent, view, (Button) bindings[5], (TextView) bindings[9], (ImageView) bindings[8],
                (TextView) bindings[2], (View) bindings[3], (TextView) bindings[4],
                (ConstraintLayout) bindings[6], (EditText) bindings[7], (ConstraintLayout) bindings[1]);
        // Slot 0 is cast to ConstraintLayout and its tag is cleared, then setRootTag tags the root
        // view with this binding.
        ConstraintLayout temp = (ConstraintLayout) bindings[0];
        temp.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
