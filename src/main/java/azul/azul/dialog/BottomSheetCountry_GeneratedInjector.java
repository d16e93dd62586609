/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package azul.azul.dialog;

public interface BottomSheetCountry_GeneratedInjector {}
