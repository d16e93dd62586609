/*
 * Declares a binding that exposes the StopVPNWorker assisted factory as a generic
 * WorkerAssistedFactory.
 */
package azul.extensions.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface StopVPNWorker_HiltModule {
  WorkerAssistedFactory<?> bind(StopVPNWorker_AssistedFactory factory);
}
