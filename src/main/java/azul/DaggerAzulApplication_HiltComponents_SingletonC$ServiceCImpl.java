/*
 * Service-level Hilt component that injects the notification and ping services; it keeps only the
 * singleton component, so those services draw every binding from singleton scope.
 */
package azul;

import azul.notification.NotificationService_GeneratedInjector;
import azul.service.PingService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ServiceCImpl implements NotificationService_GeneratedInjector, PingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public DaggerAzulApplication_HiltComponents_SingletonC$ServiceCImpl(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
