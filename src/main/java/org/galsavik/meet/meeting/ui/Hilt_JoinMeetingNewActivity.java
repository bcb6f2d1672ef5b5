/*
 * Base activity that injects JoinMeetingNewActivity's fields through Hilt once its context is
 * available. The constructor registers a listener that calls inject(). inject() takes the
 * component from the lazily built ActivityComponentManager and passes this activity to it. View
 * models are also created through a factory that knows about Hilt.
 */
package org.galsavik.meet.meeting.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import org.galsavik.meet.common.util.ViewBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_JoinMeetingNewActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that a manager assigned inside the lock is seen fully built by threads that read
   * it without taking the lock.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_JoinMeetingNewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection runs as soon as a context exists; if the listener
    // fires again, the injected flag makes the repeat call do nothing.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {

    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // Wraps the inherited factory: view models known to Hilt are built by Hilt, and any others
    // fall back to the inherited factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());

  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so an injection that throws is not retried.
      injected = true;

      ((JoinMeetingNewActivity_GeneratedInjector) generatedComponent()).injectJoinMeetingNewActivity((JoinMeetingNewActivity) this);
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
