/*
 * Creates MonthYearViewModel, which needs no dependencies. get delegates to newInstance, which
 * calls the no-argument constructor, and create returns one shared factory held by InstanceHolder.
 */
package org.galsavik.meet.meeting.compose.viewmodel;

import javax.inject.Provider;

public final class MonthYearViewModel_Factory implements Provider {
  @Override
  public MonthYearViewModel get() {
    // Each call returns a new view model; only the factory itself is shared.
    return newInstance();
  }

  public static MonthYearViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MonthYearViewModel newInstance() {
    return new MonthYearViewModel();
  }

  public static final class InstanceHolder {
    private static final MonthYearViewModel_Factory INSTANCE = new MonthYearViewModel_Factory();

    public static MonthYearViewModel_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
