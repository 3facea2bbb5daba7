/*
 * Returns the bundle int stored under the key built from i, boxed; getInt yields 0 when absent.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;

import w3.n0_2;

public final class g_2 {
  public static Integer a(final int i, final Bundle bundle) {
    return bundle.getInt(n0_2.b(i));
  }
}
