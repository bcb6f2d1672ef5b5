/*
 * Connects the dialog fragment to its Hilt component: a FragmentComponentManager built on demand
 * supplies the component, each onAttach overload wraps the host context and injects the fragment's
 * fields, and the layout inflater and ViewModel factory go through the same component.
 * componentContext and disableGetContextFix are filled together on the first call that needs them
 * and are never cleared. Before that first fill, getContext returns null whenever the fragment's
 * own context is null.
 */
package org.galsavik.meet.meeting.ui;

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
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for AddItemNumberDialogFragment only: inject() casts this to that class, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class Hilt_AddItemNumberDialogFragment<Binding extends ViewBinding> extends ViewBindingDialogFragment<Binding> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that a thread reading it outside the lock sees the manager only once it is fully
     * built; componentManagerLock guards its creation.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call and never reset, so fields are injected once per instance even
     * though both onAttach overloads call inject() and the fragment may attach again.
     */
    private boolean injected = false;
    
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only here, so until the first initialization the flag stays false and
            // getContext treats a null base context as detached.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }
    
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    public GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }
    
    // Creates the component manager once, using double-checked locking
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
    
    // While detached this stays null unless the get-context fix is disabled
    @Override
    public Context getContext() {
        // For example, after onDetach super.getContext() is null, so this returns null instead of
        // the cached wrapper, unless the flag was read as disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    
    public void inject() {
        if (!injected) {
            injected = true;
            ((AddItemNumberDialogFragment_GeneratedInjector) generatedComponent())
                    .injectAddItemNumberDialogFragment((AddItemNumberDialogFragment) this);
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
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when a wrapper from an earlier attach points at a different
        // activity, as happens when a retained fragment is reattached to a new host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context wrapped with this fragment, so
        // they can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the fragment's ViewModels, with the superclass factory passed in
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
