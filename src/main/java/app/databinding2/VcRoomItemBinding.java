/*
 * Data binding for one VC room list row with a selection checkbox. It passes its views to
 * CheckBoxItemDataBinding and, having no variables, keeps only a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galsavik.meet.lite.R;

public final class VcRoomItemBinding
  extends CheckBoxItemDataBinding
{
  /**
   * Pairs nine child ids with slot indexes 1 through 9.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIdMap.put(R.id.iv_call, 1);
    viewIdMap.put(R.id.iv_add_favourite, 2);
    viewIdMap.put(R.id.iv_remove_favourite, 3);
    viewIdMap.put(R.id.barrier_options, 4);
    viewIdMap.put(R.id.vcRoomNameText, 5);
    viewIdMap.put(R.id.vcRoomNumberText, 6);
    viewIdMap.put(R.id.iv_vc, 7);
    viewIdMap.put(R.id.iv_select, 8);
    viewIdMap.put(R.id.vcRoomSelectionCheck, 9);
  }
  
  public VcRoomItemBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, CheckBox paramCheckBox, ConstraintLayout paramConstraintLayout)
  {
    // The two TextViews, the CheckBox and the ConstraintLayout go to the superclass unchanged and
    // in the same order.
    super(paramObject, paramView, paramTextView1, paramTextView2, paramCheckBox, paramConstraintLayout);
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
      // Any non-zero flag counts as pending, and only invalidateAll sets it, always to 1.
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
    // Returning false reports that no observed field change needs a rebind.
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }
}
