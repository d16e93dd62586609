/*
 * Connects UserUsageWorker_Factory to the UserUsageWorker_AssistedFactory interface. Runtime
 * Context and WorkerParameters go straight to the delegate, which supplies the ConfigRepository
 * and builds the worker. The static create returns a Provider holding one adapter.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.UserUsageWorker;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserUsageWorker_AssistedFactory_Impl implements UserUsageWorker_AssistedFactory {
  private final UserUsageWorker_Factory delegateFactory;

  public UserUsageWorker_AssistedFactory_Impl(UserUsageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserUsageWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UserUsageWorker_AssistedFactory> create(
      UserUsageWorker_Factory delegateFactory) {
    // The returned Provider always hands out this single adapter, so one delegate factory serves
    // every worker creation.
    return InstanceFactory.create(new UserUsageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
