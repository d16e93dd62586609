/*
 * Navigates with a NavDirections only when the current destination defines its action id;
 * otherwise nothing happens.
 */
package azul.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateSafe(direction: NavDirections?) {
    currentDestination?.run {
        getAction(direction!!.actionId)?.run {
            navigate(direction.actionId, direction.arguments)
        }
    }
}
