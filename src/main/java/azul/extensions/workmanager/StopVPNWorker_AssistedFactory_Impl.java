/*
 * Wraps StopVPNWorker_Factory in the assisted-factory interface. The instance create hands the
 * runtime Context and WorkerParameters to the delegate, which needs nothing injected. The static
 * create returns a Provider that holds exactly one such adapter.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.StopVPNWorker;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StopVPNWorker_AssistedFactory_Impl implements StopVPNWorker_AssistedFactory {
  private final StopVPNWorker_Factory delegateFactory;

  public StopVPNWorker_AssistedFactory_Impl(StopVPNWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StopVPNWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<StopVPNWorker_AssistedFactory> create(
      StopVPNWorker_Factory delegateFactory) {
    // InstanceFactory gives back this same adapter on every get, so the delegate is also shared
    // across calls.
    return InstanceFactory.create(new StopVPNWorker_AssistedFactory_Impl(delegateFactory));
  }
}
