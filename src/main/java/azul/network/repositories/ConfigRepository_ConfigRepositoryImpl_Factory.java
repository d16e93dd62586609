/*
 * Supplies ConfigRepository.ConfigRepositoryImpl objects with the same shape as the auth
 * repository factory. The constructor keeps three providers; get resolves the service API, the
 * Context and the PreferencesManager, in that order, and forwards them to newInstance. Nothing is
 * stored between calls, so every get returns a freshly built implementation. The static create
 * wraps the constructor, and the static newInstance builds the object from already resolved values
 * without any providers.
 */
package azul.network.repositories;

import android.content.Context;

import azul.network.TacoServices;
import azul.storage.sharedpreferences.PreferencesManager;

import javax.inject.Provider;

public final class ConfigRepository_ConfigRepositoryImpl_Factory implements Provider<ConfigRepository.ConfigRepositoryImpl> {
  private final Provider<TacoServices> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public ConfigRepository_ConfigRepositoryImpl_Factory(Provider<TacoServices> apiProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ConfigRepository.ConfigRepositoryImpl get() {
    // Argument order must match the ConfigRepositoryImpl constructor: api, context, preferences.
    return newInstance(apiProvider.get(), contextProvider.get(), preferenceManagerProvider.get());
  }

  public static ConfigRepository_ConfigRepositoryImpl_Factory create(
      Provider<TacoServices> apiProvider, Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new ConfigRepository_ConfigRepositoryImpl_Factory(apiProvider, contextProvider, preferenceManagerProvider);
  }

  public static ConfigRepository.ConfigRepositoryImpl newInstance(TacoServices api, Context context,
      PreferencesManager preferenceManager) {
    return new ConfigRepository.ConfigRepositoryImpl(api, context, preferenceManager);
  }
}
