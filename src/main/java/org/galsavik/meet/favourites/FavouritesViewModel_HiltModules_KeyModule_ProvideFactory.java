/*
 * Supplies the favourites view model key string as a javax.inject Provider. A single shared
 * factory instance lives in InstanceHolder and is handed out by create. The key itself comes from
 * KeyModule.provide and passes through Dagger's not-null check.
 */
package org.galsavik.meet.favourites;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouritesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FavouritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The key is passed to Preconditions.checkNotNullFromProvides before it is returned, so get and
   * create both go through this path.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FavouritesViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, so every create call returns this same object
     * without any locking.
     */
    private static final FavouritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavouritesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static FavouritesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
