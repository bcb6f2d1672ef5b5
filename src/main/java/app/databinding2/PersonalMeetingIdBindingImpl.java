/*
 * Data-binding implementation for a layout with a header, meeting action buttons, an
 * upcoming-meetings list and an included toolbar. It maps the inflated tree into a 15-slot array,
 * passes two ConstraintLayouts to its base class, and binds the toolbar. The class has no
 * variables or observed fields, so its dirty-flag cycle only records whether a rebind is pending:
 * invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavik.meet.lite.R;

public final class PersonalMeetingIdBindingImpl extends ConstraintBaseBinding {

  /**
   * Maps each child's resource ID to its slot in the bindings array. Slots 0 and 1 are not listed
   * here; mapBindings fills them from data-binding tags on the root and on one other view.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at -1, with every bit set, so a fresh instance counts as pending even before the
   * constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.id_toolbar, 2);
    VIEW_IDS.put(R.id.pmi_header, 3);
    VIEW_IDS.put(R.id.personalMeetingIDTextView, 4);
    VIEW_IDS.put(R.id.pmi_info_btn, 5);
    VIEW_IDS.put(R.id.pmi_id_description, 6);
    VIEW_IDS.put(R.id.personalMeetingIDNumTextView, 7);
    VIEW_IDS.put(R.id.meetingActionButton, 8);
    VIEW_IDS.put(R.id.startMeetingButton, 9);
    VIEW_IDS.put(R.id.sendInvitationButton, 10);
    VIEW_IDS.put(R.id.editMeetingButton, 11);
    VIEW_IDS.put(R.id.upcomingMeetingRecycler, 12);
    VIEW_IDS.put(R.id.noUpcomingMeetingTextView, 13);
    VIEW_IDS.put(R.id.space, 14);
  }

  public PersonalMeetingIdBindingImpl(View _root, DataBindingComponent bindingComponent) {
    // 15 is the slot count: one past the highest index in VIEW_IDS, which is 14.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 15, null, VIEW_IDS));
  }

  private PersonalMeetingIdBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Slot 8 (the meetingActionButton view) and slot 1 are cast to ConstraintLayout for the base
    // class. Changing either view's type in the layout makes this line throw ClassCastException.
    super(bindingComponent, _root, (ConstraintLayout) bindings[8],
        (ConstraintLayout) bindings[1], 0);
    // The remaining views are only type-checked; the included toolbar is bound when present.
    Button editMeetingButton = (Button) bindings[11];
    Object toolbarView = bindings[2];
    if (toolbarView != null) {
      // bind casts the toolbar root to Toolbar and throws if its back button, title text or
      // refresh text is missing.
      ToolbarHeaderBinding.bind((View) toolbarView);
    }
    TextView noUpcomingMeetingTextView = (TextView) bindings[13];
    TextView personalMeetingIdNumTextView = (TextView) bindings[7];
    TextView personalMeetingIdTextView = (TextView) bindings[4];
    RelativeLayout pmiHeader = (RelativeLayout) bindings[3];
    TextView pmiIdDescription = (TextView) bindings[6];
    ImageView pmiInfoButton = (ImageView) bindings[5];
    Button sendInvitationButton = (Button) bindings[10];
    Space space = (Space) bindings[14];
    Button startMeetingButton = (Button) bindings[9];
    RecyclerView upcomingMeetingRecycler = (RecyclerView) bindings[12];

    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clearing these tags removes the data-binding markers once the views have been found.
    // setRootTag then tags the root with this binding.
    this.secondaryLayout.setTag(null);
    setRootTag(_root);
    // Sets the dirty flag and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is the only flag bit, because there are no variables that need bits of their own.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notice is reported as not handled.
    switch (localFieldId) {
      default:
        return false;
      }
    }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view is written; clearing the flag is the whole binding pass.
      mDirtyFlags = 0;
    }
  }
}
