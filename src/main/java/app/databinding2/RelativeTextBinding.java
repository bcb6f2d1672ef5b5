/*
 * Holds a RelativeLayout root and three of its TextViews, supplied by the caller, with getRoot
 * returning the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeTextBinding
  implements ViewBinding
{
  public final RelativeLayout root;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  
  /**
   * Of the eight TextViews passed in, only the third, sixth and seventh are kept, in that order,
   * as firstText, secondText and thirdText.
   */
  public RelativeTextBinding(RelativeLayout paramRelativeLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8)
  {
    this.root = paramRelativeLayout;
    this.firstText = paramTextView3;
    this.secondText = paramTextView6;
    this.thirdText = paramTextView7;
  }
  
  @Override
  public final View getRoot()
  {
    return this.root;
  }
}
