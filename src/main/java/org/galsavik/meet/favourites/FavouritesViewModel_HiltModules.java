/*
 * Holds two nested modules for the favourites view model. BindsModule declares FavouritesViewModel
 * as a ViewModel binding, and KeyModule returns the view model's fully qualified class name as its
 * key.
 */
package org.galsavik.meet.favourites;

import androidx.lifecycle.ViewModel;

public final class FavouritesViewModel_HiltModules {
  private FavouritesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FavouritesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "org.galsavik.meet.favourites.FavouritesViewModel";
    }
  }
}
