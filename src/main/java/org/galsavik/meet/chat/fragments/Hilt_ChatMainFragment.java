/*
 * Hooks a ViewBindingDialogFragment into Hilt for ChatMainFragment. Either onAttach overload
 * builds a context wrapper around the host context, creates the FragmentComponentManager on first
 * use, and asks that component to inject the concrete fragment. The wrapper is reused by
 * getContext() and by views from the cloned inflater, and the component also backs the default
 * ViewModel factory. The injected flag limits injection to once per instance.
 */
package org.galsavik.meet.chat.fragments;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatMainFragment<Binding extends ViewBinding> extends ViewBindingDialogFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Set once on the first attach and never cleared, so later checks compare new hosts against
     * the first activity.
     */
    private ContextWrapper componentContext;

    /**
     * Captured alongside the wrapper; while false, getContext() reports null once the fragment is
     * detached.
     */
    private boolean disableGetContextFix;

    /**
     * Guards inject(), which both onAttach overloads call, against running the component twice.
     */
    private boolean injected = false;

    // Should only be accessed through #getComponentManager().
    private final Object componentManagerLock = new Object();

    // Should only be accessed through #getComponentManager().
    private volatile FragmentComponentManager componentManager;

    /**
     * Both values come from one super.getContext() read pair, and the null check makes repeat
     * calls no-ops.
     */
    private void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        FragmentComponentManager managerImpl = new FragmentComponentManager(this);
        return managerImpl;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null here unless the fix is disabled, in which case the
        // stored wrapper is returned.
        if(super.getContext()==null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory so that default ViewModel
        // lookups go through the component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if(!injected) {
            // Marked before the component call, so an injection that throws is not attempted
            // again. The cast requires the concrete class to be ChatMainFragment.
            injected = true;
            ((ChatMainFragment_GeneratedInjector) generatedComponent()).injectChatMainFragment(
                    (ChatMainFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The superclass attach runs before the wrapper is built, because the wrapper needs the
        // host context it provides.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Views inflated with the returned clone get the new FragmentContextWrapper object as their context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if(this.componentManager==null) {
            // Double-checked locking on the volatile field means racing first callers still get
            // one shared manager.
            synchronized (this.componentManagerLock) {
                if(this.componentManager==null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedActivity = this.componentContext;
        // Passes when there is no wrapper yet or when the wrapper's activity is the same one; a
        // retained fragment attached to a new activity fails here.
        Preconditions.checkState(wrappedActivity==null || FragmentComponentManager.findActivity(wrappedActivity)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
