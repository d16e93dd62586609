/*
 * Creates PreferencesManager objects: get pulls a Context from the held provider and passes it to
 * newInstance, which builds a new manager on every call; create only wraps the constructor.
 */
package azul.storage.sharedpreferences;

import android.content.Context;

import javax.inject.Provider;

public final class PreferencesManager_Factory implements Provider<PreferencesManager> {
  private final Provider<Context> contextProvider;

  public PreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesManager_Factory create(Provider<Context> contextProvider) {
    return new PreferencesManager_Factory(contextProvider);
  }

  public static PreferencesManager newInstance(Context context) {
    return new PreferencesManager(context);
  }
}
