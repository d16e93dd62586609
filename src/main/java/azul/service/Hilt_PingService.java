/*
 * Injects dependencies into an Android Service as it is created. onCreate gets the component
 * through generatedComponent, reaches the singleton component through it, and assigns the
 * preferences manager and the config and auth repositories to PingService before the superclass
 * onCreate runs.
 */
package azul.service;

import android.app.Service;

import azul.DaggerAzulApplication_HiltComponents_SingletonC$ServiceCImpl;
import azul.DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl;
import azul.network.repositories.AuthRepository;
import azul.network.repositories.ConfigRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PingService extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field makes this unlocked check see only a fully built manager, and the
        // synchronized recheck keeps racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // This onCreate is not final, unlike the notification service's, so subclasses may
        // override it; the flag still limits injection to one pass per instance.
        if (!injected) {
            injected = true;
            PingService_GeneratedInjector injector = (PingService_GeneratedInjector) this.generatedComponent();
            PingService service = (PingService) this;
            DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerAzulApplication_HiltComponents_SingletonC$ServiceCImpl) injector).singletonCImpl;
            service.preferencesManager = singletonCImpl.preferencesManager();
            // Each provider result is cast to the repository type its field declares.
            service.configRepository = (ConfigRepository) singletonCImpl.provideConfigRepositoryProvider.get();
            service.authRepository = (AuthRepository) singletonCImpl.provideAuthRepositoryProvider.get();
        }
        super.onCreate();
    }
}
