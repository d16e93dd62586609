/*
 * Declares an empty marker interface, so implementers need to provide no methods.
 */
package azul.ui.homei;

public interface MainFragment_GeneratedInjector {
}
