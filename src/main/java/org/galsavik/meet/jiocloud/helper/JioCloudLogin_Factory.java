/*
 * Dagger provider that builds a JioCloudLogin from a context and a shared-preferences manager,
 * each pulled from its own provider on every get call.
 */
package org.galsavik.meet.jiocloud.helper;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class JioCloudLogin_Factory implements Provider<JioCloudLogin> {
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferencesManager> preProvider;
  public JioCloudLogin_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> preProvider) {
    this.contextProvider = contextProvider;
    this.preProvider = preProvider;
  }
  /**
   * Nothing is cached here: each call resolves both providers again and returns a new instance, so
   * any scoping is applied outside this class.
   */
  @Override
  public JioCloudLogin get() {
    return newInstance(contextProvider.get(), preProvider.get());
  }
  public static JioCloudLogin_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> preProvider) {
    return new JioCloudLogin_Factory(contextProvider, preProvider);
  }
  /**
   * Static path for callers that already hold both dependencies; get delegates to it.
   */
  public static JioCloudLogin newInstance(Context context,
      SharedPreferencesManager preferencesManager) {
    return new JioCloudLogin(context, preferencesManager);
  }
}
