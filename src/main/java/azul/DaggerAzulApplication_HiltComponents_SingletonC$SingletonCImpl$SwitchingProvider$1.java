/*
 * Worker factory that WorkManager calls, through HiltWorkerFactory, to build one of six worker
 * types. A single class serves all six: classId, fixed at construction, picks the worker.
 * Repositories are read from the singleton component on every create call.
 */
package azul;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import azul.azul.DisconnectWorker;
import azul.checker.workmanager.AddLogWorker;
import azul.checker.workmanager.ResetSetTimeWorker;
import azul.checker.workmanager.SetTimeWorker;
import azul.checker.workmanager.StopVPNWorker;
import azul.checker.workmanager.UserUsageWorker;
import azul.network.repositories.AuthRepository;
import azul.network.repositories.ConfigRepository;

public final class DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1 implements WorkerAssistedFactory {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider provider;
    /**
     * The values map as 0 AddLog, 1 Disconnect, 2 ResetSetTime, 3 SetTime and 4 StopVPN; any other
     * value falls to the default branch and builds UserUsageWorker.
     */
    public final int classId;

    public DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider provider, int classId) {
        this.classId = classId;
        this.provider = provider;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Repositories come from DoubleCheck providers, so each worker gets the shared singleton
        // instance rather than a new repository. DisconnectWorker instead gets the result of a
        // fresh preferencesManager() call.
        DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = provider.singletonCImpl;
        switch (classId) {
            case 0:
                return new AddLogWorker(context, workerParameters, (ConfigRepository) singletonCImpl.provideConfigRepositoryProvider.get());
            case 1:
                return new DisconnectWorker(context, workerParameters, singletonCImpl.preferencesManager());
            case 2:
                return new ResetSetTimeWorker(context, workerParameters, (AuthRepository) singletonCImpl.provideAuthRepositoryProvider.get());
            case 3:
                return new SetTimeWorker(context, workerParameters, (AuthRepository) singletonCImpl.provideAuthRepositoryProvider.get());
            case 4:
                return new StopVPNWorker(context, workerParameters);
            default:
                return new UserUsageWorker(context, workerParameters, (ConfigRepository) singletonCImpl.provideConfigRepositoryProvider.get());
        }
    }
}
