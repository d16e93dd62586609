/*
 * Creates the activity-retained component on top of the singleton component passed to the
 * constructor. It has no setter because build() needs nothing more. Each build() call returns a
 * new component, and all of them share that one singleton parent.
 */
package azul;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl);
    }
}
