/*
 * Declares an empty public interface, so implementing it requires no methods.
 */
package azul.ui.login;

public interface LoginFragment_GeneratedInjector {
}
