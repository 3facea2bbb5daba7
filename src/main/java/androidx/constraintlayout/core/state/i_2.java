/*
 * Adds to the animator a g.a_2 update listener built from that animator and i.
 */
package androidx.constraintlayout.core.state;

import g.l_2;

public final class i_2 {
  public static void a(final l_2 valueAnimator, final int i) {
    valueAnimator.addUpdateListener(new g.a_2(valueAnimator, i));
  }
}
