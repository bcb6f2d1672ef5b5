/*
 * Binds the feedback dialog under a LinearLayout root: an EditText for the message, a label, a
 * send button, two LinearLayout sections and an included toolbar. bind looks up six ids below the
 * root in field order and wraps the toolbar view in its own ToolbarBinding. It throws naming the
 * first id it could not find. Both inflate overloads feed their newly inflated root into bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_feedback.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button send;

  @NonNull
  public final LinearLayout sendFeedbackLl;

  @NonNull
  public final LinearLayout thankYouFeedback;

  /**
   * The toolbar comes from an included layout, so it is held as its own binding rather than as a
   * View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText editFeedback, @NonNull TextView label, @NonNull Button send, @NonNull LinearLayout sendFeedbackLl, @NonNull LinearLayout thankYouFeedback, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editFeedback = editFeedback;
    this.label = label;
    this.send = send;
    this.sendFeedbackLl = sendFeedbackLl;
    this.thankYouFeedback = thankYouFeedback;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, XML layout params on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root for bind, while still using parent
    // for layout params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.editFeedback;
      EditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Ids with underscores map to camelCase fields: send_feedback_ll becomes sendFeedbackLl and
      // thank_you_feedback becomes thankYouFeedback. The id and field spellings therefore differ.
      id = R.id.send_feedback_ll;
      LinearLayout sendFeedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackLl == null) {
        break missingId;
      }

      id = R.id.thank_you_feedback;
      LinearLayout thankYouFeedback = ViewBindings.findChildViewById(rootView, id);
      if (thankYouFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_view == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs on the included view before this binding is built. An exception
      // from it propagates unchanged rather than becoming the missing-id message.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbar_view);

      // Constructor arguments follow field order; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogFeedbackBinding((LinearLayout) rootView, editFeedback, label, send, sendFeedbackLl, thankYouFeedback, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
