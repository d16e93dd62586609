/*
 * Fetches the singleton TacoServices through a Hilt entry point on the application component. The
 * lookup runs once, when the manager is constructed. The given context must therefore belong to an
 * application that Hilt has set up.
 */
package azul.network

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

// The app's TacoServices, as the singleton component builds it
class TacoServiceManager(context: Context) {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TacoServicesEntryPoint {
        fun tacoServices(): TacoServices
    }

    val appService: TacoServices =
        EntryPointAccessors.fromApplication(context, TacoServicesEntryPoint::class.java).tacoServices()
}
