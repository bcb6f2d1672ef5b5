/*
 * Injects PlanMeetingActivity's dependencies through Hilt and routes its view models through
 * Hilt's factory. The constructor registers a listener that calls inject() once the activity has a
 * context. inject() asks the lazily built component manager for the activity component and hands
 * this instance to that component's injector method. The injected flag stops a second call from
 * injecting again.
 */
package org.galsavik.meet.planmeeting.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import org.galsavik.meet.common.util.ViewBindingActivity;

public abstract class Hilt_PlanMeetingActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Built on first use by getComponentManager; volatile so the unlocked null check sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PlanMeetingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be built, keeping the superclass factory
    // as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast of this to PlanMeetingActivity fails unless the running class is that subclass.
    if (!injected) {
      injected = true;
      ((PlanMeetingActivity_GeneratedInjector) generatedComponent()).injectPlanMeetingActivity(((PlanMeetingActivity) this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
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
