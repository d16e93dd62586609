/*
 * Exposes SetTimeWorker_Factory through the SetTimeWorker_AssistedFactory interface. create passes
 * the runtime Context and WorkerParameters straight to the delegate, which injects the
 * AuthRepository. The static create wraps a single adapter in a Provider.
 */
package azul.extensions.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.SetTimeWorker;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SetTimeWorker_AssistedFactory_Impl implements SetTimeWorker_AssistedFactory {
  private final SetTimeWorker_Factory delegateFactory;

  public SetTimeWorker_AssistedFactory_Impl(SetTimeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetTimeWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SetTimeWorker_AssistedFactory> create(
      SetTimeWorker_Factory delegateFactory) {
    // Because InstanceFactory keeps this one adapter, every Provider.get returns the same wrapper
    // around the same delegate.
    return InstanceFactory.create(new SetTimeWorker_AssistedFactory_Impl(delegateFactory));
  }
}
