/*
 * Hilt base activity that injects the attendee web-view activity. The constructor registers a
 * context-available listener that calls inject. inject gets the component from a lazily created
 * activity component manager and injects the concrete subclass once. The default view-model
 * factory is wrapped so that Hilt can supply view models.
 */
package org.galsavik.meet.webinar.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import org.galsavik.meet.common.util.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WebinarAttendeeWebViewActivity extends BaseActivity implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so that the double-checked creation in componentManagerInternal hands a fully built
	 * manager to other threads.
	 */
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	public Hilt_WebinarAttendeeWebViewActivity() {
		this._initHiltInternal();
	}

	private void _initHiltInternal() {
		this.addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				Hilt_WebinarAttendeeWebViewActivity.this.inject();
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManagerInternal().generatedComponent();
	}

	public GeneratedComponentManager<?> componentManager() {
		return this.componentManagerInternal();
	}

	public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
	}

	public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInternal() {
		// The first check skips the lock once the manager exists. The second check, inside the
		// lock, stops two threads from both creating a manager.
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}

		return this.componentManager;
	}

	public void inject() {
		// The flag limits injection to one run even if inject is called again. The cast below only
		// succeeds when this object is a WebinarAttendeeWebViewActivity.
		if (!this.injected) {
			this.injected = true;
			((WebinarAttendeeWebViewActivity_GeneratedInjector) this.generatedComponent()).injectWebinarAttendeeWebViewActivity((WebinarAttendeeWebViewActivity) this);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory takes the superclass factory as its fallback.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
