package org.galsavik.meet.introduction;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets the worker framework build AgoraLibDownloadWorker with runtime context and parameters.
 */
public interface AgoraLibDownloadWorker_AssistedFactory extends WorkerAssistedFactory<AgoraLibDownloadWorker> {
}
