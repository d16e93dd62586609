package azul;

import androidx.work.WorkQuery$Builder;

import azul.azul.ui.tools.profiledownloader.ProfileImageActivity_GeneratedInjector;
import azul.ui.homei.MainAzulActivity_GeneratedInjector;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager$FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import io.socket.parser.IOParser$Decoder;

public final class DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl implements ProfileImageActivity_GeneratedInjector, MainAzulActivity_GeneratedInjector, DefaultViewModelFactories$ActivityEntryPoint, FragmentComponentManager$FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    public DaggerAzulApplication_HiltComponents_SingletonC$ActivityCImpl(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAzulApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    public final IOParser$Decoder getHiltInternalFactoryFactory() {
        ImmutableSet set = ImmutableSet.of("azul.ui.login.forgotpass.ForgotPasswordViewModel", "azul.ui.login.LoginViewModel", "azul.ui.homei.MainViewModel", "azul.azul.ui.tools.profiledownloader.ProfileViewModel", "azul.ui.login.register.RegisterViewModel", "azul.ui.login.updateinfo.UpdatePassViewModel");
        WorkQuery$Builder builder = new WorkQuery$Builder();
        builder.mIds = this.singletonCImpl;
        builder.mUniqueWorkNames = this.activityRetainedCImpl;
        return new IOParser$Decoder(set, builder, 0);
    }
}
