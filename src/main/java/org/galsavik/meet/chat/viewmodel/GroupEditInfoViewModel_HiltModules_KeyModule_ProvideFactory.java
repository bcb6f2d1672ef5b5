/*
 * Supplies the GroupEditInfoViewModel key string. get and provide read KeyModule.provide and pass
 * the result through a check that throws on null, and create always returns the one factory held
 * in InstanceHolder.
 */
package org.galsavik.meet.chat.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GroupEditInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupEditInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * With the shown KeyModule the null check cannot fail, because provide returns a string literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupEditInfoViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final GroupEditInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupEditInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    public static GroupEditInfoViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
