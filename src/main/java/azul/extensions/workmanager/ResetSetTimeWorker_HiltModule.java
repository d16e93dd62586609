/*
 * Declares a binding that exposes the ResetSetTimeWorker assisted factory as a generic
 * WorkerAssistedFactory.
 */
package azul.extensions.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface ResetSetTimeWorker_HiltModule {
  WorkerAssistedFactory<?> bind(ResetSetTimeWorker_AssistedFactory factory);
}
