/*
 * Declares bind, mapping the CallNotificationWorker assisted factory to a WorkerAssistedFactory
 * for any ListenableWorker subtype.
 */
package org.galsavik.meet.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface CallNotificationWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CallNotificationWorker_AssistedFactory factory);
}
