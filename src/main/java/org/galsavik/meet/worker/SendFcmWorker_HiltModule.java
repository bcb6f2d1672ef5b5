/*
 * Declares bind, mapping the SendFcmWorker assisted factory to a WorkerAssistedFactory for any
 * ListenableWorker subtype.
 */
package org.galsavik.meet.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SendFcmWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendFcmWorker_AssistedFactory factory);
}
