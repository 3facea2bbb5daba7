/*
 * Packs many unrelated single-method callbacks into one final class: interpolators, animator
 * providers, extractor factories, bundle restorers, listener events, database functions, a view
 * binder and a serializable check. Every interface method switches on the final int field c, so
 * what a caller gets depends only on which instance it was handed. An index a method has no case
 * for runs that method's default branch. Apart from c the instances hold no state, so the thirty
 * shared static instances can be handed out freely. The two Uri-taking methods do not branch on c;
 * they pass this instance to shared extractor helpers together with the Uri and the header map.
 */
package androidx.constraintlayout.core.state;

import android.animation.Animator;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import animator.AnimatorCallback;
import animator.Animations;
import animator.InterpolatorUpdateListener;
import animator.ProgressAnimator;

import audio.AudioAttributes;

import callbacks.Callback;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.x_2;

import containerformat.ContainerExtractor;

import drm.DrmSessionEventListener;

import events.Listener;

import exoplayer.Bundleable;
import exoplayer.HeartRating;
import exoplayer.MediaItem;
import exoplayer.MediaMetadata;
import exoplayer.PercentageRating;
import exoplayer.Player;
import exoplayer.Rating;
import exoplayer.StarRating;
import exoplayer.ThumbRating;
import exoplayer.Timeline;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;

import hooks.Hook;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import app.model.SecondaryIconBinder;
import app.model.SerializableConverter;
import app.model.SerializableUtil;
import app.model.ViewBinder;

import persistence.SQLiteEventStore;

import synchronization.SynchronizationException;

import util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

// One class standing in for many small callbacks; the index passed to the constructor selects the behaviour.
public final class c_2 implements Interpolator, Animations.AnimatorProvider, SerializableConverter, Callback, Hook, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, l_2, SQLiteEventStore.Function, ListenerSet.Event, Bundleable.Creator, Consumer, ExtractorsFactory {
   /**
    * Shared instances, one per index from 0 to 29, in constructor-argument order; each differs
    * from the others only in c, and callers reuse them rather than building new ones.
    */
   public static final c_2 d = new c_2(0);
   public static final c_2 e = new c_2(1);
   public static final c_2 f = new c_2(2);
   public static final c_2 g_4 = new c_2(3);
   public static final c_2 h = new c_2(4);
   public static final c_2 i_3 = new c_2(5);
   public static final c_2 j = new c_2(6);
   public static final c_2 k = new c_2(7);
   public static final c_2 l = new c_2(8);
   public static final c_2 m = new c_2(9);
   public static final c_2 n = new c_2(10);
   public static final c_2 o = new c_2(11);
   public static final c_2 s = new c_2(12);
   public static final c_2 t = new c_2(13);
   public static final c_2 u = new c_2(14);
   public static final c_2 v = new c_2(15);
   public static final c_2 w = new c_2(16);
   public static final c_2 x = new c_2(17);
   public static final c_2 y = new c_2(18);
   public static final c_2 z = new c_2(19);
   public static final c_2 A = new c_2(20);
   public static final c_2 B = new c_2(21);
   public static final c_2 C = new c_2(22);
   public static final c_2 D = new c_2(23);
   public static final c_2 E = new c_2(24);
   public static final c_2 F = new c_2(25);
   public static final c_2 G = new c_2(26);
   public static final c_2 H = new c_2(27);
   public static final c_2 I = new c_2(28);
   public static final c_2 J = new c_2(29);
   /**
    * Selector read by every branching method; because it is final, an instance's behaviour is
    * fixed for its whole lifetime.
    */
   public final int c;

   /**
    * Any int is accepted; an index with no matching case falls to each method's default, so new
    * c_2(99).createExtractors_2() returns one ContainerExtractor.
    */
   public c_2(int variant){
      this.c = variant;
   }

   @Override
   public Extractor[] createExtractors_2() {
      // Only index 28 returns the shared empty extractor set; every other index, including ones
      // meant for other interfaces, gets a fresh single-element array with a new
      // ContainerExtractor(0) on each call.
      switch (this.c) {
         case 28 -> {
            return this.c();
         }
         default -> {
            return new Extractor[] {new ContainerExtractor(0)};
         }
      }
   }

