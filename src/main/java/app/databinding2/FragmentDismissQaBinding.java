/*
 * Gives code typed access to the noTextView text view and the dismiss_qa_recycler RecyclerView of
 * the fragment_dismiss_qa layout, with its ConstraintLayout root. The two inflate overloads end in
 * bind, which finds both ids in order or throws naming the first one absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/fragment_dismiss_qa.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentDismissQaBinding implements ViewBinding {
  @NonNull
  public final TextView noTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dismissQaRecycler;

  /**
   * Parameters run text view, root, recycler, matching the field order; their types all differ, so
   * a misordered call does not compile.
   */
  public FragmentDismissQaBinding(@NonNull TextView noTextView, @NonNull ConstraintLayout rootView, @NonNull RecyclerView dismissQaRecycler) {
    this.noTextView = noTextView;
    this.rootView = rootView;
    this.dismissQaRecycler = dismissQaRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDismissQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDismissQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent yields layout params only; addView attaches the root afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dismiss_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDismissQaBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Both ids are searched among the root's descendants. If noTextView is absent, the break
    // happens before dismiss_qa_recycler is looked up.
    missingId: {
      id = R.id.noTextView;
      TextView noTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTextView == null) {
        break missingId;
      }

      id = R.id.dismiss_qa_recycler;
      RecyclerView dismissQaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dismissQaRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDismissQaBinding(noTextView, (ConstraintLayout) rootView, dismissQaRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
