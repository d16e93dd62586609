/*
 * Builds the six view models on demand for the view-model component. The id fixed at construction
 * picks the branch, and each get() constructs a new view model. Repositories come from the
 * singleton component's DoubleCheck providers, so all view models share one AuthRepository and one
 * ConfigRepository. Application, context and preferences are also read from the singleton
 * component; only the main view model reaches through viewModelCImpl.
 */
package azul;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import azul.azul.storage.database.AppDatabase;
import azul.azul.storage.database.UserDao;
import azul.azul.ui.tools.profiledownloader.ProfileViewModel;
import azul.network.repositories.AuthRepository;
import azul.network.repositories.ConfigRepository;
import azul.network.repositories.ServerRepository;
import azul.storage.sharedpreferences.PreferencesManager;
import azul.ui.homei.MainViewModel;
import azul.ui.login.LoginViewModel;
import azul.ui.login.forgotpass.ForgotPasswordViewModel;
import azul.ui.login.register.RegisterViewModel;
import azul.ui.login.updateinfo.UpdatePassViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;



public final class DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider implements Provider {
    public final DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    public final DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;
    /**
     * The ids map as 0 forgot password, 1 login, 2 main, 3 profile, 4 register and 5 update
     * password, the same order as the names listed in the activity component. Any other id throws
     * AssertionError.
     */
    public final int id;

    public DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this.singletonCImpl;
        int id = this.id;
        switch (id) {
            case 0:
                singletonCImpl.preferencesManager();
                AuthRepository authRepository = (AuthRepository) singletonCImpl.provideAuthRepositoryProvider.get();
                return new ForgotPasswordViewModel(authRepository);
            case 1:
                ApplicationContextModule applicationContextModule2 = singletonCImpl.applicationContextModule;
                Application application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule2);
                // Throws NullPointerException if no Application is available, before the view
                // model exists.
                Preconditions.checkNotNullFromProvides(application2);
                PreferencesManager preferencesManager2 = singletonCImpl.preferencesManager();
                AuthRepository authRepository2 = (AuthRepository) singletonCImpl.provideAuthRepositoryProvider.get();
                // Shares the same AuthRepository instance as the register, forgot-password and
                // update-password view models through the DoubleCheck provider.
                return new LoginViewModel(application2, preferencesManager2, authRepository2);
            case 2:
                ApplicationContextModule applicationContextModule3 = singletonCImpl.applicationContextModule;
                Application application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule3);
                Preconditions.checkNotNullFromProvides(application3);
                PreferencesManager preferencesManager3 = singletonCImpl.preferencesManager();
                ConfigRepository configRepository = (ConfigRepository) singletonCImpl.provideConfigRepositoryProvider.get();
                singletonCImpl.provideAuthRepositoryProvider.get();
                DaggerAzulApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this.viewModelCImpl;
                DaggerAzulApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl2 = viewModelCImpl.singletonCImpl;
                ApplicationContextModule applicationContextModule4 = singletonCImpl2.applicationContextModule;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule4);
                Preconditions.checkNotNullFromProvides(context);
                // A new database builder and database object are created, under the name
                // app_database_quick, each time a main view model is built. The user DAO from that
                // database backs the server repository.
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database_quick");
                // Permits queries on the main thread; without this, Room throws on main-thread
                // access.
                builder.allowMainThreadQueries();
                // Lets other database instances for the same file, including ones in other
                // processes, see table invalidations.
                builder.enableMultiInstanceInvalidation();
                // When no migration path exists for a schema version change, Room drops and
                // recreates the tables, losing stored rows.
                builder.fallbackToDestructiveMigration();
                UserDao userDao = builder.build().userDao();
                // Fails with NullPointerException if the DAO method returned null.
                Preconditions.checkNotNullFromProvides(userDao);
                ServerRepository serverRepository = new ServerRepository(userDao);
                return new MainViewModel(application3, preferencesManager3, configRepository, serverRepository);
            case 3:
                // Needs no dependencies, so nothing is read from the components.
                return new ProfileViewModel();
            case 4:
                ApplicationContextModule applicationContextModule5 = singletonCImpl.applicationContextModule;
                Application application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule5);
                Preconditions.checkNotNullFromProvides(application4);
                PreferencesManager preferencesManager4 = singletonCImpl.preferencesManager();
                AuthRepository authRepository4 = (AuthRepository) singletonCImpl.provideAuthRepositoryProvider.get();
                return new RegisterViewModel(application4, preferencesManager4, authRepository4);
            case 5:
                ApplicationContextModule applicationContextModule6 = singletonCImpl.applicationContextModule;
                Application application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule6);
                Preconditions.checkNotNullFromProvides(application5);
                singletonCImpl.preferencesManager();
                AuthRepository authRepository5 = (AuthRepository) singletonCImpl.provideAuthRepositoryProvider.get();
                return new UpdatePassViewModel(application5, authRepository5);
            default:
                // Thrown for any id outside 0 to 5, carrying the id.
                throw new AssertionError(id);
        }
    }
}
