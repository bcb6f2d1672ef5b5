/*
 * Typed WorkerAssistedFactory for SendFcmWorker, with no members of its own.
 */
package org.galsavik.meet.worker;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SendFcmWorker_AssistedFactory extends WorkerAssistedFactory<SendFcmWorker> {
}
