/*
 * Builds the service-level component beneath the singleton component. service() takes the service
 * and refuses null. build() checks that a service was set before it creates the component, which
 * receives only the singleton parent.
 */
package azul;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ServiceCBuilder implements ServiceComponentBuilder {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public Service service;

    public DaggerAzulApplication_HiltComponents_SingletonC$ServiceCBuilder(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DaggerAzulApplication_HiltComponents_SingletonC$ServiceCBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        // Each build() call yields a new component, so the builder can be reused with the same
        // service.
        return new DaggerAzulApplication_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl);
    }
}
