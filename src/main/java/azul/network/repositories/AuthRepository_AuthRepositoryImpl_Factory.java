/*
 * Builds AuthRepository.AuthRepositoryImpl objects for the injection graph. The constructor only
 * stores the three providers. Each call to get asks them, in the order api, context, preferences,
 * for a value and hands all three to newInstance, which calls the constructor directly. No result
 * is cached, so every get returns a new instance. The static create and newInstance let other
 * generated code make the factory or the object without holding an instance.
 */
package azul.network.repositories;

import android.content.Context;

import azul.network.TacoServices;
import azul.storage.sharedpreferences.PreferencesManager;

import javax.inject.Provider;

public final class AuthRepository_AuthRepositoryImpl_Factory implements Provider<AuthRepository.AuthRepositoryImpl> {
  private final Provider<TacoServices> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  public AuthRepository_AuthRepositoryImpl_Factory(Provider<TacoServices> apiProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AuthRepository.AuthRepositoryImpl get() {
    // Values are fetched at call time rather than in the constructor, so each get sees whatever
    // the providers return at that moment.
    return newInstance(apiProvider.get(), contextProvider.get(), preferenceManagerProvider.get());
  }

  public static AuthRepository_AuthRepositoryImpl_Factory create(Provider<TacoServices> apiProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferenceManagerProvider) {
    return new AuthRepository_AuthRepositoryImpl_Factory(apiProvider, contextProvider, preferenceManagerProvider);
  }

  public static AuthRepository.AuthRepositoryImpl newInstance(TacoServices api, Context context,
      PreferencesManager preferenceManager) {
    return new AuthRepository.AuthRepositoryImpl(api, context, preferenceManager);
  }
}
