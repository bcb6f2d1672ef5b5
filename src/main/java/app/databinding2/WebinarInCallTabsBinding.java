/*
 * Binds layout_webinar_in_call_tabs, whose root is a ScrollView. Inside it are a likes icon, two
 * radio buttons, likes and views counters, a ViewPager and a divider. inflate passes the inflated
 * root to bind. bind resolves the seven ids one after another and builds the binding from them, or
 * throws naming the first id it could not find. The fields are final and set once, so a binding
 * always refers to the views of the single root it was built from.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/layout_webinar_in_call_tabs.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class WebinarInCallTabsBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot and this field return that type and the cast in bind
   * depends on it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final RadioButton rbChat;

  @NonNull
  public final RadioButton rbQna;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final android.view.View viewTopDivider;

  public WebinarInCallTabsBinding(@NonNull ScrollView rootView, @NonNull ImageView ivLikes, @NonNull RadioButton rbChat, @NonNull RadioButton rbQna, @NonNull TextView tvLikes, @NonNull TextView tvViews, @NonNull ViewPager viewPager, @NonNull android.view.View viewTopDivider) {
    this.rootView = rootView;
    this.ivLikes = ivLikes;
    this.rbChat = rbChat;
    this.rbQna = rbQna;
    this.tvLikes = tvLikes;
    this.tvViews = tvViews;
    this.viewPager = viewPager;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarInCallTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarInCallTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false is always passed to the inflater; the root is attached by addView below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_webinar_in_call_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarInCallTabsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Lookups run in declaration order and each sets id before it can fail. After a break, id is
    // the first missing view's id, which is what the exception reports.
    missingId: {
      id = R.id.iv_likes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.rb_chat;
      RadioButton rbChat = ViewBindings.findChildViewById(rootView, id);
      if (rbChat == null) {
        break missingId;
      }

      id = R.id.rb_qna;
      RadioButton rbQna = ViewBindings.findChildViewById(rootView, id);
      if (rbQna == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Found like any other child; nothing here sets up its adapter or links it to rbChat and
      // rbQna.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      android.view.View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this unchecked cast throw ClassCastException.
      return new WebinarInCallTabsBinding((ScrollView) rootView, ivLikes, rbChat, rbQna, tvLikes, tvViews, viewPager, viewTopDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
