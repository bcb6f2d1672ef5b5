/*
 * Base class for EditPersonalMeetingDialogFragment that wires it into Hilt dependency injection.
 * On attach, it wraps the fragment's context in a Hilt context wrapper and injects the fragment's
 * members once through the generated component. getContext, the layout inflater and the default
 * ViewModel factory are all routed through Hilt, so views and ViewModels created for this fragment
 * can reach its component. The component manager is created lazily and shared across threads.
 */
package org.galsavik.meet.dashboard.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

public abstract class Hilt_EditPersonalMeetingDialogFragment extends ComposeDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Hilt-aware wrapper around the host context, created on the first attach and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
   * returning the wrapper even after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards against injecting twice, since both onAttach overloads call inject.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper; later attaches keep the existing one.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return obtainComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached, super.getContext() is null, and null is returned unless the fix is disabled,
    // in which case the old wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix)
      return null; 
    initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels obtained through the default factory go through Hilt's fragment factory, which is
    // given the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before injecting. The generated component must implement
    // EditPersonalMeetingDialogFragment_GeneratedInjector and this object must be an
    // EditPersonalMeetingDialogFragment, or the casts fail.
    if (!this.injected) {
      this.injected = true;
      ((EditPersonalMeetingDialogFragment_GeneratedInjector)generatedComponent()).injectEditPersonalMeetingDialogFragment(
          (EditPersonalMeetingDialogFragment)this);
    } 
  }

  @Override
  @CallSuper
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper contextWrapper = this.componentContext;
    boolean bool = true;
    // If a wrapper from an earlier attach belongs to a different Activity, checkState fails,
    // because the fragment would otherwise keep a component tied to the old Activity.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != paramActivity)
      bool = false; 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Double-checked locking. The volatile field lets the first null check skip the lock once the
   * manager exists, and the second check under the lock stops two threads from each creating a
   * manager.
   */
  public final FragmentComponentManager obtainComponentManager() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
}
