/*
 * Data binding for the driving-mode layout that has no variables or expressions, so a rebind only
 * clears its dirty state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galsavik.meet.lite.R;

public final class DrivingModeBinding
  extends LayoutDataBinding
{
  /**
   * Pairs eleven child view ids with slot indexes 1 through 11, one slot per id.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Zero means nothing is pending. It starts at zero, and only invalidateAll makes it non-zero,
   * always to 1.
   */
  public long dirtyFlags;
  
  static
  {
    viewIdMap.put(R.id.constraintLayout2, 1);
    viewIdMap.put(R.id.driving_mode_speaker, 2);
    viewIdMap.put(R.id.driving_mode_end, 3);
    viewIdMap.put(R.id.tv_safeDrivingMode, 4);
    viewIdMap.put(R.id.layout_speaking, 5);
    viewIdMap.put(R.id.iv_tapToSpeak, 6);
    viewIdMap.put(R.id.tv_tapToSpeak, 7);
    viewIdMap.put(R.id.tv_videoStopped, 8);
    viewIdMap.put(R.id.tv_micStopped, 9);
    viewIdMap.put(R.id.tv_speakingStatus, 10);
    viewIdMap.put(R.id.iv_closeDrivingMode, 11);
  }
  
  public DrivingModeBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout)
  {
    super(paramObject, paramView, paramConstraintLayout);
  }
  
  @Override
  public final void executeBindings()
  {
    // Clearing the flag under the same lock that hasPendingBindings and invalidateAll use keeps
    // reads and writes of dirtyFlags ordered across threads; no views are updated.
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
    // Called after leaving the lock, so the rebind request runs without holding this binding's
    // monitor.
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
