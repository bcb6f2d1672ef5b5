/*
 * Data binding for the personal-meeting screen. The public constructor maps the root's children
 * into a 15-slot array via ViewDataBinding.mapBindings. The private constructor hands two slots to
 * the superclass, type-checks the rest, binds an included toolbar when present, and marks itself
 * dirty. With no variables, executeBindings only clears the flag.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavik.meet.lite.R;

public final class PersonalMeetingBinding
  extends ConstraintBaseBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true from construction on;
   * invalidateAll at the end of the constructor replaces it with 1.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    // Indexes 2 to 14 come from this map; slots 0 and 1 are not listed, yet the constructor still
    // reads them as the root and as a second ConstraintLayout.
    viewIdMap.put(R.id.id_toolbar, 2);
    viewIdMap.put(R.id.pmi_header, 3);
    viewIdMap.put(R.id.personalMeetingIDTextView, 4);
    viewIdMap.put(R.id.pmi_info_btn, 5);
    viewIdMap.put(R.id.pmi_id_description, 6);
    viewIdMap.put(R.id.personalMeetingIDNumTextView, 7);
    viewIdMap.put(R.id.meetingActionButton, 8);
    viewIdMap.put(R.id.startMeetingButton, 9);
    viewIdMap.put(R.id.sendInvitationButton, 10);
    viewIdMap.put(R.id.editMeetingButton, 11);
    viewIdMap.put(R.id.upcomingMeetingRecycler, 12);
    viewIdMap.put(R.id.noUpcomingMeetingTextView, 13);
    viewIdMap.put(R.id.space, 14);
  }
  
  public PersonalMeetingBinding(View paramView, DataBindingComponent paramDataBindingComponent)
  {
    // The count 15 covers slot indexes 0 through 14, which the private constructor reads.
    this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 15, null, viewIdMap));
  }
  
  private PersonalMeetingBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] bindings)
  {
    // Slot 8, mapped from R.id.meetingActionButton, and slot 1 are passed to the superclass as
    // ConstraintLayouts; a view of another type in either slot throws ClassCastException.
    super(paramDataBindingComponent, paramView, (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[1], 0);
    // the mapped views are only type-checked here
    Button editButton = (Button)bindings[11];
    Object toolbarView = bindings[2];
    // The toolbar slot can be null, so the included toolbar binding is built only when the view
    // exists, and its result is not kept.
    if (toolbarView != null) {
      ToolbarLayoutBinding.bind((View)toolbarView);
    }
    TextView noUpcomingMeetingText = (TextView)bindings[13];
    TextView meetingIdNumberText = (TextView)bindings[7];
    TextView meetingIdText = (TextView)bindings[4];
    RelativeLayout headerLayout = (RelativeLayout)bindings[3];
    TextView meetingIdDescriptionText = (TextView)bindings[6];
    ImageView infoButton = (ImageView)bindings[5];
    Button sendInvitationButton = (Button)bindings[10];
    Space space = (Space)bindings[14];
    Button startMeetingButton = (Button)bindings[9];
    RecyclerView upcomingMeetingRecycler = (RecyclerView)bindings[12];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Like the root's tag just above, the superclass's secondaryLayout tag is cleared before
    // setRootTag records this binding on the root view.
    this.secondaryLayout.setTag(null);
    setRootTag(paramView);
    // Sets dirtyFlags to 1 and requests a rebind, so a first pass of executeBindings is scheduled.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }
}
