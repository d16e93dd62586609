/*
 * Room access to the cached UserDbm rows: insert one row, read all rows ordered by id, or delete
 * every row.
 */
package azul.azul.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UserDao {
    @Insert
    fun insert(user: UserDbm)

    @Query("SELECT * FROM UserDbm ORDER BY id")
    fun getAll(): List<UserDbm>

    @Query("DELETE FROM UserDbm")
    fun deleteAll()
}
