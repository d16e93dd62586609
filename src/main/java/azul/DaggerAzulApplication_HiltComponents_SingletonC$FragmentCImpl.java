/*
 * Fragment-level Hilt component that injects the country bottom sheet and the main, login,
 * forgot-password, register and update-password fragments. It holds the singleton component and
 * its parent activity component and builds no view-model plumbing of its own.
 */
package azul;

import azul.azul.dialog.BottomSheetCountry_GeneratedInjector;
import azul.ui.homei.MainFragment_GeneratedInjector;
import azul.ui.login.LoginFragment_GeneratedInjector;
import azul.ui.login.forgotpass.ForgotPasswordFragment_GeneratedInjector;
import azul.ui.login.register.RegisterFragment_GeneratedInjector;
import azul.ui.login.updateinfo.UpdatePassFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class DaggerAzulApplication_HiltComponents_SingletonC$FragmentCImpl implements BottomSheetCountry_GeneratedInjector, MainFragment_GeneratedInjector, LoginFragment_GeneratedInjector, ForgotPasswordFragment_GeneratedInjector, RegisterFragment_GeneratedInjector, UpdatePassFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    public DaggerAzulApplication_HiltComponents_SingletonC$FragmentCImpl(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component, so fragments see the same view-model names and
        // builder setup as their activity. A new factory object still results on each call.
        return activityCImpl.getHiltInternalFactoryFactory();
    }
}
