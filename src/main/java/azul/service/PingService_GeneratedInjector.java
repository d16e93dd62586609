/*
 * Empty marker type; onCreate casts the component to it before injecting PingService.
 */
package azul.service;

public interface PingService_GeneratedInjector {
}
