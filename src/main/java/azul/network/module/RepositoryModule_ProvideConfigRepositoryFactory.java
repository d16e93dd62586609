/*
 * Supplies ConfigRepository to Dagger through RepositoryModule.provideConfigRepository. get()
 * obtains the API service, Context and PreferencesManager from their providers and calls the
 * static provideConfigRepository with the stored module instance. That method forwards to the
 * module and null-checks the result, mirroring the auth repository factory.
 */
package azul.network.module;

import android.content.Context;

import azul.network.TacoServices;
import azul.network.repositories.ConfigRepository;
import azul.storage.sharedpreferences.PreferencesManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Provider<ConfigRepository> {
  /**
   * Module instance whose method actually constructs the repository; the static provide method
   * takes it as an explicit argument so it can be called without a factory.
   */
  private final RepositoryModule module;

  private final Provider<TacoServices> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(RepositoryModule module,
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ConfigRepository get() {
    // No caching: every get() asks the module for a repository again, after resolving all three
    // dependencies.
    return provideConfigRepository(module, apiProvider.get(), contextProvider.get(), preferenceManagerProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(RepositoryModule module,
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(module, apiProvider, contextProvider, preferenceManagerProvider);
  }

  public static ConfigRepository provideConfigRepository(RepositoryModule instance,
      TacoServices api, Context context, PreferencesManager preferenceManager) {
    ConfigRepository repository = instance.provideConfigRepository(api, context, preferenceManager);
    // A null from the module method fails here with a NullPointerException instead of reaching
    // callers.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
