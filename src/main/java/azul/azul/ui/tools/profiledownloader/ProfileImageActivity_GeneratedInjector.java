/*
 * Marker interface with no members and no injection method.
 */
package azul.azul.ui.tools.profiledownloader;

public interface ProfileImageActivity_GeneratedInjector {
}
