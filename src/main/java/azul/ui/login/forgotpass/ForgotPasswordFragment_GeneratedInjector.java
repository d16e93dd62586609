/*
 * Defines a memberless public interface; implementers gain only the type itself.
 */
package azul.ui.login.forgotpass;

public interface ForgotPasswordFragment_GeneratedInjector {
}
