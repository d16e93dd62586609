/*
 * Declares a factory contract that builds a ListenableWorker from a Context and WorkerParameters,
 * narrowing the WorkerAssistedFactory type parameter to ListenableWorker.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface SetTimeWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
  @Override
  ListenableWorker create(Context context, WorkerParameters parameters);
}
