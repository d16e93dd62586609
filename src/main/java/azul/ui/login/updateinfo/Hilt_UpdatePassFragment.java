/*
 * Hooks the binding-based password-update fragment into Hilt. A first attach wraps the host
 * context in a component ContextWrapper and then calls inject(), which reaches the singleton
 * component through the fragment component and sets preferencesManager and connectivityLiveData on
 * the UpdatePassFragment. Both onAttach overloads run the same wrap-then-inject sequence, with
 * flags making each step happen once.
 */
package azul.ui.login.updateinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import azul.DaggerAzulApplication_HiltComponents_SingletonC$FragmentCImpl;
import azul.DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl;
import azul.base.BaseFragmentWithBinding;
import azul.utils.ConnectivityLiveData;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UpdatePassFragment<V extends ViewDataBinding> extends BaseFragmentWithBinding<V>
    implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // A null host context leads to null unless the flag is true, in which case the stored
      // wrapper is handed out.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the unwrapped host context, not a previous wrapper, because componentContext is
      // still null at this point.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Flipped before the work, so a second call from the other onAttach overload returns
      // immediately.
      injected = true;
      UpdatePassFragment_GeneratedInjector injector = (UpdatePassFragment_GeneratedInjector) generatedComponent();
      // The downcast of this ties the class to UpdatePassFragment; any other subclass throws
      // ClassCastException here.
      UpdatePassFragment updatePassFragment = (UpdatePassFragment) this;
      DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl =
          ((DaggerAzulApplication_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl;
      updatePassFragment.preferencesManager = singletonCImpl.preferencesManager();
      updatePassFragment.connectivityLiveData = (ConnectivityLiveData) singletonCImpl.connectivityLiveDataProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the manager is built once and its volatile field lets later readers
    // skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's setup while replacing its context with a Hilt wrapper
    // bound to this fragment.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext =
        this.componentContext;
    // Without an earlier wrapper the check passes; otherwise the wrapper's activity must be this
    // one or IllegalStateException is thrown.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
