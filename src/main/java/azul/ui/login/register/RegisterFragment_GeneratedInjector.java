/*
 * Declares a public interface with no members, adding no obligations to implementers.
 */
package azul.ui.login.register;

public interface RegisterFragment_GeneratedInjector {
}
