/*
 * Supplies BaseRepository objects for injection: each get call asks the held provider for a
 * Context and passes it to newInstance, so every call builds a separate repository, and create
 * just wraps the constructor.
 */
package azul.network.base;

import android.content.Context;

import javax.inject.Provider;

public final class BaseRepository_Factory implements Provider<BaseRepository> {
  private final Provider<Context> contextProvider;

  public BaseRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseRepository get() {
    return newInstance(contextProvider.get());
  }

  public static BaseRepository_Factory create(Provider<Context> contextProvider) {
    return new BaseRepository_Factory(contextProvider);
  }

  public static BaseRepository newInstance(Context context) {
    return new BaseRepository(context);
  }
}
