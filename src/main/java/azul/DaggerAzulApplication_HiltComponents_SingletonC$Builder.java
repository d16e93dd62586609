/*
 * Builds the app's singleton component. applicationContextModule() must be called first; it
 * rejects null, and build() throws if the module is still unset. build() pairs that module with a
 * new RepositoryModule, so no caller can supply the repository module.
 */
package azul;

import azul.network.module.RepositoryModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

public final class DaggerAzulApplication_HiltComponents_SingletonC$Builder {
    public ApplicationContextModule applicationContextModule;

    public DaggerAzulApplication_HiltComponents_SingletonC$Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
        return this;
    }

    public DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl build() {
        Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
        return new DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule, new RepositoryModule());
    }
}
