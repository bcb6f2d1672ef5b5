/*
 * Wires Hilt injection into a Compose-based dialog fragment, injecting the NewStreamDialogFragment
 * subclass when it attaches. Attach first builds a context wrapper around the base context, then
 * asks the component of the lazily created manager to inject fields, guarded so this happens once
 * per instance. getContext and the layout inflater use the wrapper, and the base view-model
 * factory is handed to Hilt's fragment factory, so these depend on attach having run.
 */
package org.galsavik.meet.settings.ui;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

public abstract class Hilt_NewStreamDialogFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {

    // Context wrapper created lazily in initializeComponentContext
    private ContextWrapper componentContext;

    /**
     * Volatile because getComponentManager reads it outside the lock; the lock object is used only
     * while creating the manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Does nothing after the first call: the wrapper and the flag keep the values taken from the
     * context present at that time.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean disableGetContextFix;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * Creates the {@link FragmentComponentManager}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Returns null when detached unless the getContext fix is disabled
    @Override
    public Context getContext() {
        // Trace: before any attach the flag is false and the base context is null, giving null;
        // after attach the wrapper is returned; after detach only a disabled fix keeps returning
        // it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, which casts this to
            // NewStreamDialogFragment and fails for any other subclass.
            injected = true;
            ((NewStreamDialogFragment_GeneratedInjector) generatedComponent()).injectNewStreamDialogFragment(((NewStreamDialogFragment) this));
        }
    }

    @Override
    @androidx.annotation.CallSuper()
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper()
    @MainThread
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;
        // A null wrapper means first attach; otherwise the stored wrapper's activity must be the
        // same object, or checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper tied to this fragment, so views inflated through it resolve
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // The outer check skips locking once the manager exists; the inner check under the lock
        // keeps concurrent first calls from building two managers.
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
