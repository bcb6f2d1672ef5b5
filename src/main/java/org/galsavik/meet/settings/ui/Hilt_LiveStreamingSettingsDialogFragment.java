/*
 * Adds Hilt injection to a view-binding dialog fragment. When attached, it wraps the host context
 * and has the fragment's component inject the LiveStreamingSettingsDialogFragment subclass. One
 * lazily built component manager backs generatedComponent, componentManager and the view-model
 * factory. The wrapper backs getContext and the layout inflater. The wrapper must exist before
 * getContext returns anything but null, so attach has to run before the fragment's context is
 * used.
 */
package org.galsavik.meet.settings.ui;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

public abstract class Hilt_LiveStreamingSettingsDialogFragment<Binding extends ViewBinding> extends ViewBindingDialogFragment<Binding> implements GeneratedComponentManagerHolder {

    // Context wrapper created lazily in initializeComponentContext
    private ContextWrapper componentContext;

    /**
     * Volatile so that a non-null read outside the lock in getComponentManager also sees a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject a no-op after its first run, so both onAttach overloads and later reattaches
     * inject fields only once.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag stays false until this runs, so an instance that was never attached gets
            // null from getContext.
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
        // Example: once detached, super.getContext() is null; with the fix enabled this returns
        // null, and with it disabled it returns the wrapper kept from the last attach.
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
            // The flag is set before injecting, and the cast requires this instance to be a
            // LiveStreamingSettingsDialogFragment.
            injected = true;
            ((LiveStreamingSettingsDialogFragment_GeneratedInjector) generatedComponent()).injectLiveStreamingSettingsDialogFragment(((LiveStreamingSettingsDialogFragment) this));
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
        // The first attach passes because no wrapper exists yet; a later attach passes only if the
        // wrapper's activity is this same instance, otherwise the check throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper bound to this fragment, so inflated views can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
