/*
 * Suspendable callback that stores a ProxyGroup and, when invoked on a listener, passes that whole
 * group object to its groupUpdated.
 */
package io.nekohasekai.sagernet.database

internal class GroupManagerPostUpdateClosure2(
    private val group: ProxyGroup
) : suspend (GroupManager.Listener) -> Unit {
    override suspend fun invoke(listener: GroupManager.Listener) {
        listener.groupUpdated(group)
    }
}
