/*
 * Declares a binding that exposes the UserUsageWorker assisted factory as a generic
 * WorkerAssistedFactory.
 */
package azul.extensions.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface UserUsageWorker_HiltModule {
  WorkerAssistedFactory<?> bind(UserUsageWorker_AssistedFactory factory);
}
