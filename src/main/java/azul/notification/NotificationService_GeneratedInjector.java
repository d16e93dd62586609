/*
 * Empty marker type; onCreate casts the component to it before injecting NotificationService.
 */
package azul.notification;

public interface NotificationService_GeneratedInjector {
}
