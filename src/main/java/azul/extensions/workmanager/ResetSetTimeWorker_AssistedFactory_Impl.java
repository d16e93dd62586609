/*
 * Bridges ResetSetTimeWorker_Factory to the assisted-factory interface. The caller supplies
 * Context and WorkerParameters, and the delegate adds the AuthRepository before constructing the
 * worker. The static create packages one adapter as a Provider for the injection graph.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.ResetSetTimeWorker;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ResetSetTimeWorker_AssistedFactory_Impl implements ResetSetTimeWorker_AssistedFactory {
  private final ResetSetTimeWorker_Factory delegateFactory;

  public ResetSetTimeWorker_AssistedFactory_Impl(ResetSetTimeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ResetSetTimeWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<ResetSetTimeWorker_AssistedFactory> create(
      ResetSetTimeWorker_Factory delegateFactory) {
    // The Provider returned here is backed by this one adapter instance, so repeated get calls do
    // not build new adapters.
    return InstanceFactory.create(new ResetSetTimeWorker_AssistedFactory_Impl(delegateFactory));
  }
}
