/*
 * Shows a meeting's host name, start time and topic in three text views. A MeetingDetails passed
 * through setVariable with id 1 is kept in obj, sets bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit was set, it reads the meeting and its host and writes the three strings to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galsavik.meet.schedule.model.HostInfo;
import org.galsavik.meet.schedule.model.MeetingDetails;

import unnamed.TextKt;

public final class MeetingDetailsBinding extends BaseLayoutBinding {
    /**
     * All bits set, so hasPendingBindings is true even before the constructor's invalidateAll
     * replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public MeetingDetailsBinding(View root, DataBindingComponent dataBindingComponent) {
        // Asks mapBindings for four slots with no id map; slot 0 is cast to ConstraintLayout and
        // slots 1 to 3 to TextView.
        this(root, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
    }

    // Takes the views found by mapBindings so they can be handed to the superclass.
    private MeetingDetailsBinding(View root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 3 becomes primaryView (host name), slot 1 secondaryView (start time) and slot 2
        // tertiaryView (topic), matching the writes in executeBindings.
        super(dataBindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ConstraintLayout temp = (ConstraintLayout) bindings[0];
        temp.setTag(null);
        TextView textView11 = (TextView) bindings[3];
        textView11.setTag(null);
        TextView textView2 = (TextView) bindings[1];
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[2];
        textView3.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any set bit passes the 0x3 check in executeBindings, so the value 2 alone refreshes
            // all three views.
            dirtyFlags = 2;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.obj = (MeetingDetails) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            // Notifies property-change listeners registered on this binding with id 1 before the
            // rebind is scheduled.
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setVariable that arrives during
            // binding sets fresh bits and triggers another pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String atObjHostInfoNameObjHostInfoLastname = null;
        String objTopic = null;
        String objStartTime = null;
        MeetingDetails obj = (MeetingDetails) this.obj;
        HostInfo objHostInfo = null;
        String objHostInfoName = null;
        String objHostInfoLastname = null;

        if ((dirtyFlags & 0x3) != 0) {


            // With a null meeting every string stays null, and fullName still runs with two null
            // arguments.
            if (obj != null) {
                //read MeetingDetails.startTime
                objStartTime = obj.getStartTime();
                //read MeetingDetails.hostInfo
                objHostInfo = obj.getHostInfo();
                //read MeetingDetails.topic
                objTopic = obj.getTopic();
            }


            if (objHostInfo != null) {
                //read MeetingDetails.hostInfo.name
                objHostInfoName = objHostInfo.getName();
                //read MeetingDetails.hostInfo.lastname
                objHostInfoLastname = objHostInfo.getLastname();
            }

            atObjHostInfoNameObjHostInfoLastname = TextKt.fullName(objHostInfoName, objHostInfoLastname);
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText((TextView) this.primaryView, atObjHostInfoNameObjHostInfoLastname);
            TextViewBindingAdapter.setText((TextView) this.secondaryView, objStartTime);
            TextViewBindingAdapter.setText(this.tertiaryView, objTopic);
        }
    }
}
