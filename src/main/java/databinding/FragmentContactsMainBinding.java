/*
 * Binds the fragment_contacts_main layout with its tab bar, a reconnecting text view and a
 * ViewPager2; bind() finds all three under the root or throws for the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galsavik.meet.lite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for res/layout/fragment_contacts_main.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentContactsMainBinding implements ViewBinding {
  /**
   * Same object getRoot() returns; bind() casts the root it receives to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewReconnecting;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentContactsMainBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull TextView textViewReconnecting, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.textViewReconnecting = textViewReconnecting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent: no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_contacts_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsMainBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Order is tabLayout, textViewReconnecting, viewPager; id is set before each lookup so the
    // break leaves it naming the view that came back null.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewReconnecting;
      TextView textViewReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (textViewReconnecting == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts: a view with this id of another class throws ClassCastException
      // rather than the missing-view exception.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentContactsMainBinding((ConstraintLayout) rootView, tabLayout, textViewReconnecting, viewPager);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in e.g.
    // id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
