/*
 * Builds a VcRoomViewModel from a VcRoomRepository taken from an injected Provider, so the
 * repository is resolved only when a view model is asked for.
 */
package org.galsavik.meet.vcroom;

import javax.inject.Provider;

import org.galsavik.meet.vcroom.data.repository.VcRoomRepository;

public final class VcRoomViewModel_Factory implements Provider {
  private final Provider<VcRoomRepository> repositoryProvider;

  public VcRoomViewModel_Factory(Provider<VcRoomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VcRoomViewModel get() {
    // Each get asks the provider for a repository and builds a new view model, and nothing is
    // cached here.
    return newInstance(repositoryProvider.get());
  }

  public static VcRoomViewModel_Factory create(Provider<VcRoomRepository> repositoryProvider) {
    return new VcRoomViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly for callers that already hold a repository, with no Provider
   * involved.
   */
  public static VcRoomViewModel newInstance(VcRoomRepository repository) {
    return new VcRoomViewModel(repository);
  }
}
