/*
 * Connects a view-binding chat and Q&A fragment to Hilt. On attach it wraps the host context in a
 * component context and injects the subclass through the fragment component. The component manager
 * is created lazily under a lock. getContext and the layout inflater both return the same wrapped
 * context, so inflated views reach the fragment's component. View models are created through
 * Hilt's fragment factory, which wraps the default one.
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

public abstract class Hilt_WebinarChatQnAFragment<Binding extends ViewBinding> extends ViewBindingFragment<Binding> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    /**
     * Set from the Hilt flag when the wrapper is first created; while false, getContext gives null
     * after detach.
     */
    private boolean disableGetContextFix;

    /**
     * Guards inject, which both onAttach overloads call, so injection happens only once per
     * instance.
     */
    private boolean injected = false;

    /**
     * Volatile so that a thread reading it without the lock never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; later attaches keep it, hence the same-activity
        // check in onAttach(Activity).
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
     * The outer null test avoids locking once the manager exists; the inner test, under the lock,
     * keeps racing threads from each creating one.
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
        // Throws if this fragment is attached again to a different activity, because the cached
        // wrapper still holds the old one.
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
        // The cloned inflater carries a wrapper, so views built for this fragment see a context
        // bound to it.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // Flagged before the injector runs, so a call made during injection does nothing.
            injected = true;
            ((WebinarChatQnAFragment_GeneratedInjector) generatedComponent()).injectWebinarChatQnAFragment((WebinarChatQnAFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Once detached the parent context is null, and unless the flag disables this, null comes
        // back instead of the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build this fragment's view models while keeping the superclass factory as the
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
