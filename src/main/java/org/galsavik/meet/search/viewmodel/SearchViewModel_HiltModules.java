package org.galsavik.meet.search.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal SearchViewModel's fully qualified name. Moving or renaming the class leaves
      // this string stale.
      return "org.galsavik.meet.search.viewmodel.SearchViewModel";
    }
  }
}
