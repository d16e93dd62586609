// Stand-in for the SagerNet VPN engine (not published): ties profile-group updates to an activity.
package io.nekohasekai.sagernet.group

import io.nekohasekai.sagernet.ui.ThemedActivity

class GroupInterfaceAdapter(val context: ThemedActivity)
