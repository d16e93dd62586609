package azul.azul.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        UserDbm::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
}
