/*
 * Adds Hilt injection to a plain DialogFragment. On attach it wraps the host context, then has the
 * fragment's component inject the LogoutDialogFragment subclass. The component manager is created
 * lazily and serves generatedComponent, componentManager and the view-model factory, while the
 * context wrapper serves getContext and the layout inflater. Injection reads the component, not
 * the wrapper, but the wrapper is set up first so context calls made during injection succeed.
 */
package org.galsavik.meet.settings.ui;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LogoutDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {

    // Context wrapper created lazily in initializeComponentContext
    private ContextWrapper componentContext;

    /**
     * Read without the lock on the fast path, so it is volatile: a thread that sees it non-null
     * also sees the manager fully constructed.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper; until then it is false, so getContext returns
            // null for a fragment not yet attached.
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
        // Detached case: super.getContext() is null, so this returns null unless the flag read at
        // attach disabled the fix, in which case the old wrapper comes back.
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
            // Set first so repeated attaches skip injection; the cast throws ClassCastException
            // unless this object is a LogoutDialogFragment.
            injected = true;
            ((LogoutDialogFragment_GeneratedInjector) generatedComponent()).injectLogoutDialogFragment(((LogoutDialogFragment) this));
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
        // Rejects reattaching to a different activity: a null wrapper means this is the first
        // attach, otherwise the wrapper's activity must equal the one passed in.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the inner null test stops two threads that both passed the outer
        // test from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public Hilt_LogoutDialogFragment() {}

    /**
     * Passes the layout id to the base fragment, which inflates it as the content view.
     */
    public Hilt_LogoutDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
