// Stand-in for the SagerNet VPN engine (not published): listener for changes of its settings.
package io.nekohasekai.sagernet.database.preference

import androidx.preference.PreferenceDataStore

interface OnPreferenceDataStoreChangeListener {
    fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String)
}
