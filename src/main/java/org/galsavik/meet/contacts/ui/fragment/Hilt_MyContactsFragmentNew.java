/*
 * Links a compose fragment to a Hilt component so it can be injected. The first attach wraps the
 * host context and injects once, using a component manager created lazily and thread-safely.
 * Inflaters and the view-model factory go through that component, and getContext returns the
 * wrapped context.
 */
package org.galsavik.meet.contacts.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyContactsFragmentNew extends ComposeFragment implements GeneratedComponentManagerHolder {

	/**
	 * Used only to serialise the first creation of the component manager.
	 */
	private final Object componentManagerLock = new Object();


	/**
	 * Published once under the lock; volatile makes the later unlocked reads see it fully built.
	 */
	private volatile FragmentComponentManager componentManager;
	private ContextWrapper componentContext;
	private boolean disableGetContextFix;
	/**
	 * Prevents a second injection when both onAttach overloads run.
	 */
	private boolean injected = false;

	/**
	 * First check avoids locking once the manager exists; the second, inside the lock, keeps
	 * concurrent first callers from each making one.
	 */
	public final dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}


	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Cloning with the wrapper gives inflated views access to this fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	@CallSuper
	public void onAttach(Context context) {
		super.onAttach(context);
		// Creates the wrapper before injecting, since injection relies on this fragment's
		// component.
		initializeComponentContext();
		inject();
	}


	@Override
	@CallSuper
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper componentContext = this.componentContext;
		// If a wrapper already exists, its activity must equal the one now attaching; otherwise
		// the state check fails with this message.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeComponentContext();
		this.inject();
	}

	/**
	 * Effective only once; the first context fixes both the wrapper and the flag for later calls.
	 */
	private void initializeComponentContext() {
		if (this.componentContext == null) {
			this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	@Override
	public final Object generatedComponent() {
		return this.fragmentComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Returns null when there is no base context and the flag is false; in all other cases the
		// wrapper is built if missing and returned.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		} else {
			this.initializeComponentContext();
			return this.componentContext;
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Passes the default factory through Hilt so injected view models can be built for this
		// fragment.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		// The flag is raised before the component call, so nested or repeat calls do nothing; this
		// object must be a MyContactsFragmentNew for the cast.
		if (!this.injected) {
			this.injected = true;
			((MyContactsFragmentNew_GeneratedInjector) this.generatedComponent()).injectMyContactsFragmentNew((MyContactsFragmentNew) this);
		}

	}

	/**
	 * Reached once, from fragmentComponentManager under its lock.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public GeneratedComponentManager<?> componentManager() {
		return this.fragmentComponentManager();
	}
}
