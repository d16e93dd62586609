/*
 * Caches servers in Room by storing each V2ray as Gson JSON in its own UserDbm row. When read
 * back, the servers are rebuilt in row-id order.
 */
package azul.network.repositories

import azul.azul.storage.database.UserDao
import azul.azul.storage.database.UserDbm
import azul.network.models.config.V2ray

import com.google.gson.Gson

class ServerRepository(private val userDao: UserDao) {
    fun insertServer(v2ray: V2ray) = userDao.insert(UserDbm(json = Gson().toJson(v2ray)))

    fun getAllV2rays(): List<V2ray>? = userDao.getAll().map { Gson().fromJson(it.json, V2ray::class.java) }

    fun deleteAllV2ray() = userDao.deleteAll()
}
