/*
 * Empty marker type that the fragment's component is cast to during attach.
 */
package azul.ui.dialog;

public interface BottomSheetCountry_GeneratedInjector {
}
