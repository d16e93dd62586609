/*
 * Produces UserUsageWorker objects by joining the per-run Context and WorkerParameters with a
 * ConfigRepository obtained from a provider. The assisted factory calls get, which resolves the
 * repository and passes all three values to the static newInstance.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.UserUsageWorker;
import azul.network.repositories.ConfigRepository;

import javax.inject.Provider;

public final class UserUsageWorker_Factory {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public UserUsageWorker_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static UserUsageWorker_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new UserUsageWorker_Factory(configRepositoryProvider);
  }

  public static UserUsageWorker newInstance(Context context, WorkerParameters params,
      ConfigRepository configRepository) {
    return new UserUsageWorker(context, params, configRepository);
  }

  public UserUsageWorker get(Context context, WorkerParameters parameters) {
    // The ConfigRepository is requested from the provider on every call, so sharing between
    // workers follows that binding's scope.
    return newInstance(context, parameters, configRepositoryProvider.get());
  }
}
