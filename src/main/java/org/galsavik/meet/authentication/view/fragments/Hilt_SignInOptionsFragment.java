/*
 * Base class for SignInOptionsFragment that connects it to Hilt dependency injection. On attach it
 * wraps the host context in a component context, then injects fields once through the component of
 * a lazily created FragmentComponentManager. Both onAttach overloads run the same two steps in the
 * same order, context first and injection second. Layout inflaters and getContext hand out the
 * wrapped context. The default ViewModel factory is routed through Hilt's fragment factory so that
 * view models built for this fragment can receive injected dependencies.
 */
package org.galsavik.meet.authentication.view.fragments;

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

import org.galsavik.meet.common.util.ViewBindingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SignInOptionsFragment<Binding extends ViewBinding> extends ViewBindingFragment<Binding> implements GeneratedComponentManagerHolder {


    /**
     * Built on first attach and kept after detach; getContext returns this wrapper instead of the
     * raw host context.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the host context at first attach; when true, getContext keeps returning the
     * wrapper even after the fragment has lost its host.
     */
    private boolean disableGetContextFix;
    private boolean injected  = false;

    private void initializeComponentContext() {
        // Must run after super.onAttach so that super.getContext() is the host when the wrapper is
        // built; later calls are no-ops.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;
        // A fragment reattached to a different activity would still hold the old wrapper, so this
        // check throws IllegalStateException instead of injecting from that stale context.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads can run for a single attach, so this flag limits injection to
        // once per instance.
        if (!injected) {
        injected = true;
        ((SignInOptionsFragment_GeneratedInjector) generatedComponent()).injectSignInOptionsFragment((SignInOptionsFragment) this);
    }
    }


    // A detached fragment has no context unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
