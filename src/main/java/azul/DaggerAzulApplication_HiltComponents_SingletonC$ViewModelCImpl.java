package azul;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory$ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl
        implements HiltViewModelFactory$ViewModelFactoriesEntryPoint, GeneratedComponent {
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
      this.loginViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 1);
      this.mainViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 2);
      this.profileViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 3);
      this.registerViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 4);
      this.updatePassViewModelProvider = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, this, 5);
    }
  }
