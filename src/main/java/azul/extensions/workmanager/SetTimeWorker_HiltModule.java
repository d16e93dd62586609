/*
 * Declares a binding that exposes the SetTimeWorker assisted factory as a generic
 * WorkerAssistedFactory.
 */
package azul.extensions.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SetTimeWorker_HiltModule {
  WorkerAssistedFactory<?> bind(SetTimeWorker_AssistedFactory factory);
}
