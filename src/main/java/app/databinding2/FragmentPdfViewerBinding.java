/*
 * Wraps the fragment_pdf_viewer layout in a typed holder of its views. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by id and either builds the holder or throws, naming the first id
 * it could not find. The header area is stored as a nested binding instead of a bare view, so its
 * own children are reached through layoutHeader.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/fragment_pdf_viewer.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentPdfViewerBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * is given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final TextView errorSecondaryMessageText;

  @NonNull
  public final LinearLayout infoView;

  /**
   * Holds the binding of the included header, built by ProfileHeaderBinding.bind over the view
   * found under the layoutHeader id.
   */
  @NonNull
  public final ProfileHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView pdfContent;

  @NonNull
  public final ProgressBar progressCircularBar;

  public FragmentPdfViewerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMessageText, @NonNull TextView errorSecondaryMessageText, @NonNull LinearLayout infoView, @NonNull ProfileHeaderBinding layoutHeader, @NonNull RecyclerView pdfContent, @NonNull ProgressBar progressCircularBar) {
    this.rootView = rootView;
    this.errorMessageText = errorMessageText;
    this.errorSecondaryMessageText = errorSecondaryMessageText;
    this.infoView = infoView;
    this.layoutHeader = layoutHeader;
    this.pdfContent = pdfContent;
    this.progressCircularBar = progressCircularBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply the root's
    // layout params, while the add itself is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view that was
    // not found. With errorMessageText present and errorSecondaryMessageText absent, the message
    // names errorSecondaryMessageText.
    missingId: {
      id = R.id.errorMessageText;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.errorSecondaryMessageText;
      TextView errorSecondaryMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorSecondaryMessageText == null) {
        break missingId;
      }

      id = R.id.infoView;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader_view = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader_view == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist; its children are then resolved by the
      // nested binding.
      ProfileHeaderBinding layoutHeader = ProfileHeaderBinding.bind(layoutHeader_view);

      id = R.id.pdfContent;
      RecyclerView pdfContent = ViewBindings.findChildViewById(rootView, id);
      if (pdfContent == null) {
        break missingId;
      }

      id = R.id.progress_circular_bar;
      ProgressBar progressCircularBar = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentPdfViewerBinding((ConstraintLayout) rootView, errorMessageText, errorSecondaryMessageText, infoView, layoutHeader, pdfContent, progressCircularBar);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
