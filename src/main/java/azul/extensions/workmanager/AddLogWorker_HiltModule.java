/*
 * Declares a binding that exposes the AddLogWorker assisted factory as a generic
 * WorkerAssistedFactory.
 */
package azul.extensions.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface AddLogWorker_HiltModule {
  WorkerAssistedFactory<?> bind(AddLogWorker_AssistedFactory factory);
}
