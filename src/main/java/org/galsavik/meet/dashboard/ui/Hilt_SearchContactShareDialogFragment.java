/*
 * Base dialog fragment that injects SearchContactShareDialogFragment on attach and serves a
 * component-aware Context. Either onAttach overload builds the context wrapper once from the host,
 * then calls inject(). inject() casts the FragmentComponentManager's component to
 * SearchContactShareDialogFragment_GeneratedInjector and runs only once per instance. The layout
 * inflater and getContext() both use wrapped contexts, and attaching to a second, different
 * activity is rejected.
 */
package org.galsavik.meet.dashboard.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchContactShareDialogFragment<Binding extends ViewBinding> extends org.galsavik.meet.common.util.ViewBindingDialogFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Cached after its first creation; every later getContext() call returns this same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Captured together with the wrapper. When it is true, the wrapper is still returned after the
     * host context becomes null.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Creates the Component Context Wrapper
     */
    private void initializeComponentContext() {
        // Guarded by the null check, so repeated calls from getContext() and both onAttach
        // overloads build the wrapper only once.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            // The flag is read from the same host context as the wrapper, so it reflects the first
            // attach only.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach the host context is null, so with the flag false this returns null
        // instead of the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory sits in front, and the superclass factory is passed as its
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Marking the instance injected before the call prevents double injection when both attach
        // overloads fire. It also means a thrown error is not retried.
        if (!injected) {
            injected = true;
            ((SearchContactShareDialogFragment_GeneratedInjector) generatedComponent()).injectSearchContactShareDialogFragment(((SearchContactShareDialogFragment) this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The superclass attach runs before the wrapper is built, so super.getContext() is already
        // non-null.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this inflater and fragment, so they can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked null check avoids locking after the first creation, and the recheck inside
        // the lock keeps creation to one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper from an earlier attach must point to the activity passed now; otherwise
        // checkArgument throws, which blocks reuse of a retained fragment across activities.
        Preconditions.checkArgument((wrappedContext == null) || (FragmentComponentManager.findActivity(wrappedContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
