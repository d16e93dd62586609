/*
 * Suspendable callback that stores a group id and, when invoked on a listener, passes that id to
 * its groupUpdated.
 */
package io.nekohasekai.sagernet.database

internal class GroupManagerPostReloadClosure2(
    private val groupId: Long
) : suspend (GroupManager.Listener) -> Unit {
    override suspend fun invoke(listener: GroupManager.Listener) {
        listener.groupUpdated(groupId)
    }
}
