/*
 * Gathers a second set of unrelated callbacks behind one int selector c, in the same way as e_2
 * but with its own case numbers. It has thirty static instances numbered 0 to 29. Each interface
 * method either switches on c or ignores it. The branches restore objects from bundles, build
 * extractors and animators, read cursors, and notify listeners.
 */
package androidx.constraintlayout.core.state;

import android.animation.Animator;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import b4.j_2;
import b4.o_2;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.p_2;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

import com.google.android.exoplayer2.util.ListenerSet;

import s3.m_2;

import w3.m0_2;
import w3.n_2;
import w3.o1_2;
import w3.q1_2;
import w3.y0_2;
import w3.z0_2;

import x4.f0_2;
import x4.z_2;

public final class f_2 implements
		Interpolator,
		g.g_2.e_2,
		s.a_2,
		n.c_2.a_2,
		com.applovin.exoplayer2.g_2.a_2,
		l_2,
		m_2.b_2,
		w3.g_2.a_2,
		ListenerSet.Event,
		com.google.android.exoplayer2.util.Consumer,
		b4.g_2.a_2.a_3,
		o_2 {
	/**
	 * Each constant's c equals its position, from d = 0 to J = 29; the case labels below depend on
	 * these numbers.
	 */
	public static final f_2 d = new f_2(0);
	public static final f_2 e = new f_2(1);
	public static final f_2 f = new f_2(2);
	public static final f_2 g = new f_2(3);
	public static final f_2 h = new f_2(4);
	public static final f_2 i = new f_2(5);
	public static final f_2 j = new f_2(6);
	public static final f_2 k = new f_2(7);
	public static final f_2 l = new f_2(8);
	public static final f_2 m = new f_2(9);
	public static final f_2 n = new f_2(10);
	public static final f_2 o = new f_2(11);
	public static final f_2 s = new f_2(12);
	public static final f_2 t = new f_2(13);
	public static final f_2 u = new f_2(14);
	public static final f_2 v = new f_2(15);
	public static final f_2 w = new f_2(16);
	public static final f_2 x = new f_2(17);
	public static final f_2 y = new f_2(18);
	public static final f_2 z = new f_2(19);
	public static final f_2 A = new f_2(20);
	public static final f_2 B = new f_2(21);
	public static final f_2 C = new f_2(22);
	public static final f_2 D = new f_2(23);
	public static final f_2 E = new f_2(24);
	public static final f_2 F = new f_2(25);
	public static final f_2 G = new f_2(26);
	public static final f_2 H = new f_2(27);
	public static final f_2 I = new f_2(28);
	public static final f_2 J = new f_2(29);
	public final int c;

	@Override
	public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
		// Unlike e_2.a, this runs no availability check first: it returns the public no-argument
		// constructor, or throws if the class or constructor is missing.
		return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(j_2.class)
				.getConstructor();
	}

	@Override
	public void accept(Object o) {
		// Cases 4 and 5 only null-check the argument. Case 23 calls c() on it. Any other c casts
		// it to z_2.c_2 and releases that object's b field.
		switch (c) {
			case 4:
				Objects.requireNonNull((h.a_2) o);
				return;
			case 5:
				Objects.requireNonNull((h.a_2) o);
				return;
			case 23:
				((a4.h_2.a_2) o).c();
				return;
			default:
				((z_2.c_2) o).b.release();
				return;
		}
	}

	@Override
	public Object apply(Object o) {
		switch (c) {
			case 15: {
				Throwable cause = (Throwable) o;
				// This branch never returns: it always throws, keeping the incoming throwable as
				// the cause.
				throw new t3.a_2("Timed out while trying to acquire the lock.", cause);
			}
			default: {
				Cursor cursor = (Cursor) o;
				// An empty cursor yields null here, whereas e_2 case 19 yields 0.
				return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
			}
		}
	}

	@Override
	public j_2[] createExtractors_2() {
		// Each call returns a new single-element array, so callers do not share extractor
		// instances.
		switch (c) {
			case 25:
				return new j_2[]{
						new e4.b_2(0)};
			case 26:
				return new j_2[]{
						new j4.e_2(0)};
			case 27:
				return new j_2[]{
						new l4.c_2()};
			default:
				return new j_2[]{
						new m4.a_2()};
		}
	}

	@Override
	public w3.g_2 fromBundle_2(Bundle bundle) {
		try {
			switch (c) {
				case 17:
					return new n_2(bundle);
				case 19:
					// Absent keys default to TIME_UNSET and RATE_UNSET.
					return new m0_2.g_2(bundle.getLong(m0_2.g_2.a(0), com.google.android.exoplayer2.C.TIME_UNSET),
							bundle.getLong(m0_2.g_2.a(1), com.google.android.exoplayer2.C.TIME_UNSET),
							bundle.getLong(m0_2.g_2.a(2), com.google.android.exoplayer2.C.TIME_UNSET),
							bundle.getFloat(m0_2.g_2.a(3), com.google.android.exoplayer2.C.RATE_UNSET),
							bundle.getFloat(m0_2.g_2.a(4), com.google.android.exoplayer2.C.RATE_UNSET));
				case 20: {
					// The keys are "0" and "1", and a missing value defaults to 1.0F.
					float firstValue = bundle.getFloat(Integer.toString(0, 36), 1.0F);
					float secondValue = bundle.getFloat(Integer.toString(1, 36), 1.0F);
					return new y0_2(firstValue, secondValue);
				}
				case 21:
					// The argument is true only when the stored int equals 3. The boolean under
					// key 1 then chooses between the constructor that takes the key-2 flag and the
					// no-argument one.
					m5.a_2.b(bundle.getInt(o1_2.a(0), -1) == 3);
					return bundle.getBoolean(o1_2.a(1), false) ? new o1_2(bundle.getBoolean(o1_2.a(2), false))
							: new o1_2();
				default: {
					w3.g_2.a_2<f0_2> groupCreator = f0_2.g;
					Bundle groupBundle = bundle.getBundle(q1_2.a_2.a(0));
					// The nested bundle is required. Without it, requireNonNull throws, and the
					// catch below rethrows that exception unchanged.
					Objects.requireNonNull(groupBundle);
					f0_2 group = groupCreator.fromBundle_2(groupBundle);
					int[] intArray = bundle.getIntArray(q1_2.a_2.a(1));
					// Missing arrays are replaced by zero-filled ones sized to group.b; stored
					// arrays are used as they are. Key index 2 is not read.
					int[] emptyInts = new int[group.b];
					int[] intValues = intArray == null ? emptyInts : intArray;
					boolean[] booleanArray = bundle.getBooleanArray(q1_2.a_2.a(3));
					boolean[] emptyFlags = new boolean[group.b];
					boolean[] flags = booleanArray == null ? emptyFlags : booleanArray;
					boolean flag = bundle.getBoolean(q1_2.a_2.a(4), false);
					return new q1_2.a_2(group, flag, intValues, flags);
				}
			}
		} catch (Throwable throwable) {
			// Rethrows the original throwable as is.
			throw rethrow$(throwable);
		}
	}

	@Override
	public Animator getAnimator() {
		// Each branch sets the animator's c field and then attaches one listener through i_2.a;
		// only the interpolator and the numeric arguments differ.
		switch (c) {
			case 1: {
				g.l_2 animator = new g.l_2();
				animator.setInterpolator(new LinearOutSlowInInterpolator());
				animator.c = new g.c_2(animator, 1);
				i_2.a(animator, 1);
				return animator;
			}
			case 2: {
				g.l_2 animator = new g.l_2();
				animator.setInterpolator(new DecelerateInterpolator());
				animator.c = new g.c_2(animator, 9);
				i_2.a(animator, 8);
				return animator;
			}
			default: {
				g.l_2 animator = new g.l_2();
				animator.setInterpolator(new FastOutLinearInInterpolator());
				animator.c = new g.d_2(animator, 80);
				i_2.a(animator, 3);
				return animator;
			}
		}
	}

	public f_2(int id) {
		c = id;
	}

	@Override
	public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
		return b0_2.a(this, uri, map);
	}

	@Override
	public j_2[] b(Uri uri, Map map) {
		return b4.n_2.a(this, uri, map);
	}

	@Override
	public boolean c(int i) {
		// Ignores c. It returns true for any positive i and false for zero or a negative i.
		return i > 0;
	}

	@Override
	public com.applovin.exoplayer2.e.h_2[] createExtractors() {
		switch (c) {
			case 11:
				return com.applovin.exoplayer2.e.f.d_2.e();
			case 12:
				return com.applovin.exoplayer2.e.h.c_2.b();
			default:
				return w_2.b();
		}
	}

	@Override
	public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
		// Dispatches to the restore method of the type matching c, with p_2.b as the default.
		switch (c) {
			case 7:
				return ab_2.b(bundle);
			case 8:
				return new ak(bundle);
			case 9:
				return ax.c(bundle);
			case 10:
				return ba_2.c_2.b(bundle);
			default:
				return p_2.b(bundle);
		}
	}

	@Override
	public float getInterpolation(float fraction) {
		// Every instance, whatever its c, uses the same ease-in-out curve.
		return Transition.getInterpolator(Transition.EASE_IN_OUT, null).getInterpolation(fraction);
	}

	/**
	 * Ignores c and signals the rendered-first-frame event to the cast listener.
	 */
	@Override
	public void invoke(Object o) {
		((z0_2.d_2) o).onRenderedFirstFrame();
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
