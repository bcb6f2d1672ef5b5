/*
 * Base for SplashActivity that adds Hilt injection on top of the view-binding activity while
 * keeping its Binding type parameter. It creates a single activity component manager on first
 * need, injects fields once when the context becomes available, and supplies Hilt's ViewModel
 * factory. Injection casts the component to SplashActivity_GeneratedInjector.
 */
package org.galsavik.meet.introduction.views;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import org.galsavik.meet.common.util.ViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements GeneratedComponentManagerHolder {
  /**
   * Null until first requested; volatile so threads reading it without the lock see the finished
   * object.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection when inject is called more than once.
   */
  private boolean injected = false;

  public Hilt_SplashActivity() {
    super();
    // Adding the listener here means the injection callback exists before onCreate dispatches
    // context availability.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return getOrCreateComponentManager();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the inherited factory for ViewModels Hilt does not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Injects at most once; the casts require this object to be a SplashActivity and the component
    // to implement SplashActivity_GeneratedInjector, otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getOrCreateComponentManager() {
    // Fast path without locking once the manager exists; the inner recheck under the lock keeps
    // creation to one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
