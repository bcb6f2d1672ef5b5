/*
 * Brings Hilt injection to a Compose dialog fragment implemented by OtherSettingsDialogFragment.
 * When attached, it builds a wrapper around the base context and then injects fields once through
 * the component from a lazily created manager. getContext and the cloned layout inflater both use
 * that wrapper, and the default view-model factory is wrapped by Hilt's fragment factory.
 * getContext returns null before the first attach.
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

public abstract class Hilt_OtherSettingsDialogFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {

    // Context wrapper created lazily in initializeComponentContext
    private ContextWrapper componentContext;

    /**
     * Marked volatile because getComponentManager checks it without holding componentManagerLock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guard flag: whichever onAttach overload runs first injects, and every later call to inject
     * returns without work.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Wraps the context seen at this first call; a later attach reuses the same wrapper
            // rather than creating a new one.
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
        // Null is returned only when the base context is gone and the fix is active; otherwise the
        // wrapper is created if needed and returned.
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
            // The flag flips before the injector runs; the cast requires this to be an
            // OtherSettingsDialogFragment.
            injected = true;
            ((OtherSettingsDialogFragment_GeneratedInjector) generatedComponent()).injectOtherSettingsDialogFragment(((OtherSettingsDialogFragment) this));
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
        // Allows a repeat attach only to the same activity: the wrapper saved earlier, when
        // present, must resolve to the activity passed here.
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
        // Double-checked creation: once the field is set, callers return it without locking; two
        // first callers are serialized by the lock, and only one creates the manager.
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
