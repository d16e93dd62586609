/*
 * Tells Hilt how to build both repository interfaces for the application-wide component: each
 * provider wraps the injected TacoServices, application context and PreferencesManager in the
 * matching implementation class, so consumers depend only on the interface.
 */
package azul.network.module

import android.content.Context
import azul.network.TacoServices
import azul.network.repositories.AuthRepository
import azul.network.repositories.ConfigRepository
import azul.storage.sharedpreferences.PreferencesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    @Singleton
    fun provideAuthRepository(
        api: TacoServices,
        @ApplicationContext context: Context,
        preferenceManager: PreferencesManager
    ): AuthRepository {
        return AuthRepository.AuthRepositoryImpl(
            api,
            context,
            preferenceManager
        )
    }

    @Provides
    @Singleton
    fun provideConfigRepository(
        api: TacoServices,
        @ApplicationContext context: Context,
        preferenceManager: PreferencesManager
    ): ConfigRepository {
        // Changing the class returned here changes the ConfigRepository that every injection site
        // receives.
        return ConfigRepository.ConfigRepositoryImpl(
            api,
            context,
            preferenceManager
        )
    }
}
