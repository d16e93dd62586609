/*
 * Activity-level Hilt component that injects the profile-image and main activities and supplies
 * view-model and fragment plumbing. It keeps the singleton component and its parent
 * activity-retained component. It passes both into each ViewModelCBuilder, and it passes the
 * singleton component plus itself into each fragment builder, so every object built below shares
 * the same singleton-scoped bindings.
 */
package azul;


import azul.azul.ui.tools.profiledownloader.ProfileImageActivity_GeneratedInjector;
import azul.ui.homei.MainAzulActivity_GeneratedInjector;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;


public final class DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl implements ProfileImageActivity_GeneratedInjector, MainAzulActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    public DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // These are the class names of the view models this component can build. Hilt's factory
        // creates only these through the builder and leaves any other view model to the default
        // factory. Both the set and the builder are new on each call.
        ImmutableSet set = ImmutableSet.of("azul.ui.login.forgotpass.ForgotPasswordViewModel", "azul.ui.login.LoginViewModel", "azul.ui.homei.MainViewModel", "azul.azul.ui.tools.profiledownloader.ProfileViewModel", "azul.ui.login.register.RegisterViewModel", "azul.ui.login.updateinfo.UpdatePassViewModel");
        DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCBuilder builder = new DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, builder);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder, and the fragment component it builds reuses this
        // activity component for view-model lookups.
        return new DaggerAzulApplication_HiltComponents_SingletonC$FragmentCBuilder(singletonCImpl, activityCImpl);
    }
}
