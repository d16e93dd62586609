/*
 * Declares a member-less interface, so a class that implements it takes on no methods.
 */
package azul.ui.homei;

public interface MainAzulActivity_GeneratedInjector {
}
