/*
 * Builds WhiteBoardViewModel objects from a held WhiteboardRepository provider: get asks the
 * provider for a repository on every call and hands it to newInstance, which calls the view
 * model's constructor.
 */
package org.galsavik.meet.whiteboard.viewmodel;

import javax.inject.Provider;

import org.galsavik.meet.whiteboard.data.repository.WhiteboardRepository;

public final class WhiteBoardViewModel_Factory implements Provider {
  /**
   * Kept as a provider rather than a repository, so each get call asks it again.
   */
  private final Provider<WhiteboardRepository> repositoryProvider;

  public WhiteBoardViewModel_Factory(Provider<WhiteboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WhiteBoardViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WhiteBoardViewModel_Factory create(Provider<WhiteboardRepository> repositoryProvider) {
    return new WhiteBoardViewModel_Factory(repositoryProvider);
  }

  public static WhiteBoardViewModel newInstance(WhiteboardRepository repository) {
    return new WhiteBoardViewModel(repository);
  }
}
