/*
 * Base class through which OTPLoginActivity gets its fields from an activity-scoped component. The
 * constructor registers a context-available listener that calls inject(). inject() obtains the
 * lazily created component, casts it to OTPLoginActivity_GeneratedInjector and passes this in. The
 * injected flag limits that to one pass per instance.
 */
package org.galsavik.meet.authentication.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OTPLoginActivity extends BaseAuthenticationActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_OTPLoginActivity() {
    super();
    // Registered in the constructor, before any lifecycle callback, so the listener is already in
    // place when the context becomes available.
    this._initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field and the second null check inside the lock ensure only one manager is
    // created, even when the first calls run concurrently.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager instance that handles instantiating this Activity's Component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Setting the flag first turns repeat calls into no-ops. The cast fails unless this object is
    // an OTPLoginActivity.
    if (!injected) {
      injected = true;
      ((OTPLoginActivity_GeneratedInjector) generatedComponent()).injectOTPLoginActivity((OTPLoginActivity) this);
    }
  }
}
