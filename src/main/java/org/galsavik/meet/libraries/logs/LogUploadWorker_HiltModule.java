/*
 * Hilt binding that exposes the LogUploadWorker factory as a generic worker factory, so the Hilt
 * worker factory can look it up.
 */
package org.galsavik.meet.libraries.logs;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface LogUploadWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(LogUploadWorker_AssistedFactory factory);
}
