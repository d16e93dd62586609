/*
 * Integer ids data binding uses for bindable variables; viewModel is 2.
 */
package azul.vpn.android;

public class BR {
  public static final int _all = 0;

  public static final int dividerVisibility = 1;

  public static final int viewModel = 2;
}
