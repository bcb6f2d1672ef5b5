/*
 * Wraps a root view whose concrete class is chosen by an int type code, plus a second view that
 * getRoot does not use.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class TypedViewBinding
  implements ViewBinding
{
  public final int type;
  public final View firstView;
  public final View secondView;
  
  public TypedViewBinding(View paramView1, View paramView2, int paramInt)
  {
    this.type = paramInt;
    this.firstView = paramView1;
    this.secondView = paramView2;
  }
  
  // the root view's type depends on which layout this binding wraps
  @Override
  public final View getRoot()
  {
    // A type of 0 expects a ConstraintLayout, 1 a TextView, and any other value a
    // BalloonAnchorOverlayView; a firstView of a different class throws ClassCastException.
    switch (type)
    {
    case 0: 
      return (ConstraintLayout)firstView;
    case 1: 
      return (TextView)firstView;
    default: 
      return (BalloonAnchorOverlayView)firstView;
    }
  }
}
