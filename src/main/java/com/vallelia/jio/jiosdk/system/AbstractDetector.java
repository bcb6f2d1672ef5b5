/*
 * Base class for detectors that keep a de-duplicated list of battery-level listeners; each
 * subclass decides what init sets up and how broadcastListeners delivers data to the list.
 */
package com.vallelia.jio.jiosdk.system;

import com.vallelia.jio.jiosdk.util.BatteryInfo;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractDetector {

	/**
	 * A copy-on-write list, so attach and detach iterate over a snapshot and never throw
	 * ConcurrentModificationException while another thread adds or removes.
	 */
	public CopyOnWriteArrayList<IListener> _listenerColl = new CopyOnWriteArrayList<IListener>();

	public AbstractDetector() {
	}

	/**
	 * Listener interface
	 *
	 */
	public interface IListener {
		void batteryLevelChanged(BatteryInfo batteryInfo);
	}

	/**
	 * attachListener
	 * @param iListener iListener
	 */
	public void attachListener(IListener iListener) {
		boolean alreadyExists = false;
		Iterator<IListener> itr = _listenerColl.iterator();
		IListener cL = null;
		while (itr.hasNext()) {
			cL = itr.next();
			if (cL != null) {
				// Duplicates are matched with equals and null entries are skipped, so an equal
				// listener is never added twice through this method.
				if (cL.equals(iListener)) {
					alreadyExists = true;
					break;
				}
			}
		}
		if (!alreadyExists) {
			_listenerColl.add(iListener);
		}
	}

	/**
	 * detachListener
	 * @param iListener iListener
	 */
	public void detachListener(IListener iListener) {
		Iterator<IListener> itr = _listenerColl.iterator();
		IListener cL = null;
		while (itr.hasNext()) {
			cL = itr.next();
			if (cL != null) {
				if (cL.equals(iListener)) {
					// Removes only the first equal listener, which is enough because
					// attachListener never adds an equal one twice.
					_listenerColl.remove(cL);
					break;
				}
			}
		}
	}

	/**
	 * broadcastListeners
	 * @param data data
	 */
	public abstract void broadcastListeners(Object data);

	public abstract void init();
}
