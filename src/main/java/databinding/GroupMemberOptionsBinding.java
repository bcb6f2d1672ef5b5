/*
 * Binds the bottom_sheet_group_member_options layout, exposing its three text views as final
 * fields alongside the root. The inflate overloads build the view tree and pass it to bind().
 * bind() searches the root for each id in turn and either constructs the binding or throws naming
 * the first id not found.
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
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/bottom_sheet_group_member_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class GroupMemberOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView moreChatPrivately;

  @NonNull
  public final TextView moreRemoveMember;

  @NonNull
  public final TextView moreViewProfile;

  /**
   * All three text views share one type, so passing them in the wrong order would still compile;
   * bind() keeps the order moreChatPrivately, moreRemoveMember, moreViewProfile.
   */
  public GroupMemberOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moreChatPrivately, @NonNull TextView moreRemoveMember, @NonNull TextView moreViewProfile) {
    this.rootView = rootView;
    this.moreChatPrivately = moreChatPrivately;
    this.moreRemoveMember = moreRemoveMember;
    this.moreViewProfile = moreViewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching, when asked, is
    // done with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_group_member_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id is overwritten before each lookup; after a break it names the missing view, e.g.
    // R.id.moreRemoveMember when only the first lookup succeeds, and moreViewProfile is then never
    // searched.
    missingId: {
      id = R.id.moreChatPrivately;
      TextView moreChatPrivately = ViewBindings.findChildViewById(rootView, id);
      if (moreChatPrivately == null) {
        break missingId;
      }

      id = R.id.moreRemoveMember;
      TextView moreRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (moreRemoveMember == null) {
        break missingId;
      }

      id = R.id.moreViewProfile;
      TextView moreViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (moreViewProfile == null) {
        break missingId;
      }

      return new GroupMemberOptionsBinding((ConstraintLayout) rootView, moreChatPrivately, moreRemoveMember, moreViewProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
