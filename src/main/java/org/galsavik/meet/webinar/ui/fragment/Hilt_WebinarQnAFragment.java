/*
 * Connects a Compose-based fragment to Hilt. On attach it wraps the host context in a component
 * context and injects the subclass once through the fragment component. The component manager is
 * created lazily under a lock. The wrapped context is reused by getContext and by the layout
 * inflater, so anything inflated here resolves to the same component. View models are made through
 * Hilt's fragment factory, which delegates to the superclass factory.
 */
package org.galsavik.meet.webinar.ui.fragment;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WebinarQnAFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    /**
     * Taken from the Hilt flag when the wrapper is first made; while false, a detached fragment's
     * getContext returns null.
     */
    private boolean disableGetContextFix;

    /**
     * Both onAttach overloads call inject, so this keeps injection to a single run.
     */
    private boolean injected = false;

    /**
     * Volatile so that the lock-free first read in lazyComponentManager is safe once the value is
     * assigned.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        // The wrapper is created only once and kept across attaches, which is what the check in
        // onAttach(Activity) relies on.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    /**
     * Checked twice: outside the lock for speed once set, and inside it so that only one thread
     * creates the manager.
     */
    public final FragmentComponentManager lazyComponentManager() {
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
        // Stops a retained instance from being reattached to a new activity while the wrapper
        // still refers to the previous one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Wraps the inflater's context so that inflated views can find this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // Marked first, so a re-entrant call made while injecting will skip.
            injected = true;
            ((WebinarQnAFragment_GeneratedInjector) generatedComponent()).injectWebinarQnAFragment((WebinarQnAFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // The parent context is null after detach; unless the flag turns this off, null is
        // returned instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models for this fragment come from here; others go to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
