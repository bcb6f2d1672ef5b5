package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarViewBinding
  implements ViewBinding
{
  public final View backgroundView;
  public final MaterialCalendarView calendarView;
  public final ImageView expandImage;
  public final View monthDivider;
  public final ConstraintLayout rootView;
  public final View swipeHandleView;
  
  public CalendarViewBinding(ConstraintLayout paramConstraintLayout, View paramView1, MaterialCalendarView paramMaterialCalendarView, ImageView paramImageView, View paramView2, View paramView3)
  {
    this.rootView = paramConstraintLayout;
    this.backgroundView = paramView1;
    this.calendarView = paramMaterialCalendarView;
    this.expandImage = paramImageView;
    this.monthDivider = paramView2;
    this.swipeHandleView = paramView3;
  }
  
  /**
   * Each required child is looked up in order, and the first missing one aborts the bind. i always
   * holds the ID being checked, so the exception names that view.
   */
  public static CalendarViewBinding bind(View paramView)
  {
    int i = R.id.bg_calendarView;
    View localView1 = ViewBindings.findChildViewById(paramView, i);
    if (localView1 != null)
    {
      i = R.id.calendarView;
      MaterialCalendarView localMaterialCalendarView = (MaterialCalendarView)ViewBindings.findChildViewById(paramView, i);
      if (localMaterialCalendarView != null)
      {
        i = R.id.imageExpand;
        ImageView localImageView = (ImageView)ViewBindings.findChildViewById(paramView, i);
        if (localImageView != null)
        {
          // The root itself is not looked up. If it is not a ConstraintLayout, this cast throws
          // ClassCastException instead of the NullPointerException below.
          ConstraintLayout localConstraintLayout = (ConstraintLayout)paramView;
          i = R.id.monthDivider;
          View localView2 = ViewBindings.findChildViewById(paramView, i);
          if (localView2 != null)
          {
            i = R.id.swipeHandleView;
            View localView3 = ViewBindings.findChildViewById(paramView, i);
            if (localView3 != null) {
              return new CalendarViewBinding(localConstraintLayout, localView1, localMaterialCalendarView, localImageView, localView2, localView3);
            }
          }
        }
      }
    }
    String resourceName = paramView.getResources().getResourceName(i);
    // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public final View getRoot()
  {
    return this.rootView;
  }
}
