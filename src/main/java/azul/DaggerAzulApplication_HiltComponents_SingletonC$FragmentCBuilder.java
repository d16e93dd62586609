/*
 * Builds the fragment-level component as a child of a given singleton component and activity
 * component. The caller passes the fragment to fragment() and then calls build(). build() throws
 * if the fragment was never set, yet only the two parent components reach the new component.
 */
package azul;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class DaggerAzulApplication_HiltComponents_SingletonC$FragmentCBuilder implements FragmentComponentBuilder {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
    /**
     * Stays null until fragment() is called.
     */
    public Fragment fragment;

    public DaggerAzulApplication_HiltComponents_SingletonC$FragmentCBuilder(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public DaggerAzulApplication_HiltComponents_SingletonC$FragmentCBuilder fragment(Fragment fragment) {
        // A null fragment throws here rather than later in build().
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new DaggerAzulApplication_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityCImpl);
    }
}
