/*
 * Base for GroupEditInfoDialogFragment that hooks a ComposeDialogFragment into Hilt. On attach it
 * wraps the host context in a fragment-bound ContextWrapper, then injects the subclass once via
 * the component of a FragmentComponentManager built on demand. getContext yields that wrapper, and
 * layout inflation uses a clone bound to a similar wrapper. The default ViewModel factory passes
 * through Hilt's fragment factory. Injected fields such as pre are set only after onAttach.
 */
package org.galsavik.meet.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

public abstract class Hilt_GroupEditInfoDialogFragment extends ComposeDialogFragment implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile so the lock-free first read in fragmentComponentManager sees a fully initialized
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures inject() acts once even if onAttach runs through both overloads or more than once.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager(
      ) {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Until first initialization the flag is false, so a null base context before attach yields
    // null. After detach, the cached wrapper is returned only when the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    // Creates the wrapper and reads the flag on the first call only; subsequent calls change
    // nothing.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is set first, so later calls return early. The casts need the component to
    // implement the group edit injector interface and this to be a GroupEditInfoDialogFragment.
    if (!injected) {
      injected = true;
      ((GroupEditInfoDialogFragment_GeneratedInjector) generatedComponent()).injectGroupEditInfoDialogFragment((GroupEditInfoDialogFragment) this);
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws if a wrapper already exists for a different activity, which happens when the same
    // instance is attached to another host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a fragment-bound wrapper so that views inflated from it can reach
    // this fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return fragmentComponentManager();
  }

  // Lazily creates the component manager once, guarded by double-checked locking.
  public final FragmentComponentManager fragmentComponentManager() {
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
