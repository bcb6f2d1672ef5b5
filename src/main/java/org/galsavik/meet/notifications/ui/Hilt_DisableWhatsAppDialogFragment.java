/*
 * Base class that connects a DialogFragment to Hilt's fragment component. Attaching wraps the host
 * context once and then injects the dialog through
 * DisableWhatsAppDialogFragment_GeneratedInjector, guarded so injection happens at most once.
 * getContext and onGetLayoutInflater return the wrapped context, letting views inflated here
 * resolve the fragment's component. The component manager is built lazily and shared by
 * generatedComponent.
 */
package org.galsavik.meet.notifications.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DisableWhatsAppDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private boolean disableGetContextFix;

  public Hilt_DisableWhatsAppDialogFragment() {
    super();
  }

  /**
   * Passes a layout resource id up to DialogFragment for the fragment's content view.
   */
  public Hilt_DisableWhatsAppDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The wrapper from the first attach belongs to that activity; attaching again to a different
    // one fails this check instead of injecting against the wrong host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // The inflater is cloned with a wrapped context so views created for this dialog can reach its
    // component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the context-fix flag; later calls reuse
    // both.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context yet and the fix flag not disabled, null is returned rather than a
    // wrapper around nothing.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    // Setting the flag before injecting means the two onAttach overloads together still inject
    // this dialog only once.
    if (!injected) {
      injected = true;
      ((DisableWhatsAppDialogFragment_GeneratedInjector) generatedComponent()).injectDisableWhatsAppDialogFragment((DisableWhatsAppDialogFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private ContextWrapper componentContext;

  private boolean injected;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the volatile field lets readers skip the lock after the first
    // build, and the inner check keeps concurrent callers from making two managers.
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
}
