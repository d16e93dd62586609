// Stand-in for the SagerNet VPN engine (not published): holds the screen that answers for profile groups.
package io.nekohasekai.sagernet.database

import io.nekohasekai.sagernet.group.GroupInterfaceAdapter

object GroupManager {
    var userInterface: GroupInterfaceAdapter? = null
}
