/*
 * Wires a view-binding fragment into Hilt's dependency injection. On attach it wraps the host
 * context in a component context and then injects the subclass through the fragment component. The
 * component manager is built lazily under a lock. The wrapped context is handed out by getContext
 * and by the layout inflater, so views made here reach the same component. View-model creation
 * goes through Hilt's fragment factory, which wraps the superclass factory.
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
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WebinarChatFragment<Binding extends ViewBinding> extends ViewBindingFragment<Binding> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    /**
     * Read from the Hilt flag when the wrapper is first built; while false, getContext returns
     * null once the fragment is detached.
     */
    private boolean disableGetContextFix;

    /**
     * Both onAttach overloads call inject, so this flag keeps the members from being set more than
     * once.
     */
    private boolean injected = false;

    /**
     * Volatile so that the unlocked first check in lazyComponentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        // Built once only. Later attaches reuse the same wrapper, which is why onAttach(Activity)
        // checks that it still wraps the same activity.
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
     * Double-checked locking: the first null test skips the lock once the manager exists, and the
     * second test stops two threads that both saw null from creating two managers.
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
        // Fails if a retained fragment is reattached to a new activity, since the cached wrapper
        // would still point at the old one.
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
        // Views inflated for this fragment get a context tied to it, not just the activity's.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a nested call cannot inject a second time.
            injected = true;
            ((WebinarChatFragment_GeneratedInjector) generatedComponent()).injectWebinarChatFragment((WebinarChatFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // After detach the parent context is null; unless the flag disables this, null is returned
        // rather than the stale cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models scoped to this fragment are made here; others fall through to the
        // superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
