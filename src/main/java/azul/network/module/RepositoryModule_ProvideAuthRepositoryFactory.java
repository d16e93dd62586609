/*
 * Supplies AuthRepository to Dagger by delegating to RepositoryModule.provideAuthRepository. get()
 * resolves the TacoServices, Context and PreferencesManager providers in that order. It passes
 * them, with the held module instance, to the static provideAuthRepository, which rejects a null
 * result before returning it.
 */
package azul.network.module;

import android.content.Context;

import azul.network.TacoServices;
import azul.network.repositories.AuthRepository;
import azul.storage.sharedpreferences.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Provider<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<TacoServices> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AuthRepository get() {
    // The three providers are resolved on every call, so each get() returns whatever the module
    // method builds from fresh arguments; nothing is retained here.
    return provideAuthRepository(module, apiProvider.get(), contextProvider.get(), preferenceManagerProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, apiProvider, contextProvider, preferenceManagerProvider);
  }

  public static AuthRepository provideAuthRepository(RepositoryModule instance, TacoServices api,
      Context context, PreferencesManager preferenceManager) {
    AuthRepository repository = instance.provideAuthRepository(api, context, preferenceManager);
    // Throws a NullPointerException if the module method returned null, so callers of get() never
    // receive a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
