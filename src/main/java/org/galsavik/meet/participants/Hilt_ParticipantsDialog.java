/*
 * Base class for ParticipantsDialog that wires Hilt injection into the dialog fragment's
 * lifecycle. On attach, it wraps the host context in a component context wrapper and then injects
 * fields once, through the component taken from a lazily created FragmentComponentManager.
 * getContext, the layout inflater and the default ViewModel factory all go through that same
 * component, so views and view models created for the dialog can reach its bindings.
 */
package org.galsavik.meet.participants;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

public abstract class Hilt_ParticipantsDialog<Binding extends ViewBinding> extends ViewBindingDialogFragment<Binding> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Set once, the first time it is needed, and then kept; getContext returns this wrapper instead
   * of the raw fragment context.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // When the fragment has no context, null is returned unless the fix flag is disabled. That
    // flag is only set together with the wrapper, so in that case the wrapper built earlier is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only when the wrapper is created, so it reflects the context present at
      // the first attach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  // Lazily creates the component manager, double-checked under componentManagerLock.
  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // This flag makes injection run at most once, even though both onAttach overloads call
    // inject().
    if (!injected) {
      injected = true;
      ((ParticipantsDialog_GeneratedInjector) generatedComponent()).injectParticipantsDialog((ParticipantsDialog) this);
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity, since the wrapper and the injected fields
    // belong to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component wrapper, so views inflated for the dialog get contexts
    // tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models requested by this fragment can be built from
    // Hilt bindings.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
