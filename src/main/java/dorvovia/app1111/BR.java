/*
 * Holds fixed integer identifiers as public constants: 0 for _all and 1 for viewModel.
 */
package dorvovia.app1111;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
