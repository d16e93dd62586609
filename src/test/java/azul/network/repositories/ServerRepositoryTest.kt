/*
 * Round-trips V2ray rows through ServerRepository on an in-memory Room database. Inserted servers
 * come back equal and in insertion order, not sorted by ordering, since the second has the lower
 * ordering. deleteAllV2ray leaves the table empty.
 */
package azul.network.repositories

import androidx.room.Room
import azul.azul.storage.database.AppDatabase
import azul.network.models.config.V2ray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServerRepositoryTest {
    @Test
    fun cacheReturnsWhatWasInsertedAndIsEmptyAfterDelete() {
        // allowMainThreadQueries lets the DAO calls run synchronously on the test thread. The
        // database lives only in memory and is closed at the end, so no rows carry over.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val repo = ServerRepository(db.userDao())
        val servers = listOf(
            V2ray(name = "de-1", serverId = 1, type = "v2ray", ip = "enc-ip", ordering = 2),
            V2ray(name = "nl-2", serverId = 2, type = "ssh", isPremiumServer = true, ordering = 1)
        )
        servers.forEach { repo.insertServer(it) }
        assertEquals(servers, repo.getAllV2rays())
        repo.deleteAllV2ray()
        assertEquals(emptyList<V2ray>(), repo.getAllV2rays())
        db.close()
    }
}
