/*
 * Injects dependencies into a Firebase messaging service as Android creates it. onCreate gets the
 * component through generatedComponent, reaches the singleton component through it, and sets the
 * preferences manager on NotificationService before the superclass onCreate runs.
 */
package azul.notification;

import azul.DaggerAzulApplication_HiltComponents_SingletonC$ServiceCImpl;
import azul.DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NotificationService extends FirebaseMessagingService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the lock ensures only one manager is created when threads race.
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
    public final void onCreate() {
        // The flag limits injection to one pass per instance.
        if (!injected) {
            injected = true;
            NotificationService_GeneratedInjector injector = (NotificationService_GeneratedInjector) this.generatedComponent();
            NotificationService service = (NotificationService) this;
            DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerAzulApplication_HiltComponents_SingletonC$ServiceCImpl) injector).singletonCImpl;
            service.preferencesManager = singletonCImpl.preferencesManager();
            // The repositories are resolved, but the service keeps no reference to them
            singletonCImpl.provideConfigRepositoryProvider.get();
            singletonCImpl.provideAuthRepositoryProvider.get();
        }
        // Runs after injection, so the fields are set before FirebaseMessagingService does its own
        // startup work.
        super.onCreate();
    }
}
