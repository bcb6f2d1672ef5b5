/*
 * View-binding holder for the main screen, rooted at a DrawerLayout. It holds an app bar layout,
 * two MaterialToolbars, a search field, a content area, bottom navigation, a progress bar, a
 * Compose host, and two nested binding objects for included layouts. Nothing is looked up here:
 * the constructor stores the views it receives, and getRoot returns the DrawerLayout given as
 * rootView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is a nested binding object, not a view; reach its views through its own fields.
   */
  @NonNull
  public final BaseDrawerBinding loadingState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypedViewBinding navHeader;

  @NonNull
  public final ComposeView composeView;

  /**
   * This field is separate from rootView even though both are DrawerLayouts, and nothing here
   * checks whether they are the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialToolbar secondaryToolbar;

  /**
   * The parameter order differs from the field order. The two MaterialToolbars (secondaryToolbar,
   * then toolbar) and the two DrawerLayouts (rootView first, drawerLayout later) share types, so
   * swapping either pair compiles but binds the wrong view.
   */
  public MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialToolbar secondaryToolbar,
      @NonNull TextInputEditText searchInput, @NonNull TypedViewBinding navHeader,
      @NonNull DrawerLayout drawerLayout, @NonNull BaseDrawerBinding loadingState,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.secondaryToolbar = secondaryToolbar;
    this.searchInput = searchInput;
    this.navHeader = navHeader;
    this.drawerLayout = drawerLayout;
    this.loadingState = loadingState;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed as rootView, not the drawerLayout field.
    return rootView;
  }
}
