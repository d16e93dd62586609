/*
 * Orders V2ray servers by whether their config matches the chosen one. Id 0 uses only
 * selectedServer; other ids fall back to the stored currentConfig when nothing is selected.
 */
package azul.ui.home

import azul.network.models.config.V2ray
import kotlin.comparisons.compareValues

// Sorts the selected (or currently stored) server to the front
class MainFragmentServerComparator(
    private val fragment: MainFragment,
    private val classId: Int
) : Comparator<Any?> {
    /**
     * compareValues puts false before true and compares o2's match first, so a matching o1 with a
     * non-matching o2 gives compareValues(false, true), a negative result, and o1 sorts earlier.
     * Equal matches return 0.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        when (classId) {
            0 -> {
                val that: V2ray = o2 as V2ray
                val v2ray = fragment.selectedServer
                val it = o1 as V2ray
                return compareValues(
                    that.config == v2ray?.config,
                    it.config == fragment.selectedServer?.config
                )
            }
            else -> {
                val that: V2ray = o2 as V2ray
                val selectedConfig = if (fragment.selectedServer == null) {
                    fragment.preferencesManager!!.currentConfig?.config
                } else {
                    fragment.selectedServer?.config
                }

                val it = o1 as V2ray
                return compareValues(
                    that.config == selectedConfig,
                    it.config == selectedConfig
                )
            }
        }
    }
}
