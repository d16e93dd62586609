/*
 * Marker interface with no members and no injection method.
 */
package azul;

public interface AzulApplication_GeneratedInjector {
}
