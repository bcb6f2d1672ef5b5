/*
 * Base fragment that sets its subclass's fields on attach and hands out a component-aware context
 * and layout inflater. On attach it wraps the host context once and records whether the
 * get-context fix is disabled. It then injects through a lazily built FragmentComponentManager,
 * whose component is cast to VirtualBackgroundSelectorFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater both return wrappers tied to this fragment.
 */
package org.galsavik.meet.virtualbackgroundimages.ui;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VirtualBackgroundSelectorFragment<Binding extends ViewBinding> extends ViewBindingFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built once per instance; onAttach(Activity) compares its
     * activity with the new host.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Read when the wrapper is built; when true, getContext keeps returning the wrapper after the
     * host context is gone.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_VirtualBackgroundSelectorFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager<?> componentManager() {
        return this.getComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if(!this.injected) {
            this.injected = true;
            ((VirtualBackgroundSelectorFragment_GeneratedInjector)this.generatedComponent()).injectVirtualBackgroundSelectorFragment(((VirtualBackgroundSelectorFragment)this));
        }
    }

    private void initializeComponentContext() {
        // The wrapper is built only once, so later attaches reuse it.
        if(this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment has no context unless the get-context fix is disabled.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean sameActivity = true;
        // For example, if this instance is attached to a new activity object while
        // componentContext still points at the old one, sameActivity becomes false and checkState
        // throws.
        if(componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // This runs after super.onAttach, so the host context is already set when the wrapper is
        // built.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // If both onAttach overloads run for a single attach, the null check and the injected flag
        // turn the second pass into a no-op.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the cloned inflater see a context wrapped for this fragment rather
        // than the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        if(this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized(componentManagerLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}
