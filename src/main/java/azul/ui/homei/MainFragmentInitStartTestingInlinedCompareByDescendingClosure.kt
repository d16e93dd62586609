/*
 * Orders V2ray servers by whether their jkdfidiodooo equals the chosen server's. With classId 0
 * only selectedServer counts, while other classIds fall back to preferencesManager.currentConfig
 * when nothing is selected.
 */
package azul.ui.homei

import azul.network.models.config.V2ray
import java.util.Comparator

// Servers matching the selected one sort first
class MainFragmentInitStartTestingInlinedCompareByDescendingClosure(
    private val fragment: MainFragment,
    private val classId: Int
) : Comparator<V2ray> {
    override fun compare(p0: V2ray, p1: V2ray): Int =
        with(fragment) {
            when (classId) {
                // The swapped arguments put true (a match) before false.
                0 -> compareValues(p1.jkdfidiodooo == selectedServer?.jkdfidiodooo, p0.jkdfidiodooo == selectedServer?.jkdfidiodooo)
                else -> compareValues(p1.jkdfidiodooo == (selectedServer ?: preferencesManager.currentConfig)?.jkdfidiodooo, p0.jkdfidiodooo == (selectedServer ?: preferencesManager.currentConfig)?.jkdfidiodooo)
            }
        }
}
