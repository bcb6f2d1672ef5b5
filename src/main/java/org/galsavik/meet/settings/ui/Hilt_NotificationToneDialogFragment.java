/*
 * Sets up Hilt injection for a Compose dialog fragment implemented by
 * NotificationToneDialogFragment. On attach the fragment wraps its base context once, then injects
 * its fields once through the component of a lazily created FragmentComponentManager. The same
 * manager answers generatedComponent and componentManager, and the wrapper is returned by
 * getContext and used to clone the layout inflater. Until attach has run, getContext yields null.
 */
package org.galsavik.meet.settings.ui;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

public abstract class Hilt_NotificationToneDialogFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {

    // Context wrapper created lazily in initializeComponentContext
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked null check in getComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Once true, inject returns at once, so repeated attaches keep the first set of injected
     * values.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call does work; the flag it stores decides how getContext behaves once
        // the fragment is detached.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // Example: detached with the fix enabled gives null; detached with it disabled returns the
        // wrapper built at the earlier attach.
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
            // Set before injecting; the cast to NotificationToneDialogFragment throws if a
            // different class extends this one.
            injected = true;
            ((NotificationToneDialogFragment_GeneratedInjector) generatedComponent()).injectNotificationToneDialogFragment(((NotificationToneDialogFragment) this));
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
        // Compares the activity behind the earlier wrapper with the new one; a mismatch throws,
        // while a first attach, with no wrapper, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper bound to this fragment, letting inflated views find its
        // component.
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
