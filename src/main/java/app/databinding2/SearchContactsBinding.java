/*
 * Data binding for the contact search screen that forwards the views it is given to
 * BaseSearchBinding. It has no variables, so its bind cycle only tracks and clears a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavik.meet.lite.R;

public final class SearchContactsBinding
  extends BaseSearchBinding
{
  /**
   * Pairs each of the eleven child ids with a slot index from 1 through 11.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Defaults to 0, so hasPendingBindings reports false until invalidateAll sets it to 1.
   */
  public long dirtyFlags;
  
  static
  {
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.buttonBack, 2);
    viewIdMap.put(R.id.inputSearch, 3);
    viewIdMap.put(R.id.imageClearSearch, 4);
    viewIdMap.put(R.id.search_add_contact_submit, 5);
    viewIdMap.put(R.id.recyclerSearch, 6);
    viewIdMap.put(R.id.recyclerVc, 7);
    viewIdMap.put(R.id.recyclerFavourite, 8);
    viewIdMap.put(R.id.cardAddInteroperable, 9);
    viewIdMap.put(R.id.cardDialOutVcRoom, 10);
    viewIdMap.put(R.id.textNoResult, 11);
  }
  
  public SearchContactsBinding(Object paramObject, View paramView, ImageView paramImageView, CardView paramCardView1, CardView paramCardView2, ConstraintLayout paramConstraintLayout, ImageView paramImageView1, EditText paramEditText, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, RecyclerView paramRecyclerView3, TextView paramTextView)
  {
    // Every argument goes straight to the superclass in the same order, and nothing is stored
    // here.
    super(paramObject, paramView, paramImageView, paramCardView1, paramCardView2, paramConstraintLayout, paramImageView1, paramEditText, paramRecyclerView1, paramRecyclerView2, paramRecyclerView3, paramTextView);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // With no expressions to evaluate, binding only marks the state clean under the lock.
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
    // Requested outside the synchronized block, after the flag has been set.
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
    // Reports every variable id as handled while ignoring the value.
    return true;
  }
}
