/*
 * Builds the activity-level Hilt component from the singleton and activity-retained components
 * passed to the constructor. A caller sets the activity with activity() and then calls build().
 * build() throws if no activity was set, yet the new component is given only the two parent
 * components and not the activity.
 */
package azul;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ActivityCBuilder implements ActivityComponentBuilder {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Stays null until activity() is called.
     */
    public Activity activity;

    public DaggerAzulApplication_HiltComponents_SingletonC$ActivityCBuilder(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DaggerAzulApplication_HiltComponents_SingletonC$ActivityCBuilder activity(Activity activity) {
        // A null activity throws here, so build() can fail only when activity() was never called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Every build() call returns a new component that shares the same two parents.
        return new DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
