package io.nekohasekai.sagernet.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Migration with no structural changes (version bump only).
object SagerDatabase_Migration_2_4 : Migration(2, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes between versions 2 and 4.
    }
}
