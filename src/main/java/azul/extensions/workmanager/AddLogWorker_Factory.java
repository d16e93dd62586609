/*
 * Builds AddLogWorker objects by pairing the per-run Context and WorkerParameters with a
 * ConfigRepository drawn from a provider. get is the instance path used by the assisted factory,
 * and newInstance is the static constructor call it delegates to.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.AddLogWorker;
import azul.network.repositories.ConfigRepository;

import javax.inject.Provider;

public final class AddLogWorker_Factory {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public AddLogWorker_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static AddLogWorker_Factory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new AddLogWorker_Factory(configRepositoryProvider);
  }

  public static AddLogWorker newInstance(Context context, WorkerParameters params,
      ConfigRepository configRepository) {
    return new AddLogWorker(context, params, configRepository);
  }

  public AddLogWorker get(Context context, WorkerParameters parameters) {
    // The provider is queried on every get, so whether successive workers share one
    // ConfigRepository depends on that binding's scope.
    return newInstance(context, parameters, configRepositoryProvider.get());
  }
}
