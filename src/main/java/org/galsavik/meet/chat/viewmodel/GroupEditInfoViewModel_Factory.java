/*
 * Builds GroupEditInfoViewModel objects, which need no dependencies. get calls newInstance, which
 * returns a new view model on every call, while create hands back the one shared factory held in
 * the nested InstanceHolder.
 */
package org.galsavik.meet.chat.viewmodel;

import javax.inject.Provider;

public final class GroupEditInfoViewModel_Factory implements Provider<GroupEditInfoViewModel> {
  @Override
  public GroupEditInfoViewModel get() {
    return newInstance();
  }

  public static GroupEditInfoViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static GroupEditInfoViewModel newInstance() {
    return new GroupEditInfoViewModel();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, which happens on the first call to
   * create.
   */
  public static final class InstanceHolder {
    private static final GroupEditInfoViewModel_Factory INSTANCE = new GroupEditInfoViewModel_Factory();

    public static GroupEditInfoViewModel_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
