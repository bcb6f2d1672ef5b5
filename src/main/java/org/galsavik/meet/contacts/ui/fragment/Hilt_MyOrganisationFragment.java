/*
 * Base for a view-binding fragment that is injected through Hilt. Its first attach wraps the host
 * context and injects the fragment once via a component manager built lazily with double-checked
 * locking. Layout inflaters and the default view-model factory use that component, and getContext
 * returns the wrapped context instead of the raw one.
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
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import org.galsavik.meet.common.util.ViewBindingFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyOrganisationFragment<Binding extends ViewBinding> extends ViewBindingFragment<Binding> implements GeneratedComponentManagerHolder {

	/**
	 * Lock object guarding only componentManager creation.
	 */
	private final Object componentManagerLock = new Object();

	/**
	 * Set on first attach and never cleared here, so reattach checks compare against it.
	 */
	private ContextWrapper componentContext;
	private boolean disableGetContextFix;
	/**
	 * Ensures the component injects this fragment at most once, whichever onAttach runs.
	 */
	private boolean injected = false;

	/**
	 * Volatile so threads that skip the lock still see the finished manager.
	 */
	private volatile FragmentComponentManager componentManager;

	/**
	 * The outer null check skips locking after creation; the inner one, under the lock, stops two
	 * threads from both creating a manager.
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
		// The cloned inflater carries a wrapper context, letting inflated views reach this
		// fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	@CallSuper
	public void onAttach(Context context) {
		super.onAttach(context);
		// The wrapper has to be in place before inject reaches the component.
		initializeComponentContext();
		inject();
	}


	@Override
	@CallSuper
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper componentContext = this.componentContext;
		// When a wrapper already exists, the attaching activity must be the one it belongs to, or
		// the state check fails with this message.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeComponentContext();
		this.inject();
	}

	/**
	 * Does nothing after the first successful call; the wrapper and flag stay as first captured.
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
		// Trace: detached with the flag false gives null; attached, or with the flag true, builds
		// the wrapper if absent and returns it.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		} else {
			this.initializeComponentContext();
			return this.componentContext;
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The default factory is wrapped so Hilt can create view models needing injected
		// dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		// Setting the flag before the component call makes repeat or nested calls no-ops; the cast
		// requires this object to be a MyOrganisationFragment.
		if (!this.injected) {
			this.injected = true;
			((MyOrganisationFragment_GeneratedInjector) this.generatedComponent()).injectMyOrganisationFragment((MyOrganisationFragment) this);
		}

	}

	/**
	 * Only reached on the first fragmentComponentManager call, inside the lock.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public GeneratedComponentManager<?> componentManager() {
		return this.fragmentComponentManager();
	}

}
