/*
 * Creates SetTimeWorker objects by combining the per-run Context and WorkerParameters with an
 * AuthRepository from an injected provider. The assisted factory reaches this class through get,
 * which delegates to the static newInstance constructor call.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.SetTimeWorker;
import azul.network.repositories.AuthRepository;

import javax.inject.Provider;

public final class SetTimeWorker_Factory {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SetTimeWorker_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static SetTimeWorker_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new SetTimeWorker_Factory(authRepositoryProvider);
  }

  public static SetTimeWorker newInstance(Context context, WorkerParameters params,
      AuthRepository authRepository) {
    return new SetTimeWorker(context, params, authRepository);
  }

  public SetTimeWorker get(Context context, WorkerParameters parameters) {
    // The provider is consulted on each get instead of once at construction, so the binding's
    // scope governs whether workers share a repository.
    return newInstance(context, parameters, authRepositoryProvider.get());
  }
}
