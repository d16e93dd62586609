/*
 * Adapts AddLogWorker_Factory to the assisted-factory interface. The instance create forwards the
 * runtime Context and WorkerParameters to the delegate, which adds the injected repository. The
 * static create wraps one adapter in a Provider.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.AddLogWorker;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AddLogWorker_AssistedFactory_Impl implements AddLogWorker_AssistedFactory {
  private final AddLogWorker_Factory delegateFactory;

  public AddLogWorker_AssistedFactory_Impl(AddLogWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddLogWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<AddLogWorker_AssistedFactory> create(
      AddLogWorker_Factory delegateFactory) {
    // InstanceFactory holds this single adapter, so every get on the returned Provider yields the
    // same object.
    return InstanceFactory.create(new AddLogWorker_AssistedFactory_Impl(delegateFactory));
  }
}
