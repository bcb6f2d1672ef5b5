/*
 * Typed WorkerAssistedFactory for CallNotificationWorker, with no members of its own.
 */
package org.galsavik.meet.worker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CallNotificationWorker_AssistedFactory extends WorkerAssistedFactory<CallNotificationWorker> {
}
