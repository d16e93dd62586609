/*
 * Builds the view-model component under a singleton component and an activity-retained component.
 * Both savedStateHandle() and viewModelLifecycle() must be called, in either order, before
 * build(). Each setter throws on null, and build() throws for whichever value is still missing.
 * Neither value is handed to the new component, which gets only its two parents.
 */
package azul;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCBuilder implements ViewModelComponentBuilder {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Both fields start null; build() reads them only to check that they were set.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCBuilder(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // When both are missing, the exception names SavedStateHandle, because it is checked
        // first.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
