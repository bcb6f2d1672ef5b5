/*
 * Factory type that Hilt uses to create LogUploadWorker instances from a context and worker
 * parameters.
 */
package org.galsavik.meet.libraries.logs;

import androidx.hilt.work.WorkerAssistedFactory;

public interface LogUploadWorker_AssistedFactory extends
    WorkerAssistedFactory<LogUploadWorker> {

}
