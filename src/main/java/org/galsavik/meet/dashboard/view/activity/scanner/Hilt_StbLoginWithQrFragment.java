/*
 * Base class for StbLoginWithQrFragment that wires Hilt injection into a dialog fragment's
 * lifecycle. On attach it wraps the host context in a Hilt context wrapper, once, and then injects
 * the fragment's fields. Injection goes through the component of a lazily created
 * FragmentComponentManager. getContext and the layout inflater both hand out that wrapped context,
 * so views inflated by the fragment also see its component. The default ViewModel factory is
 * replaced with Hilt's. Injection runs at most once per instance, guarded by the injected flag.
 */
package org.galsavik.meet.dashboard.view.activity.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StbLoginWithQrFragment extends DialogFragment implements GeneratedComponentManagerHolder {

    /**
     * The field is volatile and componentManagerInstance uses double-checked locking, so
     * concurrent first calls build only one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs, so a second onAttach does not inject again.
     */
    private boolean injected = false;

    public Hilt_StbLoginWithQrFragment() {
        super();
    }

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Runs only while componentContext is null. The wrapper and the fix flag are therefore
     * captured from the first attached context and reused afterwards.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Stays null before attach unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The cast to StbLoginWithQrFragment fails for any other subclass, so this base works only for
     * that fragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((StbLoginWithQrFragment_GeneratedInjector) generatedComponent()).injectStbLoginWithQrFragment((StbLoginWithQrFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets views inflated here reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInstance();
    }

    public final FragmentComponentManager componentManagerInstance() {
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
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels created for this fragment can be supplied
        // by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_StbLoginWithQrFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to another activity is rejected.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
