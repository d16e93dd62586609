/*
 * Activity-retained Hilt component that sits between the singleton component and each activity
 * component. It owns one lazily created retained lifecycle, and it creates activity builders that
 * pass on both the singleton component and itself.
 */
package azul;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final Provider provideActivityRetainedLifecycleProvider;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

    public DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
        // DoubleCheck wraps the provider so the lifecycle is created once, on the first get, under
        // a lock. The same object is then returned for the life of this retained component.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Returns a new builder per call, and every activity component it builds points back to
        // this same retained component.
        return new DaggerAzulApplication_HiltComponents_SingletonC$ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }
}
