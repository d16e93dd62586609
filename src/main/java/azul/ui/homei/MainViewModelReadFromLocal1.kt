/*
 * Loads saved v2ray servers sorted by ordering, showing the base loader only when none are stored.
 */
package azul.ui.homei

internal suspend fun MainViewModel.readFromLocal1() {
    serverRepository.getAllV2rays().let {
        if(!it.isNullOrEmpty()){
            addServers(it.sortedBy { it.ordering })
            showBaseLoading(false)
        } else{
            showBaseLoading(true)
        }
    }
}
