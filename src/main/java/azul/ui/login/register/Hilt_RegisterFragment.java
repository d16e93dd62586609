package azul.ui.login.register;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider$Factory;

import azul.DaggerAzulApplication_HiltComponents_SingletonC$FragmentCImpl;
import azul.DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl;
import azul.base.BaseFragmentWithBinding;
import azul.utils.ConnectivityLiveData;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.TuplesKt;
import kotlin.text.RegexKt;

import okio.Okio;

public abstract class Hilt_RegisterFragment<V extends ViewDataBinding> extends BaseFragmentWithBinding<V>
    implements GeneratedComponentManager {
  public ViewComponentManager$FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = Okio.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      RegisterFragment_GeneratedInjector injector = (RegisterFragment_GeneratedInjector) generatedComponent();
      RegisterFragment registerFragment = (RegisterFragment) this;
      DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl =
          ((DaggerAzulApplication_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl;
      registerFragment.preferencesManager = singletonCImpl.preferencesManager();
      registerFragment.connectivityLiveData = (ConnectivityLiveData) singletonCImpl.connectivityLiveDataProvider.get();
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
    return original.cloneInContext(new ViewComponentManager$FragmentContextWrapper(original, this));
  }

  @Override
  public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider$Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return RegexKt.getFragmentFactory(this, defaultFactory);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper componentContext =
        this.componentContext;
    TuplesKt.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
