/*
 * Builds HostInterceptor instances for Dagger. get() pulls a PreferencesManager and an
 * Integer-to-Annotation-array map from the two stored providers and hands them to newInstance,
 * which calls the interceptor's constructor.
 */
package azul.network.interceprator;

import azul.storage.sharedpreferences.PreferencesManager;

import java.lang.annotation.Annotation;
import java.util.Map;

import javax.inject.Provider;

public final class HostInterceptor_Factory implements Provider<HostInterceptor> {
  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<Map<Integer, Annotation[]>> registrationProvider;

  public HostInterceptor_Factory(Provider<PreferencesManager> preferenceManagerProvider,
      Provider<Map<Integer, Annotation[]>> registrationProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.registrationProvider = registrationProvider;
  }

  @Override
  public HostInterceptor get() {
    // Each call fetches both dependencies afresh and constructs a new interceptor. This factory
    // caches nothing, so any single-instance behaviour must come from whatever wraps it.
    return newInstance(preferenceManagerProvider.get(), registrationProvider.get());
  }

  public static HostInterceptor_Factory create(Provider<PreferencesManager> preferenceManagerProvider,
      Provider<Map<Integer, Annotation[]>> registrationProvider) {
    return new HostInterceptor_Factory(preferenceManagerProvider, registrationProvider);
  }

  public static HostInterceptor newInstance(PreferencesManager preferenceManager,
      Map<Integer, Annotation[]> registration) {
    return new HostInterceptor(preferenceManager, registration, 0);
  }
}