   /**
    * Private helper called c, separate from the field c; Java keeps fields and methods in
    * different namespaces, so both names coexist.
    */
   private Extractor[] c() {
      return ExtractorsFactoryDefaults.emptyExtractors();
   }

   @Override
   public void accept(Object value) {
      // Index 7 only null-checks the listener and does nothing else, throwing NullPointerException
      // on null; 11 and the default cast to different types, so a value of the wrong type throws
      // ClassCastException.
      switch (this.c) {
         case 7 -> Objects.requireNonNull((Listener)value);
         case 11 -> ((com.applovin.exoplayer2.d.g_2.a_2)value).b();
         default -> ((DrmSessionEventListener.EventDispatcher)value).b();
      }
   }

   @Override
   public Object apply(Object value) {
      // Index 19 turns a failure cause into a SynchronizationException and never returns; every
      // other index advances the cursor and returns, boxed, whether a row was reached.
      switch (this.c) {
         case 19 -> {
            Throwable cause = (Throwable)value;
            throw new SynchronizationException("Timed out while trying to open db.", cause);
         }
         default -> {
            return ((Cursor)value).moveToNext();
         }
      }
   }

   @Override
   public Bundleable fromBundle_2(Bundle bundle) {
      // Restores the object selected by c from a Bundle; a sub-bundle that is absent is replaced
      // by a default rather than treated as an error.
      switch (this.c) {
         case 22 -> {
            String mediaId = bundle.getString(MediaItem.b(0), "");
            Objects.requireNonNull(mediaId);
            Bundle liveBundle = bundle.getBundle(MediaItem.b(1));
            MediaItem.LiveConfiguration liveConfiguration;
            // Each missing nested bundle falls back to a shared default instance, so the MediaItem
            // always gets non-null live, metadata, clipping and request parts; only its third
            // constructor argument is passed as null.
            if (liveBundle == null) {
               liveConfiguration = MediaItem.LiveConfiguration.g;
            } else {
               liveConfiguration = (MediaItem.LiveConfiguration)MediaItem.LiveConfiguration.h.fromBundle_2(liveBundle);
            }

            Bundle metadataBundle = bundle.getBundle(MediaItem.b(2));
            MediaMetadata metadata;
            if (metadataBundle == null) {
               metadata = MediaMetadata.H;
            } else {
               metadata = (MediaMetadata)MediaMetadata.I.fromBundle_2(metadataBundle);
            }

            Bundle clippingBundle = bundle.getBundle(MediaItem.b(3));
            MediaItem.ClippingProperties clipping;
            if (clippingBundle == null) {
               clipping = MediaItem.ClippingProperties.h;
            } else {
               clipping = (MediaItem.ClippingProperties)MediaItem.ClippingConfiguration.g.fromBundle_2(clippingBundle);
            }

            Bundle requestBundle = bundle.getBundle(MediaItem.b(4));
            MediaItem.RequestMetadata requestMetadata;
            if (requestBundle == null) {
               requestMetadata = MediaItem.RequestMetadata.d;
            } else {
               requestMetadata = (MediaItem.RequestMetadata)MediaItem.RequestMetadata.e.fromBundle_2(requestBundle);
            }

            return new MediaItem(mediaId, clipping, null, liveConfiguration, metadata, requestMetadata);
         }
         case 23 -> {
            // Asserts the stored type equals 1. A percent of -1, which is also the default when
            // the key is absent, yields an unset rating, so a bundle holding only the type gives
            // new PercentageRating().
            Assertions.b(bundle.getInt(Integer.toString(0, 36), -1) == 1);
            float percent = bundle.getFloat(Integer.toString(1, 36), -1.0F);
            if (percent == -1.0F) {
               return new PercentageRating();
            } else {
               return new PercentageRating(percent);
            }
         }
         case 24 -> {
            Bundleable.Creator<Rating> creator = Rating.b;
            // Dispatches on the stored type: 0 heart, 1 percentage, 2 star, 3 thumb. Anything
            // else, including -1 from a missing key, throws IllegalArgumentException, and the
            // whole bundle is passed on to the subtype's creator.
            int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
            if (ratingType != 0) {
               if (ratingType != 1) {
                  if (ratingType != 2) {
                     if (ratingType != 3) {
                        throw new IllegalArgumentException(android.support.v4.media.b_2.a("Unknown RatingType: ", ratingType));
                     } else {
                        return (Rating)ThumbRating.e.fromBundle_2(bundle);
                     }
                  } else {
                     return (Rating)StarRating.e.fromBundle_2(bundle);
                  }
               } else {
                  return (Rating)PercentageRating.d.fromBundle_2(bundle);
               }
            } else {
               return (Rating)HeartRating.e.fromBundle_2(bundle);
            }
         }
         case 25 -> {
            // Unlike the MediaItem case above, an absent media item or live configuration stays
            // null here instead of taking a default.
            Bundle itemBundle = bundle.getBundle(Timeline.Window.d(1));
            MediaItem mediaItem;
            if (itemBundle != null) {
               mediaItem = (MediaItem)MediaItem.h.fromBundle_2(itemBundle);
            } else {
               mediaItem = null;
            }

            // TIME_UNSET is the default for each absent time key, so a missing time stays
            // distinguishable from 0.
            long presentationStartTimeMs = bundle.getLong(Timeline.Window.d(2), com.google.android.exoplayer2.C.TIME_UNSET);
            long windowStartTimeMs = bundle.getLong(Timeline.Window.d(3), com.google.android.exoplayer2.C.TIME_UNSET);
            long elapsedRealtimeOffsetMs = bundle.getLong(Timeline.Window.d(4), com.google.android.exoplayer2.C.TIME_UNSET);
            boolean isSeekable = bundle.getBoolean(Timeline.Window.d(5), false);
            boolean isDynamic = bundle.getBoolean(Timeline.Window.d(6), false);
            Bundle liveBundle = bundle.getBundle(Timeline.Window.d(7));
            MediaItem.LiveConfiguration liveConfiguration;
            if (liveBundle != null) {
               liveConfiguration = (MediaItem.LiveConfiguration)MediaItem.LiveConfiguration.h.fromBundle_2(liveBundle);
            } else {
               liveConfiguration = null;
            }

            boolean isPlaceholder = bundle.getBoolean(Timeline.Window.d(8), false);
            // Position, first-period offset and both period indices default to 0, while duration
            // defaults to TIME_UNSET, so an empty bundle gives a window of unknown length starting
            // at period 0.
            long defaultPositionUs = bundle.getLong(Timeline.Window.d(9), 0L);
            long durationUs = bundle.getLong(Timeline.Window.d(10), com.google.android.exoplayer2.C.TIME_UNSET);
            int firstPeriodIndex = bundle.getInt(Timeline.Window.d(11), 0);
            int lastPeriodIndex = bundle.getInt(Timeline.Window.d(12), 0);
            long positionInFirstPeriodUs = bundle.getLong(Timeline.Window.d(13), 0L);
            Timeline.Window window = new Timeline.Window();
            // Fills the window with Timeline.Window.t as its uid and a null manifest; e takes no
            // placeholder argument, so that flag is set on the field afterwards.
            window.e(Timeline.Window.t, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
            window.m = isPlaceholder;
            return window;
         }
         default -> {
            // Reads each audio key only when it is present; an empty bundle gives
            // AudioAttributes(0, 0, 1, 1, 0, null), because usage and capture policy default to 1
            // while the other fields default to 0.
            int spatializationBehavior = 0;
            int contentType;
            if (bundle.containsKey(AudioAttributes.b(0))) {
               contentType = bundle.getInt(AudioAttributes.b(0));
            } else {
               contentType = 0;
            }

            int flags;
            if (bundle.containsKey(AudioAttributes.b(1))) {
               flags = bundle.getInt(AudioAttributes.b(1));
            } else {
               flags = 0;
            }

            int usage;
            if (bundle.containsKey(AudioAttributes.b(2))) {
               usage = bundle.getInt(AudioAttributes.b(2));
            } else {
               usage = 1;
            }

            int capturePolicy;
            if (bundle.containsKey(AudioAttributes.b(3))) {
               capturePolicy = bundle.getInt(AudioAttributes.b(3));
            } else {
               capturePolicy = 1;
            }

            if (bundle.containsKey(AudioAttributes.b(4))) {
               spatializationBehavior = bundle.getInt(AudioAttributes.b(4));
            }

            return new AudioAttributes(contentType, flags, usage, capturePolicy, spatializationBehavior, null);
         }
      }
   }

   @Override
   public float getInterpolation(float fraction) {
      // Index 0 follows the ease-out curve and every other index follows bounce; the curve is
      // looked up through Transition.getInterpolator on each call and applied to the given
      // fraction.
      switch (this.c) {
         case 0 -> {
            return Transition.getInterpolator(Transition.EASE_OUT, null).getInterpolation(fraction);
         }
         default -> {
            return Transition.getInterpolator(Transition.BOUNCE, null).getInterpolation(fraction);
         }
      }
   }

   @Override
   public Animator getAnimator() {
      // Builds a new animator on each call: index 2 uses accelerate-decelerate with callback
      // variant 2, index 3 delegates to Animations, and the rest use fast-out-linear-in with
      // callback variant 8, then pass the animator to i_2.a with 7.
      switch (this.c) {
         case 2 -> {
            ProgressAnimator progressAnimator = new ProgressAnimator();
            // The same interpolator object is set on the animator and given to the update
            // listener, so both follow one curve.
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            progressAnimator.setInterpolator(interpolator);
            progressAnimator.callback = new AnimatorCallback(progressAnimator, 2);
            progressAnimator.addUpdateListener(new InterpolatorUpdateListener(progressAnimator, interpolator));
            return progressAnimator;
         }
         case 3 -> {
            return Animations.createPrimaryAnimator();
         }
         default -> {
            ProgressAnimator progressAnimator = new ProgressAnimator();
            progressAnimator.setInterpolator(new FastOutLinearInInterpolator());
            progressAnimator.callback = new AnimatorCallback(progressAnimator, 8);
            i_2.a(progressAnimator, 7);
            return progressAnimator;
         }
      }
   }

   @Override
   public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
      // Each listed index restores its object through a different static helper; any other index
      // goes to x_2.c.
      switch (this.c) {
         case 8 -> {
            return ac_2.b(bundle);
         }
         case 9 -> {
            return an.e_2.b(bundle);
         }
         case 10 -> {
            return ba_2.b(bundle);
         }
         case 15 -> {
            return com.applovin.exoplayer2.h.a.a_2.b(bundle);
         }
         case 16 -> {
            return com.applovin.exoplayer2.j.i_2.b(bundle);
         }
         case 17 -> {
            return com.applovin.exoplayer2.m.o_2.b(bundle);
         }
         default -> {
            return x_2.c(bundle);
         }
      }
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] createExtractors() {
      // Indices 12 and 13 get their own extractor sets; every other index gets the default set
      // from b().
      switch (this.c) {
         case 12 -> {
            return com.applovin.exoplayer2.e.c.b_2.e();
         }
         case 13 -> {
            return com.applovin.exoplayer2.e.g.g_2.g();
         }
         default -> {
            return com.applovin.exoplayer2.e.i.c_2.b();
         }
      }
   }

   /**
    * Ignores c: every instance casts the listener to Player.EventListener and reports
    * onSeekProcessed.
    */
   @Override
   public void invoke(Object listener) {
      ((Player.EventListener)listener).onSeekProcessed();
   }

   /**
    * Ignores c and wraps the given group in a new SecondaryIconBinder on each call.
    */
   @Override
   public ViewBinder bind(ViewGroup group) {
      return new SecondaryIconBinder(group);
   }

   /**
    * Does not branch on c itself; hands this instance to b0_2.a with the Uri and response-header
    * map.
    */
   @Override
   public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
      return b0_2.a(this, uri, map);
   }

   /**
    * Same pattern for the other extractor interface: this instance, the Uri and the map go to the
    * shared default helper.
    */
   @Override
   public Extractor[] b(Uri uri, Map map) {
      return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
   }

   /**
    * Returns the very reference it was given once SerializableUtil.checkSerializable has run on
    * it.
    */
   public Serializable d(Serializable serializable) {
      SerializableUtil.checkSerializable(serializable);
      return serializable;
   }
}
