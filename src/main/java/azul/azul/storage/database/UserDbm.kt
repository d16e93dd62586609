package azul.azul.storage.database

import androidx.room.Entity
import androidx.room.PrimaryKey

// One cached server (a V2ray of the server list) kept as its JSON
@Entity
data class UserDbm(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val json: String
)
