/*
 * Concrete subclass of ProfileDataBinding that receives its views ready-made and keeps only a
 * dirty flag. invalidateAll sets the flag and asks for a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavik.meet.lite.R;

public final class ProfileDataBindingImpl extends ProfileDataBinding {

  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts at 0, so a new instance reports no pending work until invalidateAll is called.
   */
  public long pendingFlags;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.profilePicLayout, 1);
    VIEW_IDS.put(R.id.peopleText, 2);
    VIEW_IDS.put(R.id.profileImage, 3);
    VIEW_IDS.put(R.id.textTitle, 4);
    VIEW_IDS.put(R.id.textSubtitle, 5);
  }

  public ProfileDataBindingImpl(Object _bindingComponent, View _root, ConstraintLayout root,
      TextView peopleText, ShapeableImageView profileImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, root, peopleText, profileImage, titleText, subtitleText);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts as pending.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is the only flag bit, because the class has no variables that need bits of their own.
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view is written; resetting the flag is the whole binding pass.
      pendingFlags = 0L;
    }
  }
}
