package azul.network.module

import android.content.Context
import azul.network.TacoServices
import azul.network.repositories.AuthRepository
import azul.network.repositories.ConfigRepository
import azul.storage.sharedpreferences.PreferencesManager

class RepositoryModule {

    fun provideAuthRepository(
        api: TacoServices,
        context: Context,
        preferenceManager: PreferencesManager
    ): AuthRepository {
        return AuthRepository.AuthRepositoryImpl(
            api,
            context,
            preferenceManager
        )
    }

    fun provideConfigRepository(
        api: TacoServices,
        context: Context,
        preferenceManager: PreferencesManager
    ): ConfigRepository {
        return ConfigRepository.ConfigRepositoryImpl(
            api,
            context,
            preferenceManager
        )
    }
}
