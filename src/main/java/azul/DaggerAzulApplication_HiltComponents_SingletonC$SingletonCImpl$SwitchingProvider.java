/*
 * Single Provider class that backs every lazily built binding in the singleton component. The id
 * chosen at construction selects a branch in get(). This get() creates a new object on every call,
 * so caching lives in the DoubleCheck or SingleCheck wrapper the component puts around it.
 * Branches read modules, the application context and preferences straight from the singleton
 * component.
 */
package azul;

import android.content.Context;

import azul.ad.AdmobRewarded;
import azul.ad.OpenAppAd;
import azul.network.TacoServices;
import azul.network.module.RepositoryModule;
import azul.network.repositories.AuthRepository;
import azul.network.repositories.ConfigRepository;
import azul.storage.sharedpreferences.PreferencesManager;
import azul.utils.ConnectivityLiveData;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider implements Provider {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    /**
     * Ids 0, 2, 3, 5, 6 and 7 yield worker factories, ids 1 and 4 yield repositories, and ids 8 to
     * 11 yield connectivity, ad and service objects.
     */
    public final int id;

    public DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this.singletonCImpl;
        int id = this.id;
        switch (id) {
            case 0:
                // Provider ids do not match factory class ids. Provider id 2 maps to classId 1
                // (DisconnectWorker), 3 to 2, 5 to 3, 6 to 4 and 7 to 5; only 0 maps to 0.
                return new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(this, 0);
            case 1:
                RepositoryModule repositoryModule = singletonCImpl.repositoryModule;
                // Builds its own TacoServices through the static tacoServices method, so each
                // repository gets a client built at that moment rather than the one cached in
                // entryPointTacoServicesProvider.
                TacoServices tacoServices = DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl.tacoServices(singletonCImpl);
                ApplicationContextModule applicationContextModule = singletonCImpl.applicationContextModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
                // Throws NullPointerException if the module returned no context, before any
                // repository is built.
                Preconditions.checkNotNullFromProvides(context);
                PreferencesManager preferencesManager = singletonCImpl.preferencesManager();
                // Calling getClass() on the module throws NullPointerException if the component
                // was created without a RepositoryModule; the module is otherwise unused here.
                repositoryModule.getClass();
                return new ConfigRepository.ConfigRepositoryImpl(tacoServices, context, preferencesManager);
            case 2:
                return new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(this, 1);
            case 3:
                return new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(this, 2);
            case 4:
                RepositoryModule repositoryModule2 = singletonCImpl.repositoryModule;
                TacoServices tacoServices2 = DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl.tacoServices(singletonCImpl);
                ApplicationContextModule applicationContextModule2 = singletonCImpl.applicationContextModule;
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule2);
                Preconditions.checkNotNullFromProvides(context2);
                PreferencesManager preferencesManager2 = singletonCImpl.preferencesManager();
                repositoryModule2.getClass();
                // Takes the same inputs as the config repository at id 1, so both repositories are
                // built from matching service, context and preferences sources.
                return new AuthRepository.AuthRepositoryImpl(tacoServices2, context2, preferencesManager2);
            case 5:
                return new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(this, 3);
            case 6:
                return new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(this, 4);
            case 7:
                return new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(this, 5);
            case 8:
                ApplicationContextModule applicationContextModule3 = singletonCImpl.applicationContextModule;
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule3);
                Preconditions.checkNotNullFromProvides(context3);
                // Backed by DoubleCheck in the component, so every injection point observes one
                // connectivity object.
                return new ConnectivityLiveData(context3);
            case 9:
                // Reading the static field makes sure OpenAppAd is initialized first.
                Object status = OpenAppAd.status;
                ApplicationContextModule applicationContextModule4 = singletonCImpl.applicationContextModule;
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule4);
                Preconditions.checkNotNullFromProvides(context4);
                PreferencesManager preferencesManager3 = singletonCImpl.preferencesManager();
                return new OpenAppAd(context4, preferencesManager3);
            case 10:
                ApplicationContextModule applicationContextModule5 = singletonCImpl.applicationContextModule;
                Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule5);
                Preconditions.checkNotNullFromProvides(context5);
                PreferencesManager preferencesManager4 = singletonCImpl.preferencesManager();
                // Cached by DoubleCheck like the open-app ad at id 9, which gives one rewarded-ad
                // object per application.
                return new AdmobRewarded(context5, preferencesManager4);
            case 11:
                // The result is cached by entryPointTacoServicesProvider, so tacoServices() on the
                // component returns one shared instance; ids 1 and 4 bypass this cache.
                return DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl.tacoServices(singletonCImpl);
            default:
                // Reached only if a provider was created with an id outside 0 to 11, and the id
                // becomes the error message.
                throw new AssertionError(id);
        }
    }
}
