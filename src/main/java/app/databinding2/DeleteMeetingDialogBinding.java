/*
 * Inflates the delete-meeting dialog layout with no parent and wraps its views in typed fields.
 * inflate checks ten children in a fixed order and returns a binding only if every one is present.
 * The first absent one ends the chain with an exception naming it. Eight of the found views are
 * kept along with the root, while two are only required to exist.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galsavik.meet.lite.R;

public final class DeleteMeetingDialogBinding
  implements ViewBinding
{
  public final MaterialButton cancelButton;
  public final MaterialButton deleteButton;
  public final TextView descriptionText;
  /**
   * Holds the view found under R.id.layoutRepeatMeeting, not the one under R.id.ll_event.
   */
  public final LinearLayout repeatLayout;
  public final RadioButton entireSeriesOption;
  public final RadioButton justThisOneOption;
  public final TextView messageText;
  public final TextView titleText;
  public final LinearLayout root;
  
  /**
   * After the root, parameters follow the field declaration order, and nothing is checked for null
   * here.
   */
  public DeleteMeetingDialogBinding(LinearLayout paramLinearLayout, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, TextView paramTextView1, LinearLayout paramLinearLayout1, RadioButton paramRadioButton1, RadioButton paramRadioButton2, TextView paramTextView2, TextView paramTextView3)
  {
    this.root = paramLinearLayout;
    this.cancelButton = paramMaterialButton1;
    this.deleteButton = paramMaterialButton2;
    this.descriptionText = paramTextView1;
    this.repeatLayout = paramLinearLayout1;
    this.entireSeriesOption = paramRadioButton1;
    this.justThisOneOption = paramRadioButton2;
    this.messageText = paramTextView2;
    this.titleText = paramTextView3;
  }
  
  public static DeleteMeetingDialogBinding inflate(LayoutInflater paramLayoutInflater)
  {
    // A null parent with attachToRoot false returns the layout's root detached, so the caller
    // decides where the dialog view goes; without a parent the root's layout params from XML are
    // not applied.
    View localView = paramLayoutInflater.inflate(R.layout.dialog_delete_meeting, null, false);
    int i = R.id.buttonCancel;
    MaterialButton localMaterialButton1 = (MaterialButton)ViewBindings.findChildViewById(localView, i);
    if (localMaterialButton1 != null)
    {
      i = R.id.buttonDeleteMeeting;
      MaterialButton localMaterialButton2 = (MaterialButton)ViewBindings.findChildViewById(localView, i);
      if (localMaterialButton2 != null)
      {
        i = R.id.description;
        TextView localTextView1 = (TextView)ViewBindings.findChildViewById(localView, i);
        if (localTextView1 != null)
        {
          i = R.id.layoutRepeatMeeting;
          LinearLayout localLinearLayout = (LinearLayout)ViewBindings.findChildViewById(localView, i);
          if (localLinearLayout != null)
          {
            // The ll_event and radioGroupRecurring lookups only gate success: if either is missing
            // inflate throws, but neither view is stored in the binding.
            i = R.id.ll_event;
            LinearLayout localLinearLayout1 = (LinearLayout)ViewBindings.findChildViewById(localView, i);
            if (localLinearLayout1 != null)
            {
              i = R.id.optionEntireSeries;
              RadioButton localRadioButton1 = (RadioButton)ViewBindings.findChildViewById(localView, i);
              if (localRadioButton1 != null)
              {
                i = R.id.optionJustThisOne;
                RadioButton localRadioButton2 = (RadioButton)ViewBindings.findChildViewById(localView, i);
                if (localRadioButton2 != null)
                {
                  i = R.id.radioGroupRecurring;
                  RadioGroup localRadioGroup = (RadioGroup)ViewBindings.findChildViewById(localView, i);
                  if (localRadioGroup != null)
                  {
                    i = R.id.textMessage;
                    TextView localTextView2 = (TextView)ViewBindings.findChildViewById(localView, i);
                    if (localTextView2 != null)
                    {
                      i = R.id.textTitle;
                      TextView localTextView3 = (TextView)ViewBindings.findChildViewById(localView, i);
                      if (localTextView3 != null) {
                        // The root is cast to LinearLayout only here, so a layout whose root is
                        // another type fails with ClassCastException after all ten lookups
                        // succeed.
                        return new DeleteMeetingDialogBinding((LinearLayout)localView, localMaterialButton1, localMaterialButton2, localTextView1, localLinearLayout, localRadioButton1, localRadioButton2, localTextView2, localTextView3);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached from any failed check, with i naming the missing view; for example, if
    // optionJustThisOne is absent, the message ends with that id's resource name, resolved through
    // the inflated view's Resources.
    String resourceName = localView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public final View getRoot()
  {
    return this.root;
  }
}
