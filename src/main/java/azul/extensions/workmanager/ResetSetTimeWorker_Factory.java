/*
 * Constructs ResetSetTimeWorker objects from the WorkManager-supplied Context and WorkerParameters
 * plus an AuthRepository obtained through a provider. The assisted factory calls get, which
 * resolves the repository and passes all three values to the static newInstance.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.ResetSetTimeWorker;
import azul.network.repositories.AuthRepository;

import javax.inject.Provider;

public final class ResetSetTimeWorker_Factory {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ResetSetTimeWorker_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static ResetSetTimeWorker_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ResetSetTimeWorker_Factory(authRepositoryProvider);
  }

  public static ResetSetTimeWorker newInstance(Context context, WorkerParameters params,
      AuthRepository authRepository) {
    return new ResetSetTimeWorker(context, params, authRepository);
  }

  public ResetSetTimeWorker get(Context context, WorkerParameters parameters) {
    // The repository is fetched fresh from the provider on each call, so the binding's scope
    // decides whether workers share one instance.
    return newInstance(context, parameters, authRepositoryProvider.get());
  }
}
