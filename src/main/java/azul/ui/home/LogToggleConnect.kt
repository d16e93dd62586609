package azul.ui.home

import azul.extensions.logEvent

/**
 * Logs the analytics event for a tap on the connect toggle.
 */
fun MainFragment.logToggleConnect() {
    logEvent(3)
}
