/*
 * Calls logEvent from azul.checker with the fixed argument 3 whenever logToggleConnect runs.
 */
package azul.ui.homei

import azul.checker.logEvent

fun logToggleConnect() = logEvent(3)
