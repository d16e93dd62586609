/*
 * Application-wide Hilt component and the root that every other component reaches through its
 * singletonCImpl field. The constructor wraps a SwitchingProvider per binding: DoubleCheck for the
 * repositories, connectivity, ads and the service interface, and SingleCheck for the six worker
 * factories. Nothing is built until first requested. tacoServices(SingletonCImpl) assembles the
 * HTTP stack, preferencesManager() fetches preferences fresh on each call, and hiltWorkerFactory()
 * maps worker class names to factory providers for WorkManager.
 */
package azul;

import android.content.Context;

import azul.network.Api;
import azul.network.TacoServices;
import azul.network.interceprator.HostInterceptor;
import azul.storage.sharedpreferences.PreferencesManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import azul.network.TacoServiceManager;
import azul.network.module.RepositoryModule;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import io.github.mihodihasan.chuck.ChuckInterceptor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;


import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl implements AzulApplication_GeneratedInjector, SingletonComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, TacoServiceManager.TacoServicesEntryPoint, GeneratedComponent {
    /**
     * The six *_AssistedFactoryProvider fields feed hiltWorkerFactory(). Each holds a SingleCheck,
     * which caches the first factory without locking, so a race may build more than one factory
     * object.
     */
    public final Provider addLogWorker_AssistedFactoryProvider;
    public final ApplicationContextModule applicationContextModule;
    public final Provider disconnectWorker_AssistedFactoryProvider;
    public final Provider admobRewardedProvider;
    public final Provider entryPointTacoServicesProvider;
    public final Provider connectivityLiveDataProvider;
    public final Provider openAppAdProvider;
    public final Provider provideAuthRepositoryProvider;
    public final Provider provideConfigRepositoryProvider;
    /**
     * Read only by the repository branches of SwitchingProvider, so a null module fails there
     * rather than in this constructor.
     */
    public final RepositoryModule repositoryModule;
    public final Provider resetSetTimeWorker_AssistedFactoryProvider;
    public final Provider setTimeWorker_AssistedFactoryProvider;
    public final Provider stopVPNWorker_AssistedFactoryProvider;
    public final Provider userUsageWorker_AssistedFactoryProvider;
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

    public DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModule, RepositoryModule repositoryModule) {
        this.repositoryModule = repositoryModule;
        this.applicationContextModule = applicationContextModule;
        // Order here does not matter because providers are lazy. The config repository provider at
        // id 1 can be assigned before the add-log factory at id 0 without either being built.
        this.provideConfigRepositoryProvider = DoubleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 1));
        this.addLogWorker_AssistedFactoryProvider = SingleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 0));
        this.disconnectWorker_AssistedFactoryProvider = SingleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 2));
        this.provideAuthRepositoryProvider = DoubleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 4));
        this.resetSetTimeWorker_AssistedFactoryProvider = SingleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 3));
        this.setTimeWorker_AssistedFactoryProvider = SingleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 5));
        this.stopVPNWorker_AssistedFactoryProvider = SingleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 6));
        this.userUsageWorker_AssistedFactoryProvider = SingleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 7));
        this.connectivityLiveDataProvider = DoubleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 8));
        // These three are DoubleCheck, so once first requested the application holds one
        // connectivity object, one open-app ad and one rewarded ad.
        this.openAppAdProvider = DoubleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 9));
        this.admobRewardedProvider = DoubleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 10));
        // one client for the repositories' service calls, not one per call
        this.entryPointTacoServicesProvider = DoubleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider(this, 11));
    }

    /**
     * Builds a complete service interface from scratch on each call: a new OkHttp client, a Gson
     * converter and a Retrofit instance. It is called from the repository branches and from the
     * cached id 11 branch of SwitchingProvider.
     */
    public static TacoServices tacoServices(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
        List list = Api.DEFAULT_CONNECTION_SPECS;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Keeps up to 5 idle connections, each closed after 10 seconds of idleness.
        builder.connectionPool(new ConnectionPool(5, 10L, timeUnit));
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        // The call timeout bounds the whole call, so a slow response cannot run past 30 seconds
        // even when each read stays under the read timeout.
        builder.callTimeout(30L, timeUnit);
        // Only the connection specs listed in Api.DEFAULT_CONNECTION_SPECS are allowed for
        // connections.
        builder.connectionSpecs(list);
        LinkedHashMap linkedHashMap = Api.map;
        // Application interceptors run in the order added. Each request passes the HostInterceptor
        // built with 2, then ChuckInterceptor, then those built with 1 and 0, then the profiler,
        // and responses come back in reverse. All three HostInterceptors share Api.map, and each
        // receives its own preferencesManager call result.
        builder.addInterceptor(new HostInterceptor(Api.providesPrefsManager(context), linkedHashMap, 2));
        builder.addInterceptor(new ChuckInterceptor());
        builder.addInterceptor(new HostInterceptor(Api.providesPrefsManager(context), linkedHashMap, 1));
        builder.addInterceptor(new HostInterceptor(Api.providesPrefsManager(context), linkedHashMap, 0));
        builder.addInterceptor(new OkHttpProfilerInterceptor());
        OkHttpClient okHttpClient = builder.build();
        Gson gson = new GsonBuilder().create();
        // Retrofit's build fails without a base URL, so a fixed one is set. Gson uses its default
        // configuration, and Api.hostFactory adapts the return types of the service methods.
        return new Retrofit.Builder().baseUrl("http://203.0.113.10").addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).addCallAdapterFactory(Api.hostFactory).build().create(TacoServices.class);
    }

    public final PreferencesManager preferencesManager() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
        // Not cached: every call fetches a preferences manager from Api.providesPrefsManager with
        // the application context.
        return Api.providesPrefsManager(context);
    }

    public final HiltWorkerFactory hiltWorkerFactory() {
        // Keys must be the workers' fully qualified class names, which HiltWorkerFactory matches
        // against the class name WorkManager requests. Renaming or moving a worker class requires
        // changing its key here, and a duplicate key would make build() throw.
        Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(6)
            .put("azul.checker.workmanager.AddLogWorker", (Provider) addLogWorker_AssistedFactoryProvider)
            .put("azul.azul.DisconnectWorker", (Provider) disconnectWorker_AssistedFactoryProvider)
            .put("azul.checker.workmanager.ResetSetTimeWorker", (Provider) resetSetTimeWorker_AssistedFactoryProvider)
            .put("azul.checker.workmanager.SetTimeWorker", (Provider) setTimeWorker_AssistedFactoryProvider)
            .put("azul.checker.workmanager.StopVPNWorker", (Provider) stopVPNWorker_AssistedFactoryProvider)
            .put("azul.checker.workmanager.UserUsageWorker", (Provider) userUsageWorker_AssistedFactoryProvider)
            .build();
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set leaves Hilt's fragment getContext behaviour at its default.
        return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new retained-component builder per call, each tied to this singleton.
        return new DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new DaggerAzulApplication_HiltComponents_SingletonC$ServiceCBuilder(this);
    }

    @Override
    public TacoServices tacoServices() {
        // Returns the single cached service interface built through id 11.
        return (TacoServices) entryPointTacoServicesProvider.get();
    }
}
