/*
 * Supplies view-model instances for a view-model-scoped dependency component. The constructor
 * builds six providers once, each tagged with a distinct index, and getHiltViewModelMap exposes
 * them in a map keyed by class-name strings. A view-model factory can look up a provider by that
 * name and call it to build the instance. Every provider receives the singleton component so it
 * can reach app-wide objects.
 */
package azul;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl
        implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Kept so singleton-scoped dependencies stay reachable from this component; the
     * activity-retained argument to the constructor is not stored anywhere.
     */
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public final DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider forgotPasswordViewModelProvider;

    public final DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider loginViewModelProvider;

    public final DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider mainViewModelProvider;

    public final DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider profileViewModelProvider;

    public final DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider registerViewModelProvider;

    public final DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider updatePassViewModelProvider;

    public DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;

      // The last argument selects which view model the switching provider builds.
      this.forgotPasswordViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 0);
      // Indexes 0 through 5 are each used exactly once; a new view model needs a new unused index
      // and a matching entry in getHiltViewModelMap.
      this.loginViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 1);
      this.mainViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 2);
      this.profileViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 3);
      this.registerViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 4);
      this.updatePassViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 5);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each call returns a new immutable map over the same six provider fields. The expected size
      // of 6 matches the six puts, and build throws on any duplicate key, so each name must be
      // unique. The raw Provider casts turn the concrete provider type into Provider<ViewModel>
      // through an unchecked conversion.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(6)
          .put("azul.ui.login.forgotpass.ForgotPasswordViewModel", (Provider) forgotPasswordViewModelProvider)
          .put("azul.ui.login.LoginViewModel", (Provider) loginViewModelProvider)
          .put("azul.ui.homei.MainViewModel", (Provider) mainViewModelProvider)
          .put("azul.azul.ui.tools.profiledownloader.ProfileViewModel", (Provider) profileViewModelProvider)
          .put("azul.ui.login.register.RegisterViewModel", (Provider) registerViewModelProvider)
          .put("azul.ui.login.updateinfo.UpdatePassViewModel", (Provider) updatePassViewModelProvider)
          .build();
    }
  }
