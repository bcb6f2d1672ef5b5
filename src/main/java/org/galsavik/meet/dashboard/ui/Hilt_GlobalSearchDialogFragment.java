/*
 * Base dialog fragment that injects GlobalSearchDialogFragment when it attaches and routes its
 * Context through a wrapper that knows the fragment's component. On either onAttach overload it
 * builds the wrapper once from the host context, then calls inject(). inject() casts the
 * FragmentComponentManager's component to GlobalSearchDialogFragment_GeneratedInjector, and the
 * injected flag limits this to one run. getContext() and the layout inflater both hand out wrapped
 * contexts, and the Activity overload rejects a later attach to a different activity.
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

public abstract class Hilt_GlobalSearchDialogFragment<Binding extends ViewBinding> extends org.galsavik.meet.common.util.ViewBindingDialogFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context and then reused. getContext() returns this wrapper, never
     * the raw host context.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context at the moment the wrapper is built. When it is true, getContext()
     * keeps returning the cached wrapper after the host context goes away.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Creates the Component Context Wrapper
     */
    private void initializeComponentContext() {
        // The body runs only the first time. Later calls from getContext() or either onAttach
        // overload keep the first wrapper even if the host context has changed.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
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
        // Example: before the first attach, the host context is null and the flag is still false,
        // so this returns null rather than building a wrapper around nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, keeping the superclass
        // factory as the fallback for view models Hilt does not bind.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set first, so when both onAttach overloads run during one attach, injection
        // happens only once. A failed injection is not retried.
        if (!injected) {
            injected = true;
            ((GlobalSearchDialogFragment_GeneratedInjector) generatedComponent()).injectGlobalSearchDialogFragment(((GlobalSearchDialogFragment) this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so that the host context exists before the wrapper is built
        // from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment
        // see the fragment's context rather than the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Same double-checked locking as the activity base: the locked recheck prevents two
        // managers from being created concurrently.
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
        // If a wrapper exists from an earlier attach, it must resolve to the activity passed now,
        // or checkArgument throws with this message. Example: a retained fragment re-attached to a
        // recreated activity B still has a wrapper pointing at activity A, so the check fails.
        Preconditions.checkArgument((wrappedContext == null) || (FragmentComponentManager.findActivity(wrappedContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
