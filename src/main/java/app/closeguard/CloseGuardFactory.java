/*
 * Supplies a new platform CloseGuard instance through one static factory method.
 */
package app.closeguard;

import android.util.CloseGuard;

public abstract class CloseGuardFactory {
  public static CloseGuard newCloseGuard() {
    return new CloseGuard();
  }
}
