/*
 * Promotes PingService to a foreground service with notification id 1 when invoked.
 */
package azul.service

class PingServiceOnCreateAction(private val service: PingService) : () -> Unit {
    override fun invoke() {
        service.startForeground(1, service.createMinimalNotification())
    }
}
