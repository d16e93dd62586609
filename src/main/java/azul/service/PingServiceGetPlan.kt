/*
 * Collects the repository plan flow in GlobalScope, with errors routed to
 * PingServiceGetPlanExceptionHandler.
 */
package azul.service

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun PingService.getPlan() {
    GlobalScope.launch(PingServiceGetPlanExceptionHandler(this)) {
        configRepository.getPlan().collect(PingServicePlanCollector(this@getPlan))
    }
}
