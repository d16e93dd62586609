/*
 * Provides an empty public interface that contributes only a type for implementers.
 */
package azul.ui.login.updateinfo;

public interface UpdatePassFragment_GeneratedInjector {
}
