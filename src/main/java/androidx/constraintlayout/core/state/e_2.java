/*
 * Bundles about thirty unrelated callbacks into one class, so a single shared instance can be
 * handed to any of the many interfaces it implements. Each instance is built with an int selector
 * c. Most interface methods switch on c to choose a branch; a few ignore c and act the same for
 * every instance. The selector is fixed at construction, so the behaviour a caller gets depends
 * only on which static constant it picked.
 */
package androidx.constraintlayout.core.state;

import android.animation.Animator;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import b4.j_2;
import b4.o_2;

import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.d.d0_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.p_2;

import e7.f0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import com.google.android.exoplayer2.util.ListenerSet;

import s3.m_2;

import w3.m0_2;
import w3.m1_2;
import w3.n_2;
import w3.q1_2;
import w3.w0_2;
import w3.z0_2;

public final class e_2 implements
		Interpolator,
		g.g_2.e_2,
		s.a_2,
		p_2.b_2,
		com.applovin.exoplayer2.g_2.a_2,
		com.applovin.exoplayer2.d.h_2.a_2,
		l_2,
		m_2.b_2,
		w3.g_2.a_2,
		ListenerSet.Event,
		com.google.android.exoplayer2.util.Consumer,
		b4.g_2.a_2.a_3,
		o_2 {
	/**
	 * Each constant stores its own position as c, from d = 0 up to J = 29. The switches below
	 * compare against these numbers, so renumbering a constant changes what it does.
	 */
	public static final e_2 d = new e_2(0);
	public static final e_2 e = new e_2(1);
	public static final e_2 f = new e_2(2);
	public static final e_2 g_4 = new e_2(3);
	public static final e_2 h = new e_2(4);
	public static final e_2 i = new e_2(5);
	public static final e_2 j = new e_2(6);
	public static final e_2 k = new e_2(7);
	public static final e_2 l = new e_2(8);
	public static final e_2 m = new e_2(9);
	public static final e_2 n = new e_2(10);
	public static final e_2 o = new e_2(11);
	public static final e_2 s = new e_2(12);
	public static final e_2 t = new e_2(13);
	public static final e_2 u = new e_2(14);
	public static final e_2 v = new e_2(15);
	public static final e_2 w = new e_2(16);
	public static final e_2 x = new e_2(17);
	public static final e_2 y = new e_2(18);
	public static final e_2 z = new e_2(19);
	public static final e_2 A = new e_2(20);
	public static final e_2 B = new e_2(21);
	public static final e_2 C = new e_2(22);
	public static final e_2 D = new e_2(23);
	public static final e_2 E = new e_2(24);
	public static final e_2 F = new e_2(25);
	public static final e_2 G = new e_2(26);
	public static final e_2 H = new e_2(27);
	public static final e_2 I = new e_2(28);
	public static final e_2 J = new e_2(29);
	/**
	 * Set only by the constructor. Values that no case names fall through to each method's default
	 * branch.
	 */
	public final int c;

	@Override
	public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		// Checks the library through reflection. Boolean.TRUE.equals treats a null or non-Boolean
		// result as unavailable and returns null. Otherwise it returns the extractor's
		// int-argument constructor. Lookup failures propagate as the declared checked exceptions.
		return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
				.getMethod("isAvailable").invoke(null))
				? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(j_2.class)
						.getConstructor(int.class) : null;
	}

	@Override
	public Object apply(Object o) {
		switch (c) {
			case 19: {
				Cursor cursor = (Cursor) o;
				// Reads only the first row. An empty cursor yields 0L rather than null, so callers
				// cannot tell "no row" apart from a stored zero.
				return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
			}
			default: {
				// Joins the first-column blobs of all remaining rows into one array.
				Cursor cursor = (Cursor) o;
				// Uses two passes so the result is allocated once at the exact size. For example,
				// blobs of 3 and 5 bytes give an 8-byte array with the second blob copied at
				// offset 3. A cursor with no rows yields a zero-length array.
				ArrayList list = new ArrayList<>();
				int totalLength = 0;
				while (cursor.moveToNext()) {
					byte[] blob = cursor.getBlob(0);
					list.add(blob);
					totalLength += blob.length;
				}
				byte[] result = new byte[totalLength];
				int offset = 0;
				for (int index = 0; index < list.size(); index++) {
					byte[] chunk = (byte[]) list.get(index);
					System.arraycopy(chunk, 0, result, offset, chunk.length);
					offset += chunk.length;
				}
				return result;
			}
		}
	}

	@Override
	public j_2[] createExtractors_2() {
		// Builds a fresh one-element array on each call, whatever the value of c.
		return new j_2[]{
				new c4.a_2(
						0)};
	}

	@Override
	public w3.g_2 fromBundle_2(Bundle bundle) {
		try {
			int type = this.c;
			// These are fixed true/false values that stand in for literals in the conditional
			// expressions below.
			boolean accepted = true;
			boolean rejected = false;
			switch (type) {
				case 21: {
					// A missing key reads as 0 for each of the three values.
					int first = bundle.getInt(w3.m_2.a(0), 0);
					int second = bundle.getInt(w3.m_2.a(1), 0);
					int third = bundle.getInt(w3.m_2.a(2), 0);
					return new w3.m_2(first, second, third);
				}
				case 23: {
					m0_2.d_2.a_2 builder = new m0_2.d_2.a_2();
					long startValue = bundle.getLong(m0_2.d_2.a(0), 0L);
					// The argument is true when the stored start is non-negative; a missing start
					// reads as 0 and passes.
					m5.a_2.b(startValue >= 0L);
					builder.a = startValue;
					long endValue = bundle.getLong(m0_2.d_2.a(1), Long.MIN_VALUE);
					// End defaults to Long.MIN_VALUE, so the argument is false only when an end
					// was stored and is negative. For example, -5 gives false, a missing end gives
					// true, and 1000 gives true.
					m5.a_2.b(endValue != Long.MIN_VALUE && endValue < 0L ? false : accepted);
					builder.b = endValue;
					builder.c = bundle.getBoolean(m0_2.d_2.a(2), false);
					builder.d = bundle.getBoolean(m0_2.d_2.a(3), false);
					builder.e = bundle.getBoolean(m0_2.d_2.a(4), false);
					return builder.a();
				}
				case 24:
					return new w0_2(bundle);
				case 25: {
					// The argument is true only when the stored int is exactly 2. A missing key
					// reads as -1 and gives false.
					m5.a_2.b(bundle.getInt(m1_2.a(0), -1) == 2 ? true : rejected);
					int i = bundle.getInt(m1_2.a(1), 5);
					float f = bundle.getFloat(m1_2.a(2), -1.0F);
					// A float of -1.0F, which is also the value when the key is missing, selects
					// the single-argument constructor.
					return f == -1.0F ? new m1_2(i) : new m1_2(i, f);
				}
				default: {
					// Integer.toString(0, 36) is "0". A missing list becomes f0_2.f instead of
					// null; otherwise each element is converted using q1_2.a_2.g.
					ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
					e7.p_2 items;
					if (parcelableArrayList == null) {
						items = f0_2.f;
					} else {
						items = m5.c_2.a(q1_2.a_2.g, parcelableArrayList);
					}
					return new q1_2(items);
				}
			}
		} catch (Throwable throwable) {
			// Rethrows any throwable unchanged, checked ones included, without wrapping it.
			throw rethrow$(throwable);
		}
	}

	@Override
	public Animator getAnimator() {
		switch (c) {
			// Assigns the animator's c field before adding the update listener; both objects are
			// built from the same animator.
			case 2: {
				g.l_2 animator = new g.l_2();
				AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
				animator.setInterpolator(interpolator);
				animator.c = new g.c_2(animator, 4);
				animator.addUpdateListener(new g.f_2(animator, interpolator));
				return animator;
			}
			case 3:
				return g.g_2.b();
			default: {
				g.l_2 animator = new g.l_2();
				animator.setInterpolator(new LinearOutSlowInInterpolator());
				animator.c = new g.c_2(animator, 6);
				i_2.a(animator, 5);
				return animator;
			}
		}
	}

	@Override
	public void invoke(Object o) {
		z0_2.d_2 listener = (z0_2.d_2) o;
		// Behaves the same for every value of c: it casts the argument and reports a newly built
		// error object through listener.m.
		listener.m(n_2.c(new com.google.android.exoplayer2.ExoTimeoutException(1), 1003));
	}

	public e_2(int id) {
		c = id;
	}

	@Override
	public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
		// Passes this instance as the factory, so the helper can call back into createExtractors.
		return b0_2.a(this, uri, map);
	}

	@Override
	public void accept(Object o) {
		// Cases 5 to 7 only null-check the cast argument. A null argument throws
		// NullPointerException, and a wrong type throws ClassCastException.
		switch (c) {
			case 5:
				Objects.requireNonNull((h.a_2) o);
				return;
			case 6:
				Objects.requireNonNull((h.a_2) o);
				return;
			case 7:
				Objects.requireNonNull((h.a_2) o);
				return;
			default:
				((a4.h_2.a_2) o).a();
				return;
		}
	}

	@Override
	public j_2[] b(Uri uri, Map map) {
		return b4.n_2.a(this, uri, map);
	}

	@Override
	public com.applovin.exoplayer2.e.h_2[] createExtractors() {
		switch (c) {
			case 13:
				return com.applovin.exoplayer2.e.e.d_2.i();
			default:
				return com.applovin.exoplayer2.e.i.e_2.b();
		}
	}

	@Override
	public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
		// Each case hands the bundle to the static restore method of the matching type; c 9 to 11,
		// 15 and 16 have their own targets.
		switch (c) {
			case 9:
				return aj.c(bundle);
			case 10:
				return aq.b(bundle);
			case 11:
				return ba_2.a_2.b(bundle);
			case 15:
				return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
			case 16:
				return com.applovin.exoplayer2.i.a_2.b(bundle);
			default:
				return com.applovin.exoplayer2.o_2.b(bundle);
		}
	}

	@Override
	public float getInterpolation(float f) {
		// Only c == 0 uses the linear curve. Every other instance uses the anticipate curve.
		switch (c) {
			case 0:
				return Transition.getInterpolator(Transition.LINEAR, null).getInterpolation(f);
			default:
				return Transition.getInterpolator(Transition.ANTICIPATE, null).getInterpolation(f);
		}
	}

	@Override
	public void invoke(Object o, com.applovin.exoplayer2.l.m_2 events) {
		// Ignores c and forwards the listener and events to a static handler.
		com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) o, events);
	}

	@Override
	public void release() {
		d0_2.a();
	}

	/**
	 * The generic cast lets a checked exception escape without a throws clause. The
	 * RuntimeException return type lets callers write "throw rethrow$(...)" so the compiler sees
	 * the branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
