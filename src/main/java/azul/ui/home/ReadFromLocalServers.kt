/*
 * Loads stored servers and adds any, sorted ascending by ordering.
 */
package azul.ui.home

suspend fun MainViewModel.readFromLocalServers() =
    serverRepository.read()?.let {
        if (it.isNotEmpty()) addServers(it.sortedBy { v2ray -> v2ray.ordering })
    }
