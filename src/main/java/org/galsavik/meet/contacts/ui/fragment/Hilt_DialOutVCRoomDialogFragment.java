/*
 * Base class that ties a compose dialog fragment to a Hilt component. On first attach it wraps the
 * context, then injects the fragment once through the component, which is created lazily and kept
 * for the fragment's life. Layout inflaters and the view-model factory are routed through the same
 * component, and getContext hands back the wrapped context.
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

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DialOutVCRoomDialogFragment extends ComposeDialogFragment implements GeneratedComponentManagerHolder {

	/**
	 * Lock used only for the one-time creation of componentManager.
	 */
	private final Object componentManagerLock = new Object();

	/**
	 * Volatile so a manager published by one thread is seen fully built by others reading it
	 * outside the lock.
	 */
	private volatile FragmentComponentManager componentManager;
	private ContextWrapper componentContext;
	private boolean disableGetContextFix;
	/**
	 * Guards inject so the two onAttach overloads, which can both run, inject only once.
	 */
	private boolean injected = false;

	/**
	 * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
	 * second check inside the lock stops two threads from each creating one.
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
		// The inflater is cloned with a wrapper context so views it inflates can reach the
		// fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	@CallSuper
	public void onAttach(Context context) {
		super.onAttach(context);
		// The context wrapper must exist before inject, because injection builds the component
		// from this fragment.
		initializeComponentContext();
		inject();
	}


	@Override
	@CallSuper
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper componentContext = this.componentContext;
		// A second attach is allowed only to the same activity that backs the stored wrapper; a
		// different activity fails this check with the given message.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeComponentContext();
		this.inject();
	}

	/**
	 * Runs its body only while componentContext is unset, so the wrapper and the flag are captured
	 * from the first attached context and kept afterwards.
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
		// With no base context and the flag false, null is returned, as a detached fragment would
		// give; otherwise the wrapper is built if needed and returned.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		} else {
			this.initializeComponentContext();
			return this.componentContext;
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so view models can be created with Hilt-provided dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		// Flag is set before injecting, so a repeat call during or after injection does nothing;
		// the cast below requires this object to be a DialOutVCRoomDialogFragment.
		if (!this.injected) {
			this.injected = true;
			((DialOutVCRoomDialogFragment_GeneratedInjector) this.generatedComponent()).injectDialOutVCRoomDialogFragment((DialOutVCRoomDialogFragment) this);
		}

	}

	/**
	 * Called at most once through fragmentComponentManager; the manager takes this fragment as its
	 * owner.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public GeneratedComponentManager<?> componentManager() {
		return this.fragmentComponentManager();
	}
}
